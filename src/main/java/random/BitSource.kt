package random

import java.io.Serializable

/**
 * Abstract source of random [Int] numbers.
 */
abstract class BitSource {
    /** Returns a random [Int] number. */
    public abstract fun nextInt(): Int

    /**
     * Representation of the default generator as a [BitSource].
     */
    companion object DefaultBitSource : BitSource(), Serializable {
        /** Platform-provided [BitSource] that the default generator delegates to. */
        internal val IMPLEMENTATION: BitSource = g9.b_2.a.b()

        /**
         * Every call goes to IMPLEMENTATION, which is fixed once, when the companion object is
         * initialized.
         */
        override fun nextInt(): Int = IMPLEMENTATION.nextInt()
    }
}
