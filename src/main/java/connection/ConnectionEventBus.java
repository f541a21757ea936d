package connection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One app-wide pipeline of connection events: what is posted reaches whoever observes events() at
 * that moment.
 */
public final class ConnectionEventBus {
    private final Subject<ConnectionEvent> events = PublishSubject.<ConnectionEvent>create().toSerialized();

    public void post(ConnectionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.events.onNext(event);
    }

    public Observable<ConnectionEvent> events() {
        return this.events.hide();
    }
}
