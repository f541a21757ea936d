/*
 * VpnProfile subclass that adds enabled and expanded flags; a new instance starts enabled and
 * collapsed, and clone copies both flags onto the copy that the superclass makes.
 */
package app.preference;

import kotlin.jvm.internal.Intrinsics;

import vpn.model.VpnProfile;

public final class SwitchPreference2 extends VpnProfile {
    private boolean enabled;
    private boolean expanded;

    public SwitchPreference2(String name) {
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        // The expanded flag keeps its default of false.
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
    public VpnProfile clone() throws CloneNotSupportedException {
        VpnProfile cloned = super.clone();
        Intrinsics.checkNotNullExpressionValue(cloned, "super.clone()");
        SwitchPreference2 switchPreference2 = (SwitchPreference2) cloned;
        // Both flags are set on the copy by hand, and that same object is then returned as a
        // VpnProfile.
        switchPreference2.enabled = this.enabled;
        switchPreference2.expanded = this.expanded;
        return cloned;
    }
}
