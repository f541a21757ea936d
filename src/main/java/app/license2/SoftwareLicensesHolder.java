/*
 * Implements SoftwareLicenseeRepository by returning the Maybe passed to its constructor,
 * unchanged, on every getSoftwareLicenses call.
 */
package app.license2;

import app.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

public final class SoftwareLicensesHolder implements SoftwareLicenseeRepository {

    private final Maybe softwareLicenses;

    public SoftwareLicensesHolder(Maybe softwareLicenses) {
        this.softwareLicenses = softwareLicenses;
    }

    @Override
    public Maybe getSoftwareLicenses() {
        return this.softwareLicenses;
    }
}
