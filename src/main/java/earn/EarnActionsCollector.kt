package earn

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the earn actions: each list the view model holds becomes the fragment's and the adapter's.
 */
class EarnActionsCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.earnViewModel.earnActionData.collect { list ->
            // null means the actions are not loaded yet.
            list ?: return@collect
            fragment.earnActions = list
            fragment.earnActionAdapter.items = list
            fragment.earnActionAdapter.notifyDataSetChanged()
        }
    }
}
