package app.server;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

final class LocalProtocolListMapper extends jd.l_2 implements id.l_2 {
    public static final LocalProtocolListMapper INSTANCE = new LocalProtocolListMapper();

    LocalProtocolListMapper() {
        super(1);
    }

    /**
     * Holds no state, so the single INSTANCE can serve every call; it wraps list.a() for the next
     * stage.
     */
    public final xe.e_2 invoke(JsonProtocolList list) {
        return xe.e_2.v(list.a());
    }

    @Override
    public Object l(Object o) {
        return invoke((JsonProtocolList) o);
    }
}
