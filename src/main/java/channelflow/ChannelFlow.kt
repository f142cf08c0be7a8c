package channelflow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn

/**
 * Capacity meaning that no buffer was requested (kotlinx keeps its own constant internal).
 */
internal const val OPTIONAL_CHANNEL = -3

public abstract class ChannelFlow<T>(
    @JvmField public val context: CoroutineContext,

    @JvmField public val capacity: Int,

    @JvmField public val onBufferOverflow: BufferOverflow
) : Flow<T> {
    protected open fun additionalToStringProps(): String? = null

    /**
     * The producer is a child of coroutineScope, so collect returns only after it finishes, and
     * its failure reaches the collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) = coroutineScope {
        collector.emitAll(produceImpl(this))
    }

    public abstract suspend fun collectTo(scope: ProducerScope<T>)

    public open fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        // OPTIONAL_CHANNEL means no buffer was requested, but a real channel needs a concrete
        // capacity, so BUFFERED is used.
        val capacity = if (capacity == OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
        // The producer runs collectTo in context with this buffer; produceIn starts it atomically,
        // so it cannot be cancelled before collectTo begins.
        return channelFlow { collectTo(this) }.buffer(capacity, onBufferOverflow).flowOn(context).produceIn(scope)
    }

    // only properties that differ from their defaults are listed
    override fun toString(): String {
        // The capacity of four covers every property that can be added below.
        val props = ArrayList<String>(4)
        additionalToStringProps()?.let { props.add(it) }
        if (context !== EmptyCoroutineContext) props.add("context=$context")
        if (capacity != OPTIONAL_CHANNEL) props.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) props.add("onBufferOverflow=$onBufferOverflow")
        return "${this::class.java.simpleName}[${props.joinToString(", ")}]"
    }
}
