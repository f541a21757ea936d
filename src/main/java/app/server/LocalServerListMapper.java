package app.server;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

final class LocalServerListMapper extends jd.l_2 implements id.l_2 {
    public static final LocalServerListMapper INSTANCE = new LocalServerListMapper();

    LocalServerListMapper() {
        super(1);
    }

    /**
     * Holds no state, so INSTANCE is shared; it wraps list.a() for the next stage.
     */
    public final xe.e_2 invoke(JsonServerList list) {
        return xe.e_2.v(list.a());
    }

    @Override
    public Object l(Object o) {
        return invoke((JsonServerList) o);
    }
}
