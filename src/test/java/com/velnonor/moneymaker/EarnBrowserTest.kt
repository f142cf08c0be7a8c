package com.velnonor.moneymaker

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.social.takar_machine.R
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.ui.browser.BrowserActivity
import com.velnonor.moneymaker.ui.earn.EarnFragment
import com.velnonor.moneymaker.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import model.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import state.YouTubeScopes

/**
 * Earn and the campaign browser, played as the user with the stub server, the Google and ad
 * stand-ins and the native stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EarnBrowserTest : ServerTest() {

    /** Opens Main (Earn is its first tab) and waits for the four actions. */
    private fun openEarn(): Pair<ActivityController<MainActivity>, RecyclerView> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = (host.childFragmentManager.fragments.single() as EarnFragment).requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 4 && list.childCount == 4 }
        return controller to list
    }

    private fun RecyclerView.row(i: Int, id: Int) = getChildAt(i).findViewById<TextView>(id).text.toString()

    /** Taps a row and waits for the browser to be started. */
    private fun tapUntilBrowser(main: MainActivity, list: RecyclerView, row: Int): CampaignData {
        list.getChildAt(row).performClick()
        var started: Intent? = null
        waitUntil { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(BrowserActivity::class.java.name, started!!.component!!.className)
        return Gson().fromJson(started!!.getStringExtra(BrowserActivity.EXTRA_CAMPAIGN), CampaignData::class.java)
    }

    @Test
    fun earnListsTheActionsAndATapOpensTheBrowserForTheServedCampaign() {
        signIn("alice@example.com", "auth-code-alice")
        GoogleSignIn.setLastSignedInAccount(
            GoogleSignInAccount("alice@example.com", "id-alice", "auth-code-alice", YouTubeScopes.readonlyScope))
        val (controller, list) = openEarn()
        val main = controller.get()
        assertEquals(listOf("View Video", "Subscribe Channel", "Like Video", "Comment on Video"),
            (0..3).map { list.row(it, R.id.text_title) })
        assertEquals(listOf("10", "250", "20", "250"), (0..3).map { list.row(it, R.id.text_reward) })

        val campaign = tapUntilBrowser(main, list, 0)
        assertEquals(101, campaign.id)
        assertEquals("view", campaign.type)
        // Back from the browser, which asked for a reload: Earn reloads its actions and does not
        // start the same campaign again.
        val earn = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as EarnFragment
        val shown = earn.earnActions
        graph.sharedPref.get().sharedPreferences.edit().putBoolean("_fetch_campaign_data_id_", true).apply()
        controller.pause().stop().restart().start().resume()
        waitUntil { earn.earnActions != null && earn.earnActions !== shown }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aMissingPermissionIsAskedForOnTheTapThenTheServerSignInAndTheBrowserFollow() {
        signIn("alice@example.com", "auth-code-alice")
        // Refused when Earn first asks; granted when the tap asks.
        val (controller, list) = openEarn()
        val main = controller.get()
        waitUntil { ShadowToast.showedToast("Permission denied") }
        GoogleSignIn.setGrantPermissions(true)
        val prefs = graph.sharedPref.get().sharedPreferences
        val token = prefs.getString("_auth_token", null)
        val campaign = tapUntilBrowser(main, list, 2)
        assertEquals("like", campaign.type)
        // Signed in to the server again after the grant: a new token.
        assertTrue(token != prefs.getString("_auth_token", null))
    }

    @Test
    fun anActionWithItsLimitUsedUpShowsTheLimitMessage() {
        signIn("carol@example.com", "auth-code-carol")
        GoogleSignIn.setGrantPermissions(true)
        val (controller, list) = openEarn()
        // Main stores the user's quotas once the user info has arrived.
        waitUntil { graph.sharedPref.get().sharedPreferences.contains("_view_limit") }
        // The crossed-limit toast needs two seconds since the last one (elapsedRealtime, from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        list.getChildAt(0).performClick()
        waitUntil { ShadowToast.showedToast(ActionType.VIEW.message) }
        assertTrue(ShadowToast.showedToast("You have crossed today's limit for view"))
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    /** Opens the browser as Earn does, for a campaign the server served (tampered with, if asked). */
    private fun openBrowser(type: ActionType, tamper: (CampaignData) -> CampaignData = { it }): BrowserActivity {
        signIn("alice@example.com", "auth-code-alice")
        val campaign = tamper(runBlocking { graph.campaignRepository.get().fetchCampaignData(type) })
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(BrowserActivity.EXTRA_CAMPAIGN, Gson().toJson(campaign)).putExtra(BrowserActivity.EXTRA_COINS, "60000")
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // The page loads: the WebView calls its client, which tells the bridge.
        val webView = browser.findViewById<WebView>(R.id.web_view)
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        return browser
    }

    @Test
    fun theBrowserCountsTheViewDownAndShowsTheCoinsTheServerCredited() {
        val browser = openBrowser(ActionType.VIEW)
        waitUntil { shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastEvaluatedJavascript != null }
        browser.browserAppInterface.onVideoLengthReceived(212)
        browser.browserAppInterface.onPlayerStateChanged("playing")
        val remaining = browser.findViewById<TextView>(R.id.text_remaining_time)
        waitUntil { remaining.text.endsWith("s left") }
        // The campaign's view duration (30 s) runs out on Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("0 s left", remaining.text.toString())
        val coins = browser.findViewById<TextView>(R.id.text_coins)
        waitUntil { coins.text.toString() == "Coins: 60010" }
        val prefs = graph.sharedPref.get().sharedPreferences
        assertTrue(listOf("_fetch_campaign_data_id_", "_fetch_transactions_id_", "_fetch_dashboard_id_")
            .all { prefs.getBoolean(it, false) })
        // The browser goes on with the next view campaign, counted from its full 45 s and credited in turn.
        waitUntil { browser.campaignData.id == 102 }
        assertEquals("https://m.youtube.com/watch?v=stubVideo02", shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        browser.browserAppInterface.onPlayerStateChanged("playing")
        waitUntil { remaining.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44))
        assertEquals("1 s left", remaining.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { coins.text.toString() == "Coins: 60020" }
        // Alice's two views a day are used up: the server refuses a third, and the screen stays.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("You have used up today's view limit.") == true }
        assertEquals(102, browser.campaignData.id)
    }

    @Test
    fun aTokenTheServerRefusesIsShownAsAnError() {
        // Campaign 302 was never served to this user: the server refuses its token.
        val browser = openBrowser(ActionType.LIKE) { it.copy(id = 302) }
        browser.browserAppInterface.onActionStatusReceived("like", true)
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("This campaign was not given to you.") == true }
        assertEquals("Coins: 60000", browser.findViewById<TextView>(R.id.text_coins).text.toString())
    }
}
