/*
 * Suspends while the YouTube permission flow emits and gives each value to one
 * EarnPermissionStateHandler, which shows a toast for every non-null value.
 */
package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * EarnRegisterFlowsPermissionCollector - Collects the view model's YouTube permission request flow.
 */
class EarnRegisterFlowsPermissionCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.earnViewModel.youtubePermissionFlow.collect(
            EarnPermissionStateHandler(fragment),
        )
    }
}
