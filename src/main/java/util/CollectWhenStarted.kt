package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block while the fragment's view is at least in the given state. The block is cancelled
 * when the view drops below it and started again when it comes back.
 */
fun collectWhenStarted(fragment: Fragment, state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(state) { block(this) }
    }
}
