package app.server;

import android.content.res.Resources;

import java.io.InputStream;

import v4.ResourceIds;

/**
 * Opens the bundled protocol list; openRawResource throws Resources.NotFoundException if the id is
 * absent.
 */
final class LocalProtocolResourceOpener extends jd.l_2 implements id.l_2 {
    public static final LocalProtocolResourceOpener INSTANCE = new LocalProtocolResourceOpener();

    LocalProtocolResourceOpener() {
        super(1);
    }

    public final InputStream invoke(Resources resources) {
        return resources.openRawResource(ResourceIds.PROTOCOLS);
    }

    @Override
    public Object l(Object o) {
        return invoke((Resources) o);
    }
}
