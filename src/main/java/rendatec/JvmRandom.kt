/*
 * Answers provide with the calling thread's ThreadLocalRandom, one instance per thread.
 */
package rendatec

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class JvmRandom : RandomBase() {

    override fun provide(): Random {
        return ThreadLocalRandom.current()
    }
}
