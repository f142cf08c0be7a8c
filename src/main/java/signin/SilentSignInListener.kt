package signin

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.velnonor.moneymaker.ui.earn.EarnViewModel
import kotlinx.coroutines.launch
import model.ActionType
import ui.earn.flows.EarnServerSignInCoroutine

/**
 * Ends the silent sign-in that follows a granted YouTube permission on the earn screen. A signed-in
 * account is signed in to the server before the campaign is fetched; without one the campaign is
 * fetched at once.
 */
class SilentSignInListener(
    private val viewModel: EarnViewModel,
    private val actionType: ActionType
) : OnCompleteListener<GoogleSignInAccount> {

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        if (task.isSuccessful) {
            viewModel.viewModelScope.launch { EarnServerSignInCoroutine(viewModel, task.result, actionType)() }
        } else {
            viewModel.fetchCampaignData(actionType)
        }
    }
}
