package vpn;

import logging.Logger;

import jd.Intrinsics;

public abstract class VpnLogger {

    /**
     * Only sets the shared Logger's tag; nothing is written here.
     */
    public static final void log(String tag) {
        Intrinsics.f(tag, "tag");
        Logger logger = Logger.INSTANCE;
        logger.setTag(tag);
    }
}
