package app.rx;

import id.l_2;

import jd.k_2;

import wb.b_2;
import wb.f_2;
import wb.o_2;
import wb.r_2;
import wb.u_2;
import wb.y_2;

public abstract class RxErrorMapperKt {
    /**
     * The mapper receives each upstream Throwable and must return a Throwable, which b_2.h turns
     * into the error passed downstream instead of the original.
     */
    public static final b_2 mapCompletableErrors(b_2 source, final l_2 mapper) {
        k_2.f(source, "<this>");
        k_2.f(mapper, "mapper");
        // Replaces the upstream error with the mapped one
        final class CompletableErrorMapper extends jd.l_2 implements l_2 {
            CompletableErrorMapper() {
                super(1);
            }

            public final f_2 invoke(Throwable throwable) {
                k_2.f(throwable, "throwable");
                return b_2.h((Throwable) mapper.l(throwable));
            }

            @Override
            public Object l(Object o) {
                return invoke((Throwable) o);
            }
        }
        l_2 errorMapper = new CompletableErrorMapper();
        // errorMapper is built once here, so every subscription to the result shares the same
        // mapper instance.
        b_2 result = source.l(value -> invokeCompletableMapper(errorMapper, value));
        k_2.e(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * Same as mapCompletableErrors, but the mapped Throwable is re-raised through o_2.p.
     */
    public static final o_2 mapObservableErrors(o_2 source, final l_2 mapper) {
        k_2.f(source, "<this>");
        k_2.f(mapper, "mapper");
        final class ObservableErrorMapper extends jd.l_2 implements l_2 {
            ObservableErrorMapper() {
                super(1);
            }

            public final r_2 invoke(Throwable throwable) {
                k_2.f(throwable, "throwable");
                return o_2.p((Throwable) mapper.l(throwable));
            }

            @Override
            public Object l(Object o) {
                return invoke((Throwable) o);
            }
        }
        l_2 errorMapper = new ObservableErrorMapper();
        o_2 result = source.F(value -> invokeObservableMapper(errorMapper, value));
        k_2.e(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * Same as mapCompletableErrors, but the mapped Throwable is re-raised through u_2.k.
     */
    public static final u_2 mapSingleErrors(u_2 source, final l_2 mapper) {
        k_2.f(source, "<this>");
        k_2.f(mapper, "mapper");
        final class SingleErrorMapper extends jd.l_2 implements l_2 {
            SingleErrorMapper() {
                super(1);
            }

            public final y_2 invoke(Throwable throwable) {
                k_2.f(throwable, "throwable");
                return u_2.k((Throwable) mapper.l(throwable));
            }

            @Override
            public Object l(Object o) {
                return invoke((Throwable) o);
            }
        }
        l_2 errorMapper = new SingleErrorMapper();
        u_2 result = source.w(value -> invokeSingleMapper(errorMapper, value));
        k_2.e(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * The cast holds only because SingleErrorMapper returns y_2; a different mapper type here
     * fails with ClassCastException.
     */
    private static final y_2 invokeSingleMapper(l_2 function, Object value) {
        k_2.f(function, "$tmp0");
        k_2.f(value, "p0");
        return (y_2) function.l(value);
    }

    private static final f_2 invokeCompletableMapper(l_2 function, Object value) {
        k_2.f(function, "$tmp0");
        k_2.f(value, "p0");
        return (f_2) function.l(value);
    }

    private static final r_2 invokeObservableMapper(l_2 function, Object value) {
        k_2.f(function, "$tmp0");
        k_2.f(value, "p0");
        return (r_2) function.l(value);
    }
}
