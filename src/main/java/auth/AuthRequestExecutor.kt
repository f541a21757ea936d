package auth

import okhttp3.Request
import okhttp3.Response

/**
 * Sends one request and returns the answer, whatever its status; failures to reach the API throw.
 */
interface AuthRequestExecutor {
    fun execute(request: Request): Response
}
