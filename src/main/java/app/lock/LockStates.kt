package app.lock

import app.common.LockToken

/**
 * Shared tokens for locked, unlocked and failed unlock, plus EmptyState wrappers.
 */
object LockStates {
    val UNLOCK_FAIL = LockToken("UNLOCK_FAIL")
    val LOCKED = LockToken("LOCKED")
    val UNLOCKED = LockToken("UNLOCKED")
    val LOCKED_RESULT = EmptyState(LOCKED)
    val UNLOCKED_RESULT = EmptyState(UNLOCKED)
}
