/*
 * An OkHttp interceptor that forwards each request unchanged and returns the chain's response.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last interceptor of the chain; it adds nothing and passes the request on.
 */
class ExtraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
