/*
 * Ignores its Unit argument and publishes an unauthorized Event through the fragment's
 * mainViewModel.
 */
package timeline

import com.velnonor.moneymaker.ui.timeline.TimelineFragment
import state.Event

class RefreshLambda(private val fragment: TimelineFragment) : Function1<Unit, Unit> {

    override fun invoke(refreshToken: Unit) {
        fragment.mainViewModel.publishUnauthorized(Event(Unit))
    }
}
