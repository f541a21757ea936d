package app.rx;

import id.l_2;

import jd.k_2;

import vc.u_2;

import wb.p_2;

/**
 * Keeps the emitter in its own field rather than as a superclass receiver; l throws
 * ClassCastException for a non-Throwable argument.
 */
final class ObserverOnErrorAdapter extends jd.l_2 implements l_2 {
    final p_2 emitter;

    ObserverOnErrorAdapter(p_2 emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object l(Object obj) {
        emitError((Throwable) obj);
        return u_2.a;
    }

    public final void emitError(Throwable throwable) {
        k_2.f(throwable, "throwable");
        emitter.b(throwable);
    }
}
