package iteration

import iteration.i_2

// Walks the values of [list] by index, from the first to the last.
internal fun <T> asIterator(list: i_2<T>): Iterator<T> {
    class ReadOnlyIterator : Iterator<T> {
        var index = 0
        override fun hasNext(): Boolean = index < list.j()

        /**
         * Reads at the current index, then advances; only hasNext guards the bounds.
         */
        override fun next(): T = list.k(index++)
    }
    return ReadOnlyIterator()
}
