/*
 * Answers the RewardRepository calls from two sources: Android resources reached through the
 * Context for labels, colors and drawables, and the SharedPreferences held by PreferenceManager
 * for limits, base rewards, the campaign flag and the stored email. Google work starts from the
 * last signed-in account, and without one requestScopes and signInSilently do nothing. Each
 * per-action method is an exhaustive when over ActionType, so a new ActionType value needs a
 * branch in each of them.
 */
package app.data.local

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import auth.GoogleScopes
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.social.takar_machine.R
import model.ActionType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import signin.SilentSignInListener
import app.data.prefs.PreferenceManager

class RewardRepositoryImpl(
    private val preferences: PreferenceManager,
    private val context: Context
): RewardRepository {

    /**
     * The amount text goes into the single form field "amount" unchanged, so passing "100" yields
     * amount=100, and no numeric check is made here.
     */
    override suspend fun postAmount(amount: String): RequestBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("amount", amount)
            .build()
    }

    override suspend fun requestScopes(fragment: Fragment) {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        account?.let {
            val grantedScopes = it.grantedScopes
            // The permission request lists every scope already granted together with the required
            // one.
            grantedScopes.add(GoogleScopes.requiredScope)
            val updatedScopes = grantedScopes.toTypedArray()
            // The result is delivered to the fragment with request code 102
            GoogleSignIn.requestPermissions(fragment, 102, it, *updatedScopes)
        }
    }

    /**
     * A missing key counts as 1, so an action stays available until a limit of 0 or less is
     * stored; for example, a stored _like_limit of 0 makes LIKE return false.
     */
    override suspend fun isLimitAvailable(actionType: ActionType): Boolean {
        return when (actionType) {
            ActionType.VIEW -> preferences.sharedPreferences.getInt("_view_limit", 1)
            ActionType.SUBSCRIBE -> preferences.sharedPreferences.getInt("_subs_limit", 1)
            ActionType.LIKE -> preferences.sharedPreferences.getInt("_like_limit", 1)
            ActionType.COMMENT -> preferences.sharedPreferences.getInt("_comment_limit", 1)
        } > 0
    }

    /**
     * This is a read-and-clear: the first call after the flag is set to true returns true, and
     * later calls return false until it is set again. apply updates the in-memory value at once,
     * so the next call already sees false.
     */
    override suspend fun consumeCampaignFetchFlag(): Boolean {
        val value = preferences.sharedPreferences.getBoolean("_fetch_campaign_data_id_", false)
        preferences.sharedPreferences.edit().putBoolean("_fetch_campaign_data_id_", false).apply()
        return value
    }

    override suspend fun hasRequiredScopes(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        // With no signed-in account the result is false; otherwise it is true only when the
        // granted scopes include GoogleScopes.requiredScope.
        return account?.let { googleAccount ->
            val requiredScopes = HashSet<Scope>().apply {
                addAll(arrayOf(GoogleScopes.requiredScope))
            }.toTypedArray()

            googleAccount.grantedScopes.containsAll(hashSetOf(*requiredScopes))
        } ?: false
    }

    override suspend fun signInSilently() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        account?.let {
            val optionsBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            // Every currently granted scope is copied into the options, so the silent sign-in asks
            // for the access the account already has.
            for (scope in it.grantedScopes) {
                optionsBuilder.requestScopes(Scope(scope.scopeUri))
            }
            optionsBuilder
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            val googleClient = GoogleSignIn.getClient(context, optionsBuilder.build())
            val signInTask = googleClient.silentSignIn()
            // SilentSignInListener receives this repository and handles completion, and this
            // method returns before the task finishes.
            signInTask.addOnCompleteListener(SilentSignInListener(this))
        }

    }

    override suspend fun getLabel(actionType: ActionType): String = when (actionType) {
        ActionType.VIEW -> context.getString(R.string.label_view_video)
        ActionType.SUBSCRIBE -> context.getString(R.string.label_subscribe_channel)
        ActionType.LIKE -> context.getString(R.string.label_like_video)
        ActionType.COMMENT -> context.getString(R.string.label_comment_on_video)
    }

    override suspend fun getBackgroundDrawable(actionType: ActionType): Drawable? = when (actionType) {
        ActionType.VIEW -> ContextCompat.getDrawable(context, R.drawable.bg_view)
        ActionType.SUBSCRIBE -> ContextCompat.getDrawable(context, R.drawable.bg_subscribe)
        ActionType.LIKE -> ContextCompat.getDrawable(context, R.drawable.bg_like)
        ActionType.COMMENT -> ContextCompat.getDrawable(context, R.drawable.bg_comment)
    }

    override suspend fun getIconDrawable(actionType: ActionType): Drawable? = when (actionType) {
        ActionType.VIEW -> ContextCompat.getDrawable(context, R.drawable.ic_view)
        ActionType.SUBSCRIBE -> ContextCompat.getDrawable(context, R.drawable.ic_subscribe)
        ActionType.LIKE -> ContextCompat.getDrawable(context, R.drawable.ic_like)
        ActionType.COMMENT -> ContextCompat.getDrawable(context, R.drawable.ic_comment)
    }

    /**
     * Base rewards are stored as strings and parsed with toInt, so a non-numeric value throws
     * NumberFormatException. A missing key falls back to 10, 250, 20 or 250 in branch order, and a
     * stored "15" for VIEW yields 15.
     */
    override suspend fun getBaseReward(actionType: ActionType): Int = when (actionType) {
        ActionType.VIEW -> preferences.sharedPreferences.getString("VIEW_BASE_REWARD", null)?.toInt() ?: 10
        ActionType.SUBSCRIBE -> preferences.sharedPreferences.getString("SUBSCRIBE_BASE_REWARD", null)?.toInt() ?: 250
        ActionType.LIKE -> preferences.sharedPreferences.getString("LIKE_BASE_REWARD", null)?.toInt() ?: 20
        ActionType.COMMENT -> preferences.sharedPreferences.getString("COMMENT_BASE_REWARD", null)?.toInt() ?: 250
    }

    override suspend fun getBrowserEmailId(): String? {
        return this.preferences.sharedPreferences.getString("_browser_email_id_", null)
    }

    /** Stores the Google account email that getBrowserEmailId reads. */
    fun setBrowserEmailId(email: String?) {
        // Passing null removes the key, after which getBrowserEmailId returns null.
        preferences.sharedPreferences.edit().putString("_browser_email_id_", email).apply()
    }

    /**
     * This returns a color resource id, not a resolved color, so callers still need to resolve it,
     * for example with ContextCompat.getColor.
     */
    override suspend fun getColorRes(actionType: ActionType): Int = when (actionType) {
        ActionType.VIEW -> R.color.blue_700
        ActionType.SUBSCRIBE -> R.color.cyan_700
        ActionType.LIKE -> R.color.purple_700
        ActionType.COMMENT -> R.color.teal_700
    }

}
