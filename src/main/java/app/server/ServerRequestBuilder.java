package app.server;

import ae.z_2;

import java.util.Arrays;

import jd.a0_2;

import v4.RequestParams;

final class ServerRequestBuilder extends jd.l_2 implements id.l_2 {
    public static final ServerRequestBuilder INSTANCE = new ServerRequestBuilder();

    ServerRequestBuilder() {
        super(1);
    }

    /**
     * params.d() takes one placeholder for params.b(); the formatted URL must not already carry a
     * query, as the suffix starts with "?".
     */
    public final z_2 invoke(RequestParams params) {
        a0_2 stringCompanion = a0_2.a;
        String url = String.format(params.d(), Arrays.copyOf(new Object[]{params.b()}, 1));
        jd.k_2.e(url, "format(...)");
        return new z_2.a_2()
                .j(url + "?simple_type=true")
                .a("X-API-VERSION", "3.1")
                .b();
    }

    @Override
    public Object l(Object o) {
        return invoke((RequestParams) o);
    }
}
