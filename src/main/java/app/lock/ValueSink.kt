package app.lock

/**
 * Receiver that can reset to a value or suspend while emitting one.
 */
internal interface ValueSink {
    fun reset(value: Any?)
    suspend fun emit(value: Any?)
}
