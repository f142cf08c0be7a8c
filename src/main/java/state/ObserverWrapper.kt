/*
 * Calls the callback with an unhandled Event's content after setting its flag, so repeat
 * deliveries are skipped.
 */
package state

import androidx.lifecycle.Observer

class ObserverWrapper<T : Any>(private val callback: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {

        event.takeIf { !it.handled }?.let {

            it.handled = true

            callback(it.content)

        }

    }

}
