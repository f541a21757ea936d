/*
 * log only sets the tag on the shared Logger instance and writes no message itself.
 */
package vpn;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class VpnLogger {

    public static final void log(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Logger logger = Logger.INSTANCE;
        logger.setTag(tag);
    }
}
