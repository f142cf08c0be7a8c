package channelflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Sends each value into [channel].
 */
internal class SendingCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = channel.send(value)
}

/**
 * Drops every value; it does not care which context it is called in.
 */
internal object ContextFreeCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/**
 * Emits each value to [downstream] back in [emitContext].
 */
internal class EmitContextCollector<T>(
    private val downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) = withContextUndispatched(emitContext, value) { downstream.emit(it) }
}

/**
 * Runs [block] with [value] in [newContext]; with the same dispatcher nothing is dispatched.
 */
internal suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, block: suspend (V) -> T): T =
    withContext(newContext) { block(value) }

/**
 * A slot that an owner takes and frees; freeing gives the continuations to resume.
 */
internal abstract class AllocationSlot<F> {
    abstract fun allocate(owner: Any): Boolean
    abstract fun deallocate(owner: Any): Array<Continuation<Unit>?>
}
