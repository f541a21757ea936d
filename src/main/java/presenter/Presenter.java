/*
 * Presenter contract with start and close calls plus a single value slot and a fallback.
 * PresenterHelpers wraps setting the value, clearing it only when it is non-null, and resetting it
 * by passing null to setValue.
 */
package presenter;

public interface Presenter<V> {
  void start();

  void close();

  void setFallback(V fallback);

  V getValue();

  void clearValue();

  void setValue(V value);

  public abstract static class PresenterHelpers {
    public PresenterHelpers() {
    }

    public static void assignValue(Presenter instance, Object value) {
      instance.setValue(value);
    }

    public static void clearIfPresent(Presenter instance) {
      if (instance.getValue() != null) {
        instance.clearValue();
      }

    }

    public static void resetValue(Presenter instance) {
      instance.setValue((Object)null);
    }
  }
}
