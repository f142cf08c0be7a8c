package app.data.network

import android.content.Context
import app.data.prefs.PreferenceManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: <token type> <token>" from the token stored at sign-in. Before sign-in no
 * token is stored and the request goes out unchanged.
 */
class RequestInterceptor(context: Context, private val preferences: PreferenceManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = preferences.sharedPreferences.getString("_auth_token", null)
            ?: return chain.proceed(chain.request())
        val tokenType = preferences.sharedPreferences.getString("_auth_token_type", null)
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "$tokenType $token").build()
        )
    }
}
