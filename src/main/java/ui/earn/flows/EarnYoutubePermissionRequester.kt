package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnViewModel

/**
 * EarnYoutubePermissionRequester - Forwards a YouTube read-only permission request to the view model's event stream.
 */
class EarnYoutubePermissionRequester(private val viewModel: EarnViewModel) {
    suspend operator fun invoke(it: Unit) {
        // Unit carries no data; each call signals one permission request.
        viewModel.youtubePermissionEvents.send(it)
    }
}
