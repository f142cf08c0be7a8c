/*
 * Maps AuthRepository onto RewardRepository: the permission request, the authentication check and
 * silent sign-in each forward directly to it. localSource is held but not used by any method here.
 */
package app.data.repository

import domain.repository.AuthRepository
import androidx.fragment.app.Fragment
import app.data.local.RewardRepository
import datasource.AuthLocalDataSource

/**
 * Passes every [AuthRepository] call on to [RewardRepository].
 */
class AuthRepositoryImpl(
    private val remoteSource: RewardRepository,
    private val localSource: AuthLocalDataSource
) : AuthRepository {

    override suspend fun requestYoutubeReadOnlyPermission(fragment: Fragment) {
        remoteSource.requestScopes(fragment)
    }

    override suspend fun isAuthenticated(): Boolean {
        return remoteSource.hasRequiredScopes()
    }

    override suspend fun signInSilently() {
        remoteSource.signInSilently()
    }
}
