package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for searchServers; sends the throwable to nf.a_2.a.c and returns Unit.
 */
final class SearchServersErrorLogger extends Lambda implements Function1 {
    public static final SearchServersErrorLogger INSTANCE = new SearchServersErrorLogger();

    SearchServersErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        nf.a_2.a.c(e);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
