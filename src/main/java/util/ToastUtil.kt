package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.data.prefs.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.ui.auth.AuthActivity
import com.velnonor.moneymaker.ui.browser.BrowserActivity
import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity

/**
 * Screen helpers shared by the activities and fragments: messages, and the intents that move
 * between screens.
 */
object ToastUtil {

    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * After a 401 the stored token is dropped and the sign-in screen replaces the whole task.
     */
    fun handleUnauthorized(activity: Activity) {
        PreferenceManager(activity).sharedPreferences.edit().remove("_auth_token").apply()
        activity.startActivity(Intent(activity, AuthActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /**
     * Opens the campaign in the browser. The campaign travels as Gson JSON, the user's coins as text.
     */
    fun showResult(activity: Activity, campaignData: CampaignData, coins: String) {
        activity.startActivity(Intent(activity, BrowserActivity::class.java)
            .putExtra(BrowserActivity.EXTRA_CAMPAIGN, Gson().toJson(campaignData))
            .putExtra(BrowserActivity.EXTRA_COINS, coins))
    }

    /**
     * Opens the withdraw screen for the account the dashboard shows, passed as Gson JSON.
     */
    fun showToast(activity: Activity, dashboardData: DashboardData?) {
        activity.startActivity(Intent(activity, WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.KEY_DASHBOARD_DATA, Gson().toJson(dashboardData)))
    }

    /**
     * A Snackbar on the given view; duration is a Snackbar length such as LENGTH_SHORT (-1).
     */
    fun showMessage(view: View, message: String, duration: Int) {
        Snackbar.make(view, message, duration).show()
    }
}
