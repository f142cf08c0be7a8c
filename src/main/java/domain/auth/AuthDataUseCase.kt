package domain.auth

import androidx.fragment.app.Fragment
import domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Requests the YouTube read-only permission; emits once when the request is made.
 */
class AuthDataUseCase(val authRepo: AuthRepository) {
    fun requestYoutubeReadOnlyPermission(fragment: Fragment): Flow<Unit> =
        flow { emit(authRepo.requestYoutubeReadOnlyPermission(fragment)) }
}
