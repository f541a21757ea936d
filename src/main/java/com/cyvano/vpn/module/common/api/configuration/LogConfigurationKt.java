package com.cyvano.vpn.module.common.api.configuration;

import androidx.annotation.NonNull;

import app.logging.Logger;

public final class LogConfigurationKt {

    /**
     * Sets the tag used for the logs of the library.
     *
     * @param tag of the logs for the library.
     */
    public static final void setLogTag(@NonNull String tag) {
        // INSTANCE is one shared object, so the tag set here applies to every user of Logger.
        Logger.INSTANCE.setTag(tag);
    }
}
