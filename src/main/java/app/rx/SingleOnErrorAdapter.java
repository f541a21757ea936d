package app.rx;

import id.l_2;

import jd.k_2;

import vc.u_2;

import wb.v_2;

/**
 * Keeps the emitter in its own field; l throws ClassCastException for a non-Throwable argument
 * before emitError runs.
 */
final class SingleOnErrorAdapter extends jd.l_2 implements l_2 {
    final v_2 emitter;

    SingleOnErrorAdapter(v_2 emitter) {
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
