package app.network.interceptor

import i.g0
import i.z
import j.h_2
import java.util.Random
import java.util.concurrent.TimeUnit

class AuthInterceptor : z {

    override fun a(chain: z.a): g0 {

        val request = chain.i()
        val urlBuilder = request.j().k()
        urlBuilder.b("app_ver", "2.1.2")
        urlBuilder.b("platform", "android")

        val urlWithAuth = urlBuilder.c()
        val requestBuilder = request.h()
        requestBuilder.c("Authorization", createAuthToken())
        requestBuilder.h(urlWithAuth)
        return chain.a(requestBuilder.a())
    }

    // Builds the Authorization value from a random three-digit number, the epoch seconds and a fixed salt.
    private fun createAuthToken(): String {
        // nextInt(900) yields 0 to 899, so the id is always 100 to 999, e.g. 0 gives "100".
        val randomIdStr = (Random().nextInt(900) + 100).toString()
        // Milliseconds are truncated to whole seconds, e.g. 1,234,567 ms gives "1234".
        val dateStr = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        // The three parts are joined with no separator, e.g. "100" + "1234" + the salt.
        val hmacSha256 = h_2.a.d(h_2.i, randomIdStr + dateStr + HASH_DATE, null, 1, null)
        // A single space separates the scheme from the trimmed result.
        return "$HASH_KEY ${hmacSha256.f().trim()}"
    }

    companion object {
        private const val HASH_KEY: String = "Bearer"
        private const val HASH_DATE: String = "YOUR_AUTH_SALT"
    }
}
