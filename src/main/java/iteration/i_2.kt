package iteration

/**
 * A container read by index: j() is its size, k(index) the value at index.
 */
interface i_2<T> {
    fun j(): Int
    fun k(index: Int): T
}
