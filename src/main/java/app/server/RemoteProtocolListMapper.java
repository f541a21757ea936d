package app.server;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

final class RemoteProtocolListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RemoteProtocolListMapper INSTANCE = new RemoteProtocolListMapper();

    RemoteProtocolListMapper() {
        super(1);
    }

    /**
     * Holds no state, so INSTANCE is shared; it wraps list.getProtocols() from the API response.
     */
    public final rx.Observable invoke(JsonProtocolList list) {
        return rx.Observable.from(list.getProtocols());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((JsonProtocolList) o);
    }
}
