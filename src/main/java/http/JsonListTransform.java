package http;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.functions.Func1;

/**
 * Parses a JSON stream into the given LoganSquare class and closes the stream; a parse failure
 * reaches the subscriber as an error.
 */
public final class JsonListTransform<T> implements Func1<InputStream, Observable<T>> {
    private final Class<T> type;

    public JsonListTransform(Class<T> type) {
        this.type = type;
    }

    @Override
    public Observable<T> call(InputStream inputStream) {
        try (InputStream stream = inputStream) {
            return Observable.just(LoganSquare.parse(stream, type));
        } catch (IOException e) {
            return Observable.error(e);
        }
    }
}
