/*
 * Loads the app configuration when the device is online and caches its payment methods and
 * constants in shared preferences. It wraps the outcome in an ApiResult, so callers get a Failure
 * instead of an exception.
 */
package app.data.repository

import com.google.gson.Gson
import com.velnonor.moneymaker.data.model.response.AppConfigResponse
import com.social.takar_machine.R
import state.ApiException2
import state.ApiResult
import state.NetworkException

class FetchAppConfigBlock(
    private val repo: ConfigRepoImpl
) {

    suspend fun invoke(): ApiResult<AppConfigResponse> =
        try {
            if (repo.networkChecker.isOnline()) {

                val response = repo.apiCall {
                    repo.remoteApi.getAppConfig()
                }

                // payment methods are cached as JSON, each remote constant under its own key
                val paymentMethods=response.paymentMethods
                repo.prefs.sharedPreferences.edit().putString(
                    "_PAYMENT_METHODS",
                    Gson().toJson(paymentMethods)
                ).apply()

                // Each constant is written in a separate edit and apply, so a key repeated in the
                // list keeps its last value.
                response.constants.forEach { constant ->
                    repo.prefs.sharedPreferences.edit()
                        .putString(constant.key, constant.value)
                        .apply()
                }

                ApiResult.SignInSuccess(response)
            } else {
                // This is thrown inside the try, so the offline case also reaches the catch below
                // and becomes a Failure.
                throw NetworkException(repo.context.getString(R.string.msg_network_error))

            }
        } catch (throwable: Exception) {
            // Only ApiException2 supplies an error code; any other exception gets -1.
            if (throwable is ApiException2)
                ApiResult.Failure(throwable, throwable.errorCode())
            else
                ApiResult.Failure(throwable, -1)
        }
}
