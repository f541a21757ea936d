package app.device;

/**
 * What the SDK knows of the device; PopsUpdater names countries in its language (an ISO 639 code).
 */
public interface DeviceInfo {
    String getLanguage();

    /** A random id kept for the install; login and account creation send it. */
    String getDeviceId();
}
