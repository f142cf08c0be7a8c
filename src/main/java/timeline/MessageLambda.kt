/*
 * Wraps an error message in an Event and publishes it through the fragment's mainViewModel.
 */
package timeline

import com.velnonor.moneymaker.ui.timeline.TimelineFragment
import state.Event

class MessageLambda(private val fragment: TimelineFragment) : Function1<String, Unit> {

    override fun invoke(message: String) {
        fragment.mainViewModel.publishErrorMessage(Event(message))
    }
}
