package earn

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * When the browser has completed an action, loads the earn actions again: their campaigns are used
 * up and their limits may have changed.
 */
class EarnAdLoadingCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.earnViewModel
        model.isUpdateDataUseCase().collect { if (it) model.loadEarnActions() }
    }
}
