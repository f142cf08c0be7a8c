package app.lock

/**
 * When invoked with a cause, resets [jobLock] for the stored [owner].
 */
class CancelHandler(private val jobLock: Lock, private val owner: Any?) : (Throwable?) -> Unit {
    /**
     * The lock is reset for owner even when cause is null.
     */
    override fun invoke(cause: Throwable?) {
        jobLock.reset(owner)
    }
}
