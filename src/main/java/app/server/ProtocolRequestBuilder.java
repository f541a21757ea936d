package app.server;

import ae.z_2;

import java.util.Arrays;

import jd.a0_2;

import v4.RequestParams;

final class ProtocolRequestBuilder extends jd.l_2 implements id.l_2 {
    public static final ProtocolRequestBuilder INSTANCE = new ProtocolRequestBuilder();

    ProtocolRequestBuilder() {
        super(1);
    }

    /**
     * params.d() must hold exactly one placeholder for params.k(): "%s/protocols" with "x" gives
     * "x/protocols"; a second placeholder throws MissingFormatArgumentException.
     */
    public final z_2 invoke(RequestParams params) {
        a0_2 stringCompanion = a0_2.a;
        String url = String.format(params.d(), Arrays.copyOf(new Object[]{params.k()}, 1));
        jd.k_2.e(url, "format(...)");
        return new z_2.a_2()
                .j(url)
                .a("X-API-VERSION", "3.1")
                .b();
    }

    @Override
    public Object l(Object o) {
        return invoke((RequestParams) o);
    }
}
