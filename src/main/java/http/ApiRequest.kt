package http

import auth.AuthRequestExecutor
import com.cyvano.http.api.ErrorFunc1
import java.io.InputStream
import okhttp3.Request
import rx.Observable

/**
 * Runs API requests: each request is sent when it arrives, a successful answer gives its body, an
 * answer with an error status goes to the error function. Failures to reach the API (no answer)
 * come out as they are, e.g. IOException.
 */
class ApiRequest(private val executor: AuthRequestExecutor) {

    fun execute(requests: Observable<Request>, errorFunction: ErrorFunc1<*>): Observable<InputStream> {
        return requests.flatMap { request ->
            val response = executor.execute(request)
            if (response.isSuccessful) Observable.just(response.body!!.byteStream()) else errorFunction.call(response)
        }
    }
}
