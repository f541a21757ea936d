package app.hosts

import com.cyvano.vpn.sdk.extension.HttpUrlMirrorMapper
import java.net.URL
import okhttp3.HttpUrl

/**
 * The configured mirror hosts as the URLs RetryWithMirrorsInterceptor tries, in the same order.
 */
object MirrorHostsMapper {
    @JvmStatic
    fun map(mirrorHosts: List<String>): List<HttpUrl> = mirrorHosts.map { HttpUrlMirrorMapper(URL(it)) }
}
