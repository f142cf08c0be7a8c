package domain.repository

import androidx.fragment.app.Fragment

/**
 * The Google account behind the app: the YouTube permission and the silent sign-in.
 */
interface AuthRepository {
    /** Asks for the YouTube read-only permission; the result reaches the fragment (code 102). */
    suspend fun requestYoutubeReadOnlyPermission(fragment: Fragment)

    /** True when the signed-in account holds the YouTube read-only permission. */
    suspend fun isAuthenticated(): Boolean

    /** Signs in again silently with the scopes already granted. */
    suspend fun signInSilently()
}
