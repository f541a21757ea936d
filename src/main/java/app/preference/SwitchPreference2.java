package app.preference;

import jd.Intrinsics;

import sb.c_2;

public final class SwitchPreference2 extends c_2 {
    private boolean enabled;
    private boolean expanded;

    public SwitchPreference2(String name) {
        super(name);
        Intrinsics.f(name, "name");
        // New instances start enabled and collapsed.
        this.enabled = true;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Routes through d_5 so both copy paths also carry the enabled and expanded flags.
        return d_5();
    }

    @Override
    public c_2 d_5() throws CloneNotSupportedException {
        c_2 cloned = super.d_5();
        Intrinsics.e(cloned, "super.clone()");
        SwitchPreference2 switchPreference2 = (SwitchPreference2) cloned;
        // Copied onto the result so the copy keeps this instance's flags instead of the defaults.
        switchPreference2.enabled = this.enabled;
        switchPreference2.expanded = this.expanded;
        return cloned;
    }
}
