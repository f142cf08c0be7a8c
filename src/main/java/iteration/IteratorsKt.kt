package iteration

import androidx.collection.SparseArrayCompat

// Walks the values of [list] by index, from the first to the last.
internal fun <T> asIterator(list: SparseArrayCompat<T>): Iterator<T> {
    class ReadOnlyIterator : Iterator<T> {
        var index = 0
        override fun hasNext(): Boolean = index < list.size()

        /**
         * Reads at the current index, then advances; only hasNext guards the bounds.
         */
        override fun next(): T = list.valueAt(index++)
    }
    return ReadOnlyIterator()
}
