package app.server;

import android.content.res.Resources;

import java.io.InputStream;

import v4.ResourceIds;

/**
 * Opens the bundled server list; openRawResource throws Resources.NotFoundException if the id is
 * absent.
 */
final class LocalServerResourceOpener extends jd.l_2 implements id.l_2 {
    public static final LocalServerResourceOpener INSTANCE = new LocalServerResourceOpener();

    LocalServerResourceOpener() {
        super(1);
    }

    public final InputStream invoke(Resources resources) {
        return resources.openRawResource(ResourceIds.SERVERS);
    }

    @Override
    public Object l(Object o) {
        return invoke((Resources) o);
    }
}
