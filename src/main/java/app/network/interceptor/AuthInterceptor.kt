/*
 * Adds the app version and platform as query parameters to every outgoing request and attaches a
 * Bearer Authorization header, then passes the rewritten request down the chain. A new token is
 * computed for each request, so calls share no state.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString.Companion.encode
import java.util.Random
import java.util.concurrent.TimeUnit

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
        urlBuilder.addQueryParameter("app_ver", "2.1.2")
        urlBuilder.addQueryParameter("platform", "android")

        val urlWithParams = urlBuilder.build()
        val requestBuilder = request.newBuilder()
        // header() replaces any Authorization value the caller already set rather than adding a
        // second one.
        requestBuilder.header("Authorization", createAuthToken())
        requestBuilder.url(urlWithParams)
        return chain.proceed(requestBuilder.build())
    }

    // Builds the Authorization value from a random three-digit number, the epoch seconds and a fixed salt.
    private fun createAuthToken(): String {
        // nextInt(900) gives 0..899, so adding 100 always yields three digits, 100..999.
        val randomIdStr = (Random().nextInt(900) + 100).toString()
        val dateStr = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        val encoded = (randomIdStr + dateStr + AUTH_SALT).encode()
        return "$AUTH_SCHEME ${encoded.base64().trim()}"
    }

    companion object {
        private const val AUTH_SCHEME: String = "Bearer"
        private const val AUTH_SALT: String = "YOUR_AUTH_SALT"
    }
}
