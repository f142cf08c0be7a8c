package app.data

import android.content.Context
import app.data.network.AuthApiService
import app.data.network.NetworkChecker
import app.data.network.RequestInterceptor
import app.data.prefs.PreferenceManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * An AuthApiService whose calls [answer] (status and JSON body) instead of a server, behind the
 * app's own interceptors. [requests] keeps what was sent.
 */
class FakeServer(context: Context, prefs: PreferenceManager, answer: (Request) -> Pair<Int, String>) {
    val requests = mutableListOf<Request>()

    val api: AuthApiService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/api/")
        .client(
            OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor(context, prefs))
                .addInterceptor(NetworkChecker(context))
                .addInterceptor { chain ->
                    requests += chain.request()
                    val (code, json) = answer(chain.request())
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("HTTP $code")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()
                }
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AuthApiService::class.java)
}
