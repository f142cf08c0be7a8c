/*
 * Wraps the auth API service in four suspend calls that each check connectivity first, run the
 * request through apiCall and turn any thrown exception into ApiResult.Failure rather than letting
 * it escape. Server sign-in takes the stored referral email, sends the Google server auth code and
 * stores the returned token, token type, created flag and account id in shared preferences.
 * Fetching or updating the user also caches the daily quotas through saveUserQuotas. Every
 * success, whatever the call, comes back as ApiResult.SignInSuccess.
 */
package app.data.repository

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.data.model.request.AuthRequest
import com.velnonor.moneymaker.data.model.request.UpdateUserRequest
import com.velnonor.moneymaker.data.model.response.AuthResponse
import com.social.takar_machine.R
import bonus.BonusClaimRequest
import state.ApiException2
import state.ApiResult
import state.NetworkException
import app.data.network.AuthApiService
import app.data.network.BaseRepository
import app.data.network.NetworkChecker
import app.data.prefs.PreferenceManager

class AuthRepositoryBase(
    private val context: Context,
    private val networkMonitor: NetworkChecker,
    private val authApi: AuthApiService,
    private val preferences: PreferenceManager

) : BaseRepository() {

    suspend fun serverSignIn(account: GoogleSignInAccount?): ApiResult<AuthResponse> {
        return try {

            if (!networkMonitor.isConnected()) {
                throw NetworkException(context.getString(R.string.msg_network_error))
            }
            // The referral email is read and then cleared before the request is made, so it is
            // sent with at most one sign-in attempt, even one that then fails.
            val referEmail =  preferences.sharedPreferences.getString("_Key_refer_email", null)
            preferences.setReferEmail(null)
            // If account or its serverAuthCode is null, Kotlin's toString on null sends the text
            // "null" as the code.
            val request = AuthRequest(account?.serverAuthCode.toString(), referEmail, null, null)
            val response = apiCall {
                authApi.serverSignIn(request)
            }

            // Save token, user id in shared preferences
            preferences.sharedPreferences.edit().putString("_auth_token", response.token).apply()
            preferences.sharedPreferences.edit().putString("_auth_token_type", response.tokenType).apply()
            preferences.sharedPreferences.edit().putBoolean("_account_created", response.created).apply()
            // A null account id passed to putString removes the key instead of storing a value.
            preferences.sharedPreferences.edit().putString("_google_account_id_", account?.id).apply()
            ApiResult.SignInSuccess(response)
        } catch (e: Exception) {
            // An ApiException2 keeps its own code, and any other exception is reported with code
            // -1.
            if (e is ApiException2) {
                ApiResult.Failure(e, e.code)
            } else {
                ApiResult.Failure(e, -1)
            }
        }
    }

    suspend fun updateUserInfo(request: UpdateUserRequest): ApiResult<UserResponse> {
        return try {
            if (!networkMonitor.isConnected()) {
                throw NetworkException(context.getString(R.string.msg_network_error))
            }
            val response = apiCall {
                authApi.updateUser(request)
            }
            // The quotas are saved before the result is returned, so callers reading preferences
            // after a success see the new limits.
            saveUserQuotas(response)
            ApiResult.SignInSuccess(response)
        } catch (e: Exception) {
            if (e is ApiException2) {
                ApiResult.Failure(e, e.code)
            } else {
                ApiResult.Failure(e, -1)
            }
        }
    }


    suspend fun fetchUserInfo(): ApiResult<UserResponse> {
        return try {
            if (!networkMonitor.isConnected()) {
                throw NetworkException(context.getString(R.string.msg_network_error))
            }
            val response = apiCall {
                authApi.fetchUser()
            }
            saveUserQuotas(response)
            ApiResult.SignInSuccess(response)
        } catch (e: Exception) {
            if (e is ApiException2) {
                ApiResult.Failure(e, e.code)
            } else {
                ApiResult.Failure(e, -1)
            }
        }
    }

    suspend fun claimBonus(request: BonusClaimRequest): ApiResult<UserResponse> {
        return try {
            if (!networkMonitor.isConnected()) {
                throw NetworkException(context.getString(R.string.msg_network_error))
            }
            val response = apiCall {
                authApi.claimBonus(request)
            }
            // Unlike fetch and update, this call leaves the cached quotas unchanged.
            ApiResult.SignInSuccess(response)
        } catch (e: Exception) {
            if (e is ApiException2) {
                ApiResult.Failure(e, e.code)
            } else {
                ApiResult.Failure(e, -1)
            }
        }
    }

    /**
     * Each quota goes to its own key with a separate apply(), so the four writes are not one
     * atomic edit.
     */
    fun saveUserQuotas(response: UserResponse) {
        preferences.sharedPreferences.edit().putInt("_view_limit", response.youtubeProfile.dailyViewQuota).apply()
        preferences.sharedPreferences.edit().putInt("_like_limit", response.youtubeProfile.dailyLikeQuota).apply()
        preferences.sharedPreferences.edit().putInt("_subs_limit", response.youtubeProfile.dailySubsQuota).apply()
        preferences.sharedPreferences.edit().putInt("_comment_limit", response.youtubeProfile.dailyCommentQuota).apply()
    }
}
