package util

/**
 * The time (SystemClock.elapsedRealtime) of the last accepted tap or toast. It is one value for
 * the whole app, so every screen that reads it shares the same window.
 */
object ClickDebounce {
    @JvmField
    var lastClickTime: Long = 0L
}
