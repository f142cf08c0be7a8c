package com.velnonor.moneymaker

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * The Timeline and Cross tabs of MainActivity against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineCrossTest : ServerTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /** Signs the user in, opens MainActivity and selects the tab. */
    private fun open(authCode: String, email: String, tab: Int) {
        signIn(email, authCode)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        select(tab)
    }

    private fun select(tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id).text.toString()

    private fun rows(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.timeline_recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            "${text(R.id.text_title, row)}|${text(R.id.text_time, row)}|${text(R.id.text_amount, row)}"
        }
    }

    /** A friend signs up with the user as referrer: the server books the user a pending referral bonus. */
    private fun friendJoins(referrer: String) {
        val connection = URL(server.url() + "auth/google/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"auth_code":"dave@example.com","referer":"$referrer"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun timelineListsTheTransactionsWithTitleDateAndSign() {
        open("auth-code-alice", "alice@example.com", R.id.navigation_timeline)
        waitUntil { rows().isNotEmpty() }
        val rows = rows()
        assertEquals(4, rows.size)
        val date = "\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"
        assertTrue(rows[0], rows[0].matches(Regex("Invalid Coin Reduction\\|$date\\|-500")))
        assertTrue(rows[1], rows[1].matches(Regex("Subscribed a Channel\\|$date\\|\\+250")))
        // The server dated them when it started, a moment ago (even if midnight has passed since).
        val shown = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(rows[0].split('|')[1])!!.time
        assertTrue(rows[0], System.currentTimeMillis() - shown in 0L..600_000L)
        assertFalse(activity.findViewById<View>(R.id.layout_no_content).isShown)
        // A campaign finished in the browser asks for a reload, which happens when the tab is back.
        friendJoins("alice@example.com")
        PreferenceManager(activity).sharedPreferences.edit().putBoolean("_fetch_transactions_id_", true).apply()
        controller.pause().resume()
        waitUntil { rows().size == 5 }
        assertTrue(rows()[0].startsWith("Referral Bonus|"))
    }

    @Test
    fun timelineEmptyViewRefreshesOnTap() {
        open("auth-code-bob", "bob@example.com", R.id.navigation_timeline)
        val empty = activity.findViewById<View>(R.id.layout_no_content)
        waitUntil { empty.isShown }
        assertEquals(0, rows().size)
        friendJoins("bob@example.com")
        empty.performClick()
        waitUntil { rows().isNotEmpty() }
        assertFalse(empty.isShown)
        assertEquals(listOf("Referral Bonus"), rows().map { it.substringBefore('|') })
        assertTrue(rows()[0].endsWith("|No Coins"))
    }

    /** Which of the five rating stars are filled. */
    private fun stars(): List<Boolean> {
        val fill = ContextCompat.getDrawable(activity, R.drawable.ic_rating_fill)!!.constantState
        return listOf(R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3, R.id.rating_bar4, R.id.rating_bar5)
            .map { activity.findViewById<ImageView>(it).drawable.constantState == fill }
    }

    @Test
    fun crossShowsTheFirstPromotionWithItsRatingAndOpensItsLink() {
        open("auth-code-alice", "alice@example.com", R.id.navigation_cross)
        waitUntil { text(R.id.text_title).isNotEmpty() }
        assertEquals("Word Puzzle Pro", text(R.id.text_title))
        assertEquals("1M+", text(R.id.text_downloads))
        assertEquals(listOf(true, true, true, true, false), stars())
        assertTrue(activity.findViewById<View>(R.id.layout_rating).isShown)
        assertFalse(activity.findViewById<View>(R.id.special_offer_text).isShown)
        activity.findViewById<View>(R.id.layout_click).performClick()
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=example.wordpuzzle"), intent.data)
    }

    @Test
    fun crossSkipsAPromotionWhoseTimeRanOut() {
        open("auth-code-alice", "alice@example.com", R.id.navigation_cross)
        waitUntil { text(R.id.text_title).isNotEmpty() }
        // The first promotion runs for 3600 s, counted down second by second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3601))
        assertEquals("Daily Steps", text(R.id.text_title))
        // The first promotion's four stars do not stay: a rating of 2 fills two.
        assertEquals(listOf(true, true, false, false, false), stars())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601))
        assertEquals("Budget Buddy", text(R.id.text_title))
        assertTrue(activity.findViewById<View>(R.id.special_offer_text).isShown)
        assertFalse(activity.findViewById<View>(R.id.layout_rating).isShown)
        // Another tab and back: the view is built again and goes on with the same promotion.
        select(R.id.navigation_timeline)
        select(R.id.navigation_cross)
        assertEquals("Budget Buddy", text(R.id.text_title))
        // The view built again shows the promotion loaded: Install, no spinner.
        assertTrue(activity.findViewById<View>(R.id.buy_button_id).isShown)
        assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)
        // When the last one runs out, all times are restored and the first shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801))
        assertEquals("Word Puzzle Pro", text(R.id.text_title))
    }

    @Test
    fun crossWhosePromotionsAllRunForNoTimeShowsNone() {
        open("auth-code-alice", "alice@example.com", R.id.navigation_cross)
        waitUntil { text(R.id.text_title).isNotEmpty() }
        PreferenceManager(activity).sharedPreferences.edit().putString("CROSS_PROMOTION_REMAINING_TIME_LIST", "[0,0,0]")
            .putString("CROSS_PROMOTION_REMAINING_TIME_LIST_IN_LOCAL", "[0,0,0]").commit()
        // The view built again finds no time left, even in the restored times.
        select(R.id.navigation_timeline)
        select(R.id.navigation_cross)
        assertEquals("", text(R.id.text_title))
    }
}
