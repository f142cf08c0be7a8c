/*
 * Lets an operator on an upstream flow avoid the channel of ChannelFlow when no buffer was
 * requested. Values are collected inline, or in the merged context when the dispatcher stays the
 * same. Otherwise collection falls back to the inherited channel path, where collectTo feeds
 * flowCollect into the producer scope.
 */
package channelflow

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowOperator<S, T>(
    protected val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {

        // Only the unbuffered case may bypass the channel; any explicit capacity, even 0, goes to
        // super.collect so the buffer size and overflow policy take effect.
        if (capacity == OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // #1 If we are already running in the correct context
            // #2 If we are in the same dispatcher
            if (newContext == collectContext) {
                return flowCollect(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {

                // other collectors get their values emitted back in the collecting context
                val safeCollector = if (collector is SendingCollector || collector is ContextFreeCollector) collector else EmitContextCollector(collector, collectContext)

                return withContextUndispatched(newContext, safeCollector) {
                    flowCollect(it)
                }
            }
        }
        // Reached when a buffer was requested or the merged context brings a different
        // interceptor; the upstream then runs in a producer coroutine and reaches the collector
        // through a channel.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
