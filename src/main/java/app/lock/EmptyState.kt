package app.lock

/**
 * Holds one value and prints it as Empty[value].
 */
class EmptyState(@JvmField val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
