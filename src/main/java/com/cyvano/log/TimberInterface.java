/*
 * Declares a logging facade whose methods mirror Timber's static API. Each level (v, d, i, w, e,
 * wtf) has three forms: a format string with arguments, a Throwable alone, or both.
 */
package com.cyvano.log;

import timber.log.Timber;

public interface TimberInterface {

    void d(String message, Object... args);

    void d(Throwable t);

    void d(Throwable t, String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable t);

    void e(Throwable t, String message, Object... args);

    void i(String message, Object... args);

    void i(Throwable t);

    void i(Throwable t, String message, Object... args);

    /**
     * Same three forms as the level methods, but the priority is passed in as an int instead of
     * being fixed by the method name.
     */
    void log(int priority, String message, Object... args) ;

    void log(int priority, Throwable t);

    void log(int priority, Throwable t, String message, Object... args);

    /**
     * Takes Timber.Tree instances, which are the library's log output sinks.
     */
    void plant(Timber.Tree... trees);

    void setTag(String tag);

    void v(String message, Object... args);

    void v(Throwable t);

    void v(Throwable t, String message, Object... args);

    void w(String message, Object... args);

    void w(Throwable t);

    void w(Throwable t, String message, Object... args);

    void wtf(String message, Object... args);

    void wtf(Throwable t);

    void wtf(Throwable t, String message, Object... args);
}
