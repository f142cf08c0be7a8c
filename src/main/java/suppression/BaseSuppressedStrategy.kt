package suppression

import random.BitSource
import random.ImplRandom

/**
 * Platform helpers in their plainest form: adding a suppressed exception does nothing, and the
 * default random source keeps one [java.util.Random] per thread.
 */
open class BaseSuppressedStrategy {
    open fun addSuppressed(exception: Throwable, suppressed: Throwable) {}

    open fun b(): BitSource = ImplRandom()
}
