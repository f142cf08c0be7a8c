/*
 * Forwards the loading flag straight to the fragment's mainViewModel through setLoading, without
 * wrapping it.
 */
package timeline

import com.velnonor.moneymaker.ui.timeline.TimelineFragment
import state.Event

class ShowLoadingLambda(private val fragment: TimelineFragment) : Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        fragment.mainViewModel.setLoading(loading)
    }
}
