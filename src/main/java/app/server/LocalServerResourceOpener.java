/*
 * Stateless function, shared through INSTANCE, that opens the raw resource ResourceIds.SERVERS as
 * an InputStream; loadServerList maps the app Resources through it before parsing.
 */
package app.server;

import android.content.res.Resources;

import java.io.InputStream;

import v4.ResourceIds;

final class LocalServerResourceOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocalServerResourceOpener INSTANCE = new LocalServerResourceOpener();

    LocalServerResourceOpener() {
        super(1);
    }

    public final InputStream invoke(Resources resources) {
        return resources.openRawResource(ResourceIds.SERVERS);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Resources) o);
    }
}
