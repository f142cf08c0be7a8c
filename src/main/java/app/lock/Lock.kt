package app.lock

/**
 * A lock that can be released for the owner that holds it.
 */
interface Lock {
    fun reset(owner: Any?)
}
