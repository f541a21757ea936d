package app.model

/**
 * The tokens of the session and the VPN credentials that the last login or refresh gave
 * (LoginResultHandler writes them). Epochs are in seconds, lastUpdated in milliseconds.
 */
interface AuthInfo {
    var accessToken: String?
    var refreshToken: String?
    var accessExpireEpoch: Long
    var subEndEpoch: Long
    var username: String?
    var password: String?
    var lastUpdated: Long
}
