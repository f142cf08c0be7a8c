package domain.auth

import domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits whether the signed-in account holds the YouTube read-only permission.
 */
class AuthStatusUseCase(val authRepo: AuthRepository) {
    operator fun invoke(): Flow<Boolean> = flow { emit(authRepo.isAuthenticated()) }
}
