/*
 * Chooses one server at random from the front of an already ordered list.
 */
package app.geo;

import app.entity.ServerEntity;
import rx.functions.Func1;

import java.util.List;
import java.util.Random;

public final class RandomServerPicker implements Func1 {
    private Random random = new Random();
    private final float topFraction;

    public RandomServerPicker(final float topFraction) {
        this.topFraction = topFraction;
    }

    // Picks a random server among the leading fraction of the list.
    public ServerEntity pick(List list) {
        // The window size is ceil(size times topFraction). With 0.15, seven servers give
        // ceil(1.05) = 2, so index 0 or 1 is chosen. One server gives 1, and an empty list gives 0
        // and throws.
        int ceiled = (int) Math.ceil(list.size() * topFraction);
        if (ceiled == 0) throw new IllegalArgumentException("Server list is empty");

        // nextInt(ceiled) yields 0 to ceiled - 1, so only the first ceiled entries can be chosen.
        return (ServerEntity)list.get(random.nextInt(ceiled));
    }

    @Override
    public Object call(Object o) {
        return pick((List) o);
    }
}
