package domain.auth

import domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Starts the silent sign-in; emits once when it has been started.
 */
class AuthSummaryUseCase(val authRepo: AuthRepository) {
    operator fun invoke(): Flow<Unit> = flow { emit(authRepo.signInSilently()) }
}
