package app.database;

import android.database.Cursor;

import app.logging.Logger;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rx.Subscriber;

public final class CursorOnSubscribe implements Action1 {
    private final CursorDelegate delegate;

    public CursorOnSubscribe(CursorDelegate cursorDelegate) {
        Intrinsics.checkNotNullParameter(cursorDelegate, "cursorDelegate");
        delegate = cursorDelegate;
    }

    // Emits one item per cursor row until the subscriber unsubscribes or the rows run out.
    public void emitAll(Subscriber subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Cursor cursor = delegate.getCursor();
        // Moves back to row one even though the delegate did already, so each subscription reads
        // from the start; an empty result reaches the subscriber as EmptyCursorException.
        if (!cursor.moveToFirst()) {
            subscriber.onError(new EmptyCursorException());
            return;
        }

        do {
            if (subscriber.isUnsubscribed()) {
                break;
            }

            // A failed row hands its exception to the subscriber and ends the emission; no later
            // rows or completion follow.
            try {
                subscriber.onNext(delegate.createItem());
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String message = "catching the random bug where object creation fails:  " + e + ".message)";
                Object[] args = new Object[1];
                subscriber.onError(e);
                args[0] = Unit.INSTANCE;
                logger.debug(message, args);
                return;
            }
        } while (cursor.moveToNext());

        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        emitAll((Subscriber) o);
    }
}
