package app.data.network

import com.google.gson.Gson
import com.velnonor.moneymaker.data.model.response.ErrorResponse
import retrofit2.HttpException
import state.ApiException2

/**
 * Base of the repositories and data sources that call AuthApiService.
 */
open class BaseRepository {

    /**
     * Runs one API call and returns its body. A non-2xx response becomes an ApiException2 whose
     * message is the server's display_message lines (or the HTTP message when the body has none)
     * followed by "\nError Code: <status>". Other exceptions, NetworkException included, pass
     * through.
     */
    suspend fun <T> apiCall(call: suspend () -> T): T {
        try {
            return call()
        } catch (e: HttpException) {
            val display = try {
                Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
                    ?.error?.joinToString("\n")
            } catch (parseError: Exception) {
                null
            }
            throw ApiException2("${display ?: e.message()}\nError Code: ${e.code()}")
        }
    }
}
