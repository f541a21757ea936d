package app.server;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

final class RemoteServerListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RemoteServerListMapper INSTANCE = new RemoteServerListMapper();

    RemoteServerListMapper() {
        super(1);
    }

    /**
     * Holds no state, so INSTANCE is shared; it wraps list.getServers() from the API response.
     */
    public final rx.Observable invoke(JsonServerList list) {
        return rx.Observable.from(list.getServers());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((JsonServerList) o);
    }
}
