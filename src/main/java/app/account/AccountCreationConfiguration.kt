package app.account

/**
 * The account creation API: its base URL and the key that signs each request.
 */
class AccountCreationConfiguration(val baseUrl: String, val apiKey: String)
