/*
 * Hands out reusable slots from a growable array under the allocator's lock. A freed slot returns
 * continuations, which are resumed afterwards outside the lock. Subclasses create the slots and
 * typed arrays, and each slot's allocate decides whether it can be taken.
 */
package channelflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class SlotAllocator<S : AllocationSlot<*>> {
    private var slots: Array<S?>? = null

    private var inUse = 0

    private var nextIndex = 0

    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>

    fun allocate(): S = synchronized(this) {
        val slots = slots.let {
            if (it == null) {
                val array =  createSlotArray(2)
                slots = array
                array
            } else if (inUse >= it.size) {
                // Grows only when every slot is in use, doubling 2, 4, 8 and so on; existing slots
                // keep their indexes.
                val new = slots!!.copyOf(it.size * 2)
                slots = new
                new
            } else {
                it
            }
        }
        var index = nextIndex
        var slot: S
        do {
            slot = slots[index] ?: createSlot().also { slots[index] = it }

            if (++index >= slots.size) index = 0
        } while (!slot.allocate(this))
        nextIndex = index
        inUse++
        slot
    }

    fun freed(slot: S) {
        val continuations: Array<Continuation<Unit>?> = synchronized(this) {
            inUse--
            if (inUse == 0) nextIndex = 0 // reset search index for slots on empty
            slot.deallocate(this)
        }
        // Resuming after synchronized ends keeps resumed code from running while this allocator is
        // locked.
        continuations.forEach { it?.resume(Unit)}
    }
}
