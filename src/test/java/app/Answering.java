package app;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Stand-ins for a collaborator of the class under test, through its interface.
 */
public final class Answering {
    private Answering() {
    }

    /**
     * The named methods answer the values that follow their names; other methods answer a Single or
     * an Observable that never emits, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T with(Class<T> type, Object... namesAndResults) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i < namesAndResults.length; i += 2) {
                if (namesAndResults[i].equals(method.getName())) {
                    return namesAndResults[i + 1];
                }
            }
            return method.getReturnType() == Single.class ? Single.never()
                    : method.getReturnType() == Observable.class ? Observable.never() : null;
        });
    }

    /** A view that adds the name of each call to calls. */
    @SuppressWarnings("unchecked")
    public static <T> T recording(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }
}
