package app.server;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

final class LocalServerListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocalServerListMapper INSTANCE = new LocalServerListMapper();

    LocalServerListMapper() {
        super(1);
    }

    /**
     * Holds no state, so INSTANCE is shared; it wraps list.getServers() for the next stage.
     */
    public final rx.Observable invoke(JsonServerList list) {
        return rx.Observable.from(list.getServers());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((JsonServerList) o);
    }
}
