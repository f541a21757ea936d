/*
 * Wraps Timber so the whole SDK logs through one instance under one shared tag. Each level method
 * picks a Timber tree and passes the message and its format arguments through unchanged; log and
 * debug both log at debug level, and notice logs at info.
 */
package app.logging;

import timber.log.Timber;

/**
 * The SDK's shared log: every message goes to Timber under the tag last set.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private String tag;

    private Logger() {
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Runs for every message because a tag given to Timber.tag applies only to the next log call;
     * with no tag set, the plain Forest lets Timber choose its own tag.
     */
    private Timber.Tree tree() {
        return tag == null ? Timber.Forest : Timber.tag(tag);
    }

    public void log(String message, Object... args) {
        tree().d(message, args);
    }

    public void debug(String message, Object... args) {
        tree().d(message, args);
    }

    public void verbose(String message, Object... args) {
        tree().v(message, args);
    }

    public void info(String message, Object... args) {
        tree().i(message, args);
    }

    public void warn(String message, Object... args) {
        tree().w(message, args);
    }

    public void warn(Throwable throwable, String message, Object... args) {
        tree().w(throwable, message, args);
    }

    public void notice(String message, Object... args) {
        tree().i(message, args);
    }

    public void error(Throwable throwable, String message, Object... args) {
        tree().e(throwable, message, args);
    }

    public void error(String message, Object... args) {
        tree().e(message, args);
    }
}
