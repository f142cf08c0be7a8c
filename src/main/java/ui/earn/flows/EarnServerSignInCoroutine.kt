package ui.earn.flows

import model.ActionType
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.velnonor.moneymaker.ui.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ApiResult

/**
 * EarnServerSignInCoroutine - Signs in to the server with the Google account,
 * then fetches campaign data for the given type.
 */
class EarnServerSignInCoroutine(
    private val viewModel: EarnViewModel,
    private val account: com.google.android.gms.auth.api.signin.GoogleSignInAccount,
    private val signInRequest: ActionType,
) {
    suspend operator fun invoke() {
        val repository = viewModel.authRepository
        // Sign-in runs on the IO dispatcher; this coroutine suspends until it returns.
        val result = withContext(Dispatchers.IO) { repository.serverSignIn(account) }
        // Success and failure both fetch campaign data, so a failed sign-in never blocks the
        // fetch.
        when (result) {
            is ApiResult.SignInSuccess -> viewModel.fetchCampaignData(signInRequest)
            is ApiResult.Failure -> viewModel.fetchCampaignData(signInRequest)
        }
    }
}
