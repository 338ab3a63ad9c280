package it.melvaro.product.retrofit.interceptors

import it.melvaro.product.http.headers.Header
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session header to every request made while signed in.
 */
class CustomInterceptor @Inject constructor() : Interceptor {

    private val header = Header()

    override fun intercept(chain: Interceptor.Chain): Response {
        val value = header.value() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(Header.NAME, value).build())
    }
}
