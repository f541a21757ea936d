package app.server;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

final class RemoteProtocolListMapper extends jd.l_2 implements id.l_2 {
    public static final RemoteProtocolListMapper INSTANCE = new RemoteProtocolListMapper();

    RemoteProtocolListMapper() {
        super(1);
    }

    /**
     * Holds no state, so INSTANCE is shared; it wraps list.a() from the API response.
     */
    public final xe.e_2 invoke(JsonProtocolList list) {
        return xe.e_2.v(list.a());
    }

    @Override
    public Object l(Object o) {
        return invoke((JsonProtocolList) o);
    }
}
