package app.data.repository

import android.app.Application
import android.net.ConnectivityManager
import app.data.FakeServer
import app.data.network.NetworkChecker
import app.data.prefs.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.ApiResult
import state.NetworkException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryBaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(context)

    @Test
    fun signInSendsTheReferralOnceAndLaterCallsCarryTheToken() = runBlocking {
        prefs.sharedPreferences.edit().putString("_Key_refer_email", "friend@example.com").apply()
        val server = FakeServer(context, prefs) { request ->
            if (request.url().encodedPath() == "/api/auth/google/") 200 to """{"token": "abc", "token_type": "Token"}"""
            else 200 to """{"youtube_profile": {}}"""
        }
        val repository = AuthRepositoryBase(context, NetworkChecker(context), server.api, prefs)
        assertTrue(repository.serverSignIn(GoogleSignInAccount("friend2@example.com", "42", "code-1")) is ApiResult.SignInSuccess)
        assertTrue(repository.fetchUserInfo() is ApiResult.SignInSuccess)
        val signIn = Buffer().also { server.requests[0].body()!!.writeTo(it) }.readUtf8()
        assertTrue(signIn, signIn.contains("\"auth_code\":\"code-1\"") && signIn.contains("\"referer\":\"friend@example.com\""))
        assertNull(prefs.sharedPreferences.getString("_Key_refer_email", null))
        assertNull(server.requests[0].header("Authorization"))
        assertEquals("Token abc", server.requests[1].header("Authorization"))
    }

    @Test
    fun failuresCarryTheHttpStatusOrMinusOneWhenOffline() = runBlocking {
        val server = FakeServer(context, prefs) { 401 to """{"display_message": ["Invalid token."]}""" }
        val repository = AuthRepositoryBase(context, NetworkChecker(context), server.api, prefs)
        assertEquals(401, (repository.fetchUserInfo() as ApiResult.Failure).code)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = repository.fetchUserInfo() as ApiResult.Failure
        assertEquals(-1, offline.code)
        assertTrue(offline.exception is NetworkException)
    }
}
