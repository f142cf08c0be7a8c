package random

/**
 * A [BitSource] that draws its numbers from the [java.util.Random] that [provide] returns.
 */
abstract class RandomBase : BitSource() {
    abstract fun provide(): java.util.Random

    override fun nextInt(): Int = provide().nextInt()
}
