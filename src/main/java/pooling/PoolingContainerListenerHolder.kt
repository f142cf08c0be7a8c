/*
 * Keeps the pooling-container listeners for one view and releases them newest first on detach.
 */
package pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

internal class PoolingContainerListenerHolder {
    val listeners = mutableListOf<PoolingContainerListener>()

    fun notifyDetach() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }
}
