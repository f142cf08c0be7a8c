/*
 * Declares the suspend operations the rewards code calls for each ActionType (display resources,
 * base reward, limit check), together with Google scope handling, a one-shot campaign flag, a
 * stored email and an amount upload body.
 */
package app.data.local

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import model.ActionType
import okhttp3.RequestBody

interface RewardRepository {
    suspend fun getColorRes(actionType: ActionType): Int
    suspend fun getBackgroundDrawable(actionType: ActionType): Drawable?
    suspend fun getIconDrawable(actionType: ActionType): Drawable?
    suspend fun getBaseReward(actionType: ActionType): Int

    suspend fun isLimitAvailable(actionType: ActionType): Boolean

    /**
     * Returns the flag's value and clears it in the same call.
     */
    suspend fun consumeCampaignFetchFlag(): Boolean
    suspend fun getBrowserEmailId(): String?
    suspend fun hasRequiredScopes(): Boolean
    suspend fun requestScopes(fragment: Fragment)
    suspend fun signInSilently()
    suspend fun postAmount(amount: String): RequestBody
    suspend fun getLabel(actionType: ActionType): String
}
