package app.rx;

import id.l_2;

import jd.k_2;

import vc.u_2;

import wb.p_2;

/**
 * Forwards each value to the receiver's e method, which the super call registers as onNext; l
 * always returns u_2.a.
 */
final class ObserverOnNextAdapter extends jd.j_2 implements l_2 {
    ObserverOnNextAdapter(Object receiver) {
        super(1, receiver, p_2.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object l(Object obj) {
        emitNext(obj);
        return u_2.a;
    }

    public final void emitNext(Object p0) {
        k_2.f(p0, "p0");
        ((p_2) this.g).e(p0);
    }
}
