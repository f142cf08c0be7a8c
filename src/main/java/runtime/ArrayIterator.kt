/*
 * Iterates an array from front to back, reading at index and then advancing it.
 */
package runtime

/*
 * An iterator over an array.
 */
class ArrayIterator<out T>(val array: Array<out T>) : Iterator<T> {
    var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at array.size, so hasNext stays false after a
            // failed next.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
