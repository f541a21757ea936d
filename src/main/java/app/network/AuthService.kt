package app.network

import auth.AuthRequestExecutor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Sends requests as they are on the SDK's API client.
 */
class AuthService(private val client: OkHttpClient) : AuthRequestExecutor {
    override fun execute(request: Request): Response = client.newCall(request).execute()
}
