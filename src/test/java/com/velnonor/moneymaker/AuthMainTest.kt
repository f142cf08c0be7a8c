/*
 * Drives sign-in on AuthActivity and the main screen under Robolectric against the stub server,
 * where the Google account chooser answers with whatever GoogleSignIn.setChosenAccount last set.
 * The tests see the app's effects through the preferences the graph holds, toasts, and intents
 * recorded by the shadow application. signInWithGoogle plays the whole activity-result round trip
 * by hand, since Robolectric records a started activity but does not run it. launchToMain likewise
 * builds MainActivity from the intent the launcher recorded, after the launcher has finished.
 */
package com.velnonor.moneymaker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialog.InviteSuccessDialog
import app.dialog.ReferralFragment
import com.google.android.gms.auth.api.signin.AccountChooserActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.auth.AuthActivity
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import com.velnonor.moneymaker.ui.earn.EarnFragment
import com.velnonor.moneymaker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in (AuthActivity), the main screen (MainActivity) and its referral bonus, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AuthMainTest : ServerTest() {
    /**
     * A getter, so each use reads the graph's current preferences.
     */
    private val prefs get() = graph.sharedPref.get().sharedPreferences
    /**
     * The shadow application records activities started with no result expected;
     * nextStartedActivity takes them off one at a time.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Taps the sign-in button; the stand-in's account chooser answers as the user set it. */
    private fun signInWithGoogle(auth: Activity) {
        auth.findViewById<View>(R.id.btn_sign_in).performClick()
        // Runs work posted by the click so that the start-for-result is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(auth).nextStartedActivityForResult
        // The request code the sign-in screen uses for the chooser.
        assertEquals(1001, request.requestCode)
        // Building and setting up the chooser with the request's intent makes it choose the
        // account that was set and store its result.
        val chooser = shadowOf(Robolectric.buildActivity(AccountChooserActivity::class.java, request.intent).setup().get())
        // Hands the chooser's result back as if the sign-in screen received it from the system.
        shadowOf(auth).receiveResult(request.intent, chooser.resultCode, chooser.resultIntent)
    }

    /** The launcher, once it has gone on to the main screen: that screen, opened as it was asked. */
    private fun launchToMain(): MainActivity {
        val auth = launch().get()
        // The launcher finishes once it has started Main, so this waits for that start to be
        // recorded.
        waitUntil { auth.isFinishing }
        val intent: Intent = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Main is built from the recorded intent so that it opens with the same extras.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun signInFromTheLauncherCachesTheConfigStoresTheTokenAndOpensMain() {
        GoogleSignIn.setChosenAccount(GoogleSignInAccount("alice@example.com", "id-alice", "auth-code-alice"))
        val auth = launch().get()
        // The launcher fetches and caches the config on start, before any sign-in; the
        // payment-methods key shows that the caching is done.
        waitUntil { prefs.contains("_PAYMENT_METHODS") }
        assertEquals("500", prefs.getString("MIN_WITHDRAWAL_BALANCE", null))
        assertFalse(auth.isFinishing)
        // Still on the launcher at this point: only a successful sign-in moves on.
        signInWithGoogle(auth)
        waitUntil { auth.isFinishing }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The server's token is stored under _auth_token.
        assertNotNull(prefs.getString("_auth_token", null))
    }

    @Test
    fun aRefusedOrCancelledSignInShowsItsMessageAndStays() {
        val auth = launch().get()
        // The server rejects this auth code, so the toast starts with its message.
        GoogleSignIn.setChosenAccount(GoogleSignInAccount("eve@example.com", "id-eve", "refused-code"))
        signInWithGoogle(auth)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google sign-in failed: the auth code is not valid."))
        // Cleared so that the next wait sees only the toast from the cancelled attempt.
        ShadowToast.reset()
        // With no account chosen, the chooser reports cancellation.
        GoogleSignIn.setChosenAccount(null)
        signInWithGoogle(auth)
        // Cancelled (status 12501): the screen shows the exception's message.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(ApiException(12501).message, ShadowToast.getTextOfLatestToast())
        assertFalse(auth.isFinishing)
        // Neither failed attempt stored a token.
        assertNull(prefs.getString("_auth_token", null))
        assertTrue(auth.findViewById<View>(R.id.btn_sign_in).isShown)
    }

    @Test
    fun a401ReturnsToSignIn() {
        // commit writes synchronously, so the expired token is in place before Main reads it.
        prefs.edit().putString("_auth_token", "expired").putString("_auth_token_type", "Token").commit()
        // Main is built directly with a token the server refuses; its 401 sends the user back to
        // sign-in.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.isFinishing }
        val intent = app.nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        // The clear-task flag drops Main from the back stack.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(prefs.getString("_auth_token", null))
    }

    @Test
    fun mainOpensOnEarnWithTheUserAndKeepsEachTab() {
        signIn("alice@example.com", "auth-code-alice")
        val main = launchToMain()
        // The tabs live in the nav host's child manager, and its primary navigation fragment is
        // the tab on screen.
        val tabs = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        val earn = tabs.primaryNavigationFragment as EarnFragment
        waitUntil { earn.selectedPosition == 60000 }
        val bottom = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottom.selectedItemId = R.id.navigation_dashboard
        // Idling runs the navigation transaction that the tab switch posts.
        shadowOf(Looper.getMainLooper()).idle()
        val dashboard = tabs.primaryNavigationFragment as DashboardFragment
        bottom.selectedItemId = R.id.navigation_earn
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame shows that the tab keeps the same fragment instance instead of recreating it.
        assertSame(earn, tabs.primaryNavigationFragment)
        bottom.selectedItemId = R.id.navigation_dashboard
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dashboard, tabs.primaryNavigationFragment)
    }

    @Test
    fun aReferralsBonusIsCollectedOnceAndTheLinkIsShared() {
        // Bob installs through Alice's link: the install referrer leaves her email for his sign-in.
        prefs.edit().putString("_Key_refer_email", "alice@example.com").commit()
        signIn("bob@example.com", "auth-code-bob")
        // Alice signs in last, so Main opens as her.
        signIn("alice@example.com", "auth-code-alice")
        val main = launchToMain()
        waitUntil { main.supportFragmentManager.findFragmentByTag("TAG_INVITE_SUCCESS") != null }
        val invite = main.supportFragmentManager.findFragmentByTag("TAG_INVITE_SUCCESS") as InviteSuccessDialog
        invite.requireDialog().findViewById<View>(R.id.btn_collect).performClick()
        // 60000 seeded coins plus the 500 credited when she collects the bonus gives 60500.
        waitUntil { main.mainViewModel.user.value?.billingProfile?.coins == 60500 }
        // The transactions are read again: the referral is credited, and no dialog offers it again.
        waitUntil { main.mainViewModel.transaction.value!!.content.single { it.category == "refer" }.type == "credit" }
        // The dialog was dismissed after collecting, and no new one was added.
        assertNull(main.supportFragmentManager.findFragmentByTag("TAG_INVITE_SUCCESS"))

        shadowOf(main).clickMenuItem(R.id.action_refer)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one referral fragment is attached.
        val referral = main.supportFragmentManager.fragments.filterIsInstance<ReferralFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the share button's 500 ms guard
        referral.requireView().findViewById<View>(R.id.btn_share).performClick()
        val share = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the stored referral link.
        assertEquals(prefs.getString("_key_refer_link", null), share.getStringExtra(Intent.EXTRA_TEXT))
        // Checked as well, since two missing values would also pass the equality above.
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
