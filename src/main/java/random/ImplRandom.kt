package random

import java.util.Random

/**
 * Provides a separate [Random] instance for each thread.
 */
class ImplRandom : RandomBase() {

    /**
     * Each thread gets its own Random on first use, so instances are never shared.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun provide(): Random = implStorage.get()

}
