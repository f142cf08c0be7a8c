package earn

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the progress dialog while a campaign is being fetched.
 */
class EarnLoadingCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.earnViewModel.loading.collect {
            if (it) fragment.progressDialog?.show() else fragment.progressDialog?.dismiss()
        }
    }
}
