package app.rx;

import id.l_2;

import jd.k_2;

import vc.u_2;

import wb.v_2;

/**
 * Forwards the value to the receiver's d method, which the super call registers as onSuccess; l
 * always returns u_2.a.
 */
final class SingleOnSuccessAdapter extends jd.j_2 implements l_2 {
    SingleOnSuccessAdapter(Object receiver) {
        super(1, receiver, v_2.class, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object l(Object obj) {
        emitSuccess(obj);
        return u_2.a;
    }

    public final void emitSuccess(Object p0) {
        k_2.f(p0, "p0");
        ((v_2) this.g).d(p0);
    }
}
