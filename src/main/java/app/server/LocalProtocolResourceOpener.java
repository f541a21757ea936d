/*
 * Stateless function, shared through INSTANCE, that opens the raw resource ResourceIds.PROTOCOLS
 * from the given Resources and returns the stream; LocalServerLists uses it as the first map step
 * of loadProtocolList.
 */
package app.server;

import android.content.res.Resources;

import java.io.InputStream;

import v4.ResourceIds;

final class LocalProtocolResourceOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocalProtocolResourceOpener INSTANCE = new LocalProtocolResourceOpener();

    LocalProtocolResourceOpener() {
        super(1);
    }

    public final InputStream invoke(Resources resources) {
        return resources.openRawResource(ResourceIds.PROTOCOLS);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Resources) o);
    }
}
