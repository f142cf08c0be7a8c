package app.data.network

import android.content.Context
import android.net.ConnectivityManager
import com.social.takar_machine.R
import okhttp3.Interceptor
import okhttp3.Response
import state.NetworkException

/**
 * Tells whether the device has a connected network. As an OkHttp interceptor it stops every
 * request made while offline with a NetworkException.
 */
class NetworkChecker(private val context: Context) : Interceptor {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isOnline(): Boolean = isConnected()

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NetworkException(context.getString(R.string.msg_network_error))
        }
        return chain.proceed(chain.request())
    }
}
