package pooling

import android.view.View
import androidx.core.view.allViews
import com.social.takar_machine.R

/**
 * This function iterates over all views in the hierarchy starting at [this] view and notifies the
 * [PoolingContainerListener]s held by each of them, attaching an empty holder where a view has none.
 */
internal fun View.clearPoolingListeners() {
    // allViews includes this view itself as well as every descendant.
    allViews.forEach { view ->
        val holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            ?: PoolingContainerListenerHolder().also {
                view.setTag(R.id.pooling_container_listener_holder_tag, it)
            }
        holder.notifyDetach()
    }
}
