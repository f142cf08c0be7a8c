package signin

import androidx.lifecycle.viewModelScope
import app.data.local.RewardRepositoryImpl
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.velnonor.moneymaker.ui.earn.EarnViewModel
import kotlinx.coroutines.launch
import model.ActionType
import ui.earn.flows.EarnServerSignInCoroutine

/**
 * Ends a silent sign-in. On the earn screen, after a granted YouTube permission, a signed-in
 * account is signed in to the server before the campaign is fetched; without one the campaign is
 * fetched at once. With the repository, a signed-in account's email is stored for the campaign
 * actions that follow; a failed sign-in leaves the stored one.
 */
class SilentSignInListener private constructor(
    private val viewModel: EarnViewModel?,
    private val actionType: ActionType?,
    private val repository: RewardRepositoryImpl?
) : OnCompleteListener<GoogleSignInAccount> {

    constructor(viewModel: EarnViewModel, actionType: ActionType) : this(viewModel, actionType, null)

    constructor(repository: RewardRepositoryImpl) : this(null, null, repository)

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        if (repository != null) {
            if (task.isSuccessful) repository.setBrowserEmailId(task.result.email)
        } else if (task.isSuccessful) {
            viewModel!!.viewModelScope.launch { EarnServerSignInCoroutine(viewModel, task.result, actionType!!)() }
        } else {
            viewModel!!.fetchCampaignData(actionType!!)
        }
    }
}
