package authrequest

import app.model.AuthInfo
import app.network.AuthService
import auth.AuthRequestExecutor
import okhttp3.Request
import okhttp3.Response

/**
 * Sends requests with the stored access token as a bearer; with no token stored the request goes
 * as it is.
 */
class AuthRequestExecutorFunction(private val authService: AuthService, private val authInfo: AuthInfo) : AuthRequestExecutor {
    override fun execute(request: Request): Response {
        val token = authInfo.accessToken ?: return authService.execute(request)
        return authService.execute(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
