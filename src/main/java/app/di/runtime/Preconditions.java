/*
 * Static null checks for dependency-injection code: each check returns the reference unchanged
 * when it is non-null and throws otherwise.
 */
package app.di.runtime;

public abstract class Preconditions {

    /**
     * Throws IllegalStateException with the class's canonical name, not a NullPointerException,
     * when a required builder value was never set.
     */
    public static void checkBuilderRequirement(Object requirement, Class clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static Object checkProvidesNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
