package app.data.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. Every instance opens the same file, so a screen may build its
 * own. The three properties are the same SharedPreferences under the names callers use.
 */
class PreferenceManager(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("takar_machine_prefs", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = sharedPreferences

    val sharedPrefs: SharedPreferences get() = sharedPreferences

    /** The referrer's email sent with the next server sign-in; null clears it. */
    fun setReferEmail(email: String?) {
        sharedPreferences.edit().putString("_Key_refer_email", email).apply()
    }

    /** Whether the dashboard reloads its data when it is next shown. */
    fun setFetchDashboardRequired(required: Boolean) {
        sharedPreferences.edit().putBoolean("_fetch_dashboard_id_", required).apply()
    }

    /** Same flag as setFetchDashboardRequired, set by the withdraw screen after a request. */
    fun setFetching(fetching: Boolean) = setFetchDashboardRequired(fetching)

    /** The cross-promotion countdowns (Gson list of seconds) as last stored on this device. */
    fun setRemainingTimes(times: String?) {
        sharedPreferences.edit().putString("CROSS_PROMOTION_REMAINING_TIME_LIST_IN_LOCAL", times).apply()
    }
}
