package app.di.component;

import androidx.appcompat.app.c_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.s0_2;

import app.di2.SubcomponentFactory;

public final class ComponentHolder extends p0_2 {
    public static final Companion Companion = new Companion();

    /**
     * Starts null and is filled by buildActivityComponent on first use of each holder.
     */
    private SubcomponentFactory component;

    // Releases the component when the holder is cleared.
    @Override
    protected void d() {
        this.component = null;
        super.d();
    }

    public final SubcomponentFactory getComponent() {
        return this.component;
    }

    public final void setComponent(SubcomponentFactory subcomponentFactory) {
        this.component = subcomponentFactory;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * buildActivityComponent relies on this returning the same holder for a context. Otherwise
         * the cached factory is lost and set again on every call.
         */
        public final ComponentHolder obtain(final c_2 context) {
            return (ComponentHolder) s0_2.a(context).a(ComponentHolder.class);
        }
    }
}
