package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnViewModel

/**
 * EarnActionDataLoader - Publishes the loaded earn action list to the view model.
 */
class EarnActionDataLoader(private val viewModel: EarnViewModel) {
    suspend operator fun invoke(it: List<*>) {
        // Replaces the whole list; elements stay unchecked, typed only as List<*>.
        viewModel.earnActionData.value = it
    }
}
