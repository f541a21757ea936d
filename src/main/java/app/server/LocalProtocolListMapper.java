package app.server;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

final class LocalProtocolListMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocalProtocolListMapper INSTANCE = new LocalProtocolListMapper();

    LocalProtocolListMapper() {
        super(1);
    }

    /**
     * Holds no state, so the single INSTANCE can serve every call; it wraps list.getProtocols() for the next
     * stage.
     */
    public final rx.Observable invoke(JsonProtocolList list) {
        return rx.Observable.from(list.getProtocols());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((JsonProtocolList) o);
    }
}
