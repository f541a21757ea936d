package app.device;

/**
 * What the SDK knows of the device; PopsUpdater names countries in its language (an ISO 639 code).
 */
public interface DeviceInfo {
    String getLanguage();
}
