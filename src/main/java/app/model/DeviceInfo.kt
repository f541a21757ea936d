package app.model

/**
 * This device as the API sees it: a random id kept for the install, and the locale.
 */
interface DeviceInfo {
    val deviceId: String
    fun languageCode(): String
    fun countryCode(): String
}
