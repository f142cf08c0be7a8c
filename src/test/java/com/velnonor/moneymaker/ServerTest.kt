package com.velnonor.moneymaker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import util.ClickDebounce
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/**
 * Runs each test against its own stub server, which the app reaches through the base-URL setting,
 * with the Google Sign-In stand-in reset: nobody signed in, no account chosen, permission refused.
 */
abstract class ServerTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("rewards.api.baseUrl", server.url())
        GoogleSignIn.setLastSignedInAccount(null)
        GoogleSignIn.setChosenAccount(null)
        GoogleSignIn.setGrantPermissions(false)
        // The app's one tap/toast clock starts afresh, as in a new process.
        ClickDebounce.lastClickTime = 0L
    }

    @After
    fun stopServer() = server.stop()

    /** The app's own graph, as MyApplication built it. */
    val graph: AppComponent
        get() = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as AppComponent

    /** Signs a seeded user in through the app's repository, as the sign-in screen does. */
    fun signIn(email: String, authCode: String): GoogleSignInAccount {
        val account = GoogleSignInAccount(email, "id-$authCode", authCode)
        GoogleSignIn.setLastSignedInAccount(account)
        runBlocking { graph.authRepositoryBase.get().serverSignIn(account) }
        return account
    }

    /** Opens the activity that the manifest names as the launcher. */
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Runs the main looper until the condition holds, in real time: server answers arrive from
     * OkHttp's threads. Fails after 20 s.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.nanoTime() > end) fail("condition not met within 20 s")
            Thread.sleep(5)
        }
    }
}
