package ui.earn.flows

import com.velnonor.moneymaker.domain.model.EarnActionData
import com.velnonor.moneymaker.ui.earn.EarnViewModel

/**
 * EarnActionDataLoader - Publishes the loaded earn action list to the view model.
 */
class EarnActionDataLoader(private val viewModel: EarnViewModel) : suspend (List<EarnActionData>) -> Unit {
    override suspend operator fun invoke(it: List<EarnActionData>) {
        // Replaces the whole list.
        viewModel.earnActionData.value = it
    }
}
