package app.license2;

import licenses.SoftwareLicensesSource;

import wb.i_2;

/**
 * Returns the constructor argument as given. A null stays null.
 */
public final class SoftwareLicensesHolder implements SoftwareLicensesSource {

    private final i_2 softwareLicenses;

    public SoftwareLicensesHolder(i_2 softwareLicenses) {
        this.softwareLicenses = softwareLicenses;
    }

    @Override
    public i_2 getSoftwareLicenses() {
        return this.softwareLicenses;
    }
}
