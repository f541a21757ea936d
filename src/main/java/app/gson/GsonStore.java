/*
 * BaseStore subclass that keeps the Gson given to its constructor, which rejects a null argument.
 */
package app.gson;

import com.google.gson.Gson;

import jd.Intrinsics;

public final class GsonStore extends BaseStore {
    private final Gson gson;

    public GsonStore(Gson gson) {
        Intrinsics.f(gson, "gson");
        this.gson = gson;
    }
}
