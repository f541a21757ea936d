package app.model

/**
 * The account of the session as the last login or refresh described it.
 */
interface AccountSession {
    var email: String?
    var accountStatus: Int
    var accountType: Int
    var subEndEpoch: Long
    var uid: String?
    var brazeId: String?
}
