/*
 * Copies a collection into an array while coping with a size that changes during iteration. It
 * sizes the array from collection.size but trusts the iterator, growing by about 150% when more
 * elements appear and trimming when fewer arrive. The second overload reuses the caller's array
 * when it is large enough.
 */
package runtime

object CollectionToArray {

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iter = collection.iterator()
        // The size may be stale, so an iterator that is already exhausted also returns the shared
        // empty array.
        if (!iter.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iter.next()
            if (i >= result.size) {
                // check if there are more elements
                if (!iter.hasNext()) return result

                // grow array, estimate new size as 150%
                var newSize = (i * 3 + 1) ushr 1
                // For example, i = 10 gives (31 ushr 1) = 15. Near Int.MAX_VALUE, i * 3 + 1 wraps,
                // and the result may not exceed i, so the size is capped at Int.MAX_VALUE - 2.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iter.hasNext()) {
                // Fewer elements than expected: a reported size of 5 with only 3 delivered returns
                // a length-3 copy.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var index = 0
        while (true) {
            result[index++] = iter.next()
            if (index >= result.size) {
                // check if there are more elements
                if (!iter.hasNext()) return result

                // grow array, estimate new size as 150%
                var newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iter.hasNext()) {
                if (result === array) {
                    // Only the slot right after the last element is cleared, which marks the end.
                    // Later slots of the caller's array keep their old contents.
                    array[index] = null // null-terminate
                    return array
                } else {
                    return result.copyOf(index)
                }
            }
        }
    }
}
