/*
 * Plays Alice's Dashboard tab, the withdraw and fraud screens it opens, and their dialogs under
 * Robolectric against the stub server. openDashboard signs her in, builds Main from the intent the
 * launcher started, switches to the Dashboard tab and waits until its profile and history are
 * shown. It also stores the controller in main, which dialog() and the tests that follow read, so
 * it or another assignment must run first. Screens opened from the dashboard are built from the
 * intents that Main or a screen recorded, taken with started(). Server writes, such as the payment
 * method, are checked by fetching the user info again.
 */
package com.velnonor.moneymaker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.PreferenceManager
import auth.GoogleScopes
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.auth.AuthActivity
import com.velnonor.moneymaker.ui.browser.BrowserActivity
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import com.velnonor.moneymaker.ui.fraud.FraudActivity
import com.velnonor.moneymaker.ui.main.MainActivity
import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity
import kotlinx.coroutines.runBlocking
import model.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import state.ApiResult

/**
 * The Dashboard tab, the withdraw screen it opens and the fraud screen, for the seed user Alice on
 * the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the lists show all their rows
class DashboardTest : ServerTest() {
    /**
     * Set by openDashboard or by a test before any dialog lookup, since dialog() reads it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** The next activity that activity started. */
    private fun started(activity: Activity): Intent {
        val shadow = shadowOf(activity)
        // peek does not consume the recorded intent, so the wait leaves it for nextStartedActivity
        // to take.
        waitUntil { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    /** Alice signed in (holding the YouTube permission if granted), past the launcher, on the Dashboard tab with her data. */
    private fun openDashboard(granted: Boolean = false): View {
        val account = signIn("alice@example.com", "auth-code-alice")
        // With granted, the last signed-in account carries the required scope and an empty auth
        // code, so the permission already counts as held.
        if (granted) GoogleSignIn.setLastSignedInAccount(GoogleSignInAccount(account.email, account.id, "", GoogleScopes.requiredScope))
        // The launcher goes on to Main by itself; Main is built from the intent it started.
        main = Robolectric.buildActivity(MainActivity::class.java, started(launch().get())).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_dashboard
        val tabs = (main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        // Polls because the Dashboard fragment, its view and its data all arrive later than the
        // tab switch; a name and at least one history row mean the load is done.
        waitUntil { tabs.fragments.any { it is DashboardFragment && it.view?.let { v -> rows(v) > 0 && v.text(R.id.text_user_name) != "" } == true } }
        return tabs.fragments.first { it is DashboardFragment }.requireView()
    }

    /**
     * childCount counts only the rows laid out on screen, which is why the class fixes a
     * phone-sized screen.
     */
    private fun rows(view: View) = view.findViewById<RecyclerView>(R.id.history_recycler_view)!!.childCount
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * The nullable cast yields null while no fragment has that tag.
     */
    private fun dialog(tag: String) = main.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun dashboardShowsProfileStatsFraudHistoryAndInfo() {
        val view = openDashboard()
        assertEquals("Alice Rahman", view.text(R.id.text_user_name))
        assertEquals("alice@example.com", view.text(R.id.text_user_email))
        assertEquals("Payment Type: bKash", view.text(R.id.text_payment_type))
        assertEquals("Mobile: 01711000001", view.text(R.id.text_user_phone))
        assertEquals("BDT 600.0", view.text(R.id.text_current_money))
        assertEquals("BDT 1000.0", view.text(R.id.text_accepted_amount))
        assertEquals("BDT 0.0", view.text(R.id.text_rejected_amount))
        assertEquals("BDT 500.0", view.text(R.id.text_total_amount))
        assertEquals("Fraud Behavior = 66.67%", view.text(R.id.fraud_behaviour_text))
        assertEquals("Unsubscribed Channel = 2", view.text(R.id.unsubscribed_text))
        // The two withdrawals from the seed.
        assertEquals(2, rows(view))
        // The balance's info names the server's minimum withdrawal.
        view.click(R.id.btn_cash_info)
        waitUntil { dialog("TAG_INFO_DIALOG")?.dialog?.isShowing == true }
        val info = dialog("TAG_INFO_DIALOG")!!.dialog!!
        // The message takes the minimum withdrawal of 500 cached from the config.
        assertEquals(view.context.getString(R.string.message_money_withdraw, "500"), info.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun paymentMethodIsSavedThroughThePickerAndAnEmptyNumberIsRefused() {
        val view = openDashboard()
        view.click(R.id.btn_mobile_edit)
        waitUntil { dialog("PHONE_PAYMENT_PICKER") != null }
        val picker = dialog("PHONE_PAYMENT_PICKER")!!.dialog!!
        // The picker's radio buttons use the payment method id as view id: view 2 is what gets
        // saved as payment method id 2 below.
        picker.findViewById<View>(2)!!.performClick() // Nagad; choosing a method clears the number
        val number = picker.findViewById<EditText>(R.id.edit_text_number_picker)!!
        // With the number empty, tapping save sets the field's error and leaves the picker open.
        picker.findViewById<View>(R.id.btn_collect)!!.performClick()
        assertEquals("Please insert correct number!", number.error)
        assertTrue(picker.isShowing)
        // Surrounding spaces are trimmed: the number saves and shows as 01900000002.
        number.setText(" 01900000002 ")
        picker.findViewById<View>(R.id.btn_collect)!!.performClick()
        waitUntil { view.text(R.id.text_user_phone) == "Mobile: 01900000002" }
        assertEquals("Payment Type: Nagad", view.text(R.id.text_payment_type))
        assertFalse(picker.isShowing)
        // Fetched again from the server, to check that it saved the method and number and not just
        // the screen.
        val saved = runBlocking { (graph.authRepositoryBase.get().fetchUserInfo() as ApiResult.SignInSuccess).data.billingProfile }
        assertEquals(2 to "01900000002", saved.paymentMethod?.id to saved.phoneNumber)
        // With no payment methods stored yet, the picker opens with none to choose.
        graph.sharedPref.get().sharedPreferences.edit().remove("_PAYMENT_METHODS").commit()
        view.click(R.id.btn_mobile_edit)
        waitUntil { dialog("PHONE_PAYMENT_PICKER")?.dialog?.isShowing == true }
        // No radio buttons are added when nothing is stored.
        assertEquals(0, dialog("PHONE_PAYMENT_PICKER")!!.dialog!!.findViewById<RadioGroup>(R.id.radio_group)!!.childCount)
    }

    @Test
    fun aDashboardThatCannotLoadStopsLoadingAndSaysWhy() {
        signIn("alice@example.com", "auth-code-alice")
        main = Robolectric.buildActivity(MainActivity::class.java, started(launch().get())).setup()
        val loading = main.get().findViewById<View>(R.id.progress_bar)!!
        // Waits for the first load to finish, so that the next hide of the progress bar belongs to
        // the Dashboard load.
        waitUntil { !loading.isShown }
        // With the server gone, the Dashboard load must fail.
        server.stop()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_dashboard
        // The count is taken before the switch, so only a toast from the failed load satisfies the
        // wait.
        val toasts = ShadowToast.shownToastCount()
        waitUntil { ShadowToast.shownToastCount() > toasts && !loading.isShown }
    }

    /** Taps the card of amount on the withdraw screen and answers Yes to the confirmation. */
    private fun withdraw(screen: WithdrawActivity, amount: String) {
        // Cards show the amount with two decimals, for example "BDT 500.00".
        val list = screen.binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.text(R.id.text_balance_1) == "BDT $amount.00" }.performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("WITHDRAW_CONFIRM") != null }
        val confirm = screen.supportFragmentManager.findFragmentByTag("WITHDRAW_CONFIRM") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun withdrawShowsTheBalanceRefusesTooMuchAndListsARequestAsPending() {
        // Holding the permission lets the withdraw button open the withdraw screen directly.
        val view = openDashboard(granted = true)
        view.click(R.id.btn_withdraw)
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java, started(main.get())).setup().get()
        // The balance comes over from the dashboard as shown there.
        assertEquals("BDT 600.0", screen.binding.textCurrentMoney.text.toString())
        // 1000 is more than the 600 balance, so the server refuses it.
        withdraw(screen, "1000")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Insufficient balance.") == true }
        // 500 fits, so the balance becomes 600 − 500 = 100.
        withdraw(screen, "500")
        // Accepted: the screen reloads the account, and the dashboard reloads when shown again.
        waitUntil { screen.binding.textCurrentMoney.text.toString() == "BDT 100.0" }
        // Pausing and resuming Main shows the Dashboard again, which makes it reload.
        main.pause().resume()
        // Three rows now: the two from the seed plus the new request.
        waitUntil { rows(view) == 3 && view.text(R.id.text_rejected_amount) == "BDT 500.0" }
        // The new request is listed first, as Pending.
        assertEquals("Pending", view.findViewById<RecyclerView>(R.id.history_recycler_view)!!.getChildAt(0).text(R.id.text_state))
        assertEquals("BDT 100.0", view.text(R.id.text_current_money))
    }

    @Test
    fun withoutThePermissionTheDialogAsksAndTheGrantOpensWithdraw() {
        // Without the scope, the withdraw button asks for the permission first.
        openDashboard().click(R.id.btn_withdraw)
        waitUntil { dialog("PERMISSION_DIALOG") != null }
        // Granted before the tap, so the grant succeeds when the dialog asks for it.
        GoogleSignIn.setGrantPermissions(true)
        dialog("PERMISSION_DIALOG")!!.requireView().click(R.id.btn_give)
        val intent = started(main.get())
        assertEquals(WithdrawActivity::class.java.name, intent.component!!.className)
        // The dashboard data goes along as a string in the extra, which includes her name.
        assertTrue(intent.getStringExtra(WithdrawActivity.KEY_DASHBOARD_DATA)!!.contains("Alice Rahman"))
        // The silent sign-in after the grant stores the account: the next campaign action carries its email.
        val prefs = graph.sharedPref.get().sharedPreferences
        // Waits until the silent sign-in has stored the account's email.
        waitUntil { prefs.getString("_browser_email_id_", null) == "alice@example.com" }
        runBlocking {
            val campaign = graph.campaignRepository.get().fetchCampaignData(ActionType.VIEW)
            // Fetches a view campaign and sends its action the way the app builds it, from the
            // local repository.
            graph.campaignRepository.get().sendCampaignAction(graph.localRepository.get().getActionRequest(campaign, campaign.type))
        }
        // The server records the email sent with Alice's action.
        assertEquals("alice@example.com", server.actionEmail("alice@example.com"))
    }

    @Test
    fun fraudScreenShowsTheFiguresAndSubscribeOpensTheChannelInTheBrowser() {
        openDashboard().click(R.id.btn_next)
        // The Next button opened the fraud screen; it is built from that intent.
        val screen = Robolectric.buildActivity(FraudActivity::class.java, started(main.get())).setup().get()
        val list = screen.binding.recyclerView
        // Waits for both the channel list and the coins, which load separately.
        waitUntil { list.childCount == 2 && screen.binding.coinsText.text.isNotEmpty() }
        assertEquals("60000", screen.binding.coinsText.text.toString())
        assertEquals("Fraud Behaviour = 66.67%", screen.binding.fraudBehaviourText.text.toString())
        assertEquals("Unsubscribed channel = 2", screen.binding.unsubscribedText.text.toString())
        // The two unsubscribed channels, in the order the server lists them.
        assertEquals(listOf("Tech Tips BD", "Rooftop Garden"), (0..1).map { list.getChildAt(it).text(R.id.title_text) })
        // Subscribe on the second row opens that channel's campaign in the browser.
        list.getChildAt(1).click(R.id.btnSubscribe)
        val browser = started(screen)
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        // The campaign goes along as JSON, and the second row's campaign is 203.
        assertTrue(browser.getStringExtra(BrowserActivity.EXTRA_CAMPAIGN)!!.contains("\"id\":203"))
        // Back finishes the screen.
        screen.binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedTokenOnTheFraudScreenReturnsToSignIn() {
        signIn("alice@example.com", "auth-code-alice")
        // Replaces the stored token with one the server refuses, after sign-in.
        PreferenceManager(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putString("_auth_token", "revoked").commit()
        // Opened with no intent extras; the refused token sends the user straight to sign-in.
        val screen = Robolectric.buildActivity(FraudActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, started(screen).component!!.className)
        // The fraud screen finishes itself once it has started sign-in.
        assertTrue(screen.isFinishing)
    }
}
