/*
 * Caches interned strings in a shared concurrent map whose key and value are the same string, so a
 * repeated lookup skips String.intern. Once the map reaches 180 entries, the next miss empties the
 * whole map before adding, which keeps the size near that cap without evicting entries one by one.
 */
package app.text;

import java.util.concurrent.ConcurrentHashMap;

public final class StringInternPool extends ConcurrentHashMap<String, String> {

    private static final int MAX_CACHE_SIZE = 180;
    private static final int INITIAL_CAPACITY = 180;
    private static final float LOAD_FACTOR = .80f;
    private static final int CONCURRENCY_LEVEL = 4;

    public static final StringInternPool instance = new StringInternPool();

    private final Object lock = new Object();

    private StringInternPool() {
        super(INITIAL_CAPACITY, LOAD_FACTOR, CONCURRENCY_LEVEL);
    }

    public String intern(String string) {
        String interned = get(string);
        if (interned != null) {
            return interned;
        }

        if (size() >= MAX_CACHE_SIZE) {
            synchronized (lock) {
                // Rechecked inside the lock, so when several threads race past the first check
                // only the first of them clears the map.
                if (size() >= MAX_CACHE_SIZE) {
                    clear();
                }
            }
        }

        interned = string.intern();
        put(interned, interned);
        return interned;
    }
}
