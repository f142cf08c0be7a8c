package app.data.local

import android.app.Application
import app.data.FakeServer
import app.data.network.NetworkChecker
import app.data.prefs.PreferenceManager
import app.data.repository.AuthRepositoryBase
import app.data.repository.ConfigRepoImpl
import app.data.repository.FetchAppConfigBlock
import com.google.gson.Gson
import com.velnonor.moneymaker.data.model.UserResponse
import kotlinx.coroutines.runBlocking
import model.ActionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(context)
    private val rewards = RewardRepositoryImpl(prefs, context)

    @Test
    fun dailyLimitsAreOpenUntilTheSavedQuotaRunsOut() = runBlocking {
        assertEquals(listOf(true, true, true, true), ActionType.values().map { rewards.isLimitAvailable(it) })
        val user = Gson().fromJson(
            """{"youtube_profile": {"daily_rvq": 0, "daily_rsq": 2, "daily_rlq": 0, "daily_rmq": 1}}""",
            UserResponse::class.java
        )
        val server = FakeServer(context, prefs) { 500 to "" }
        AuthRepositoryBase(context, NetworkChecker(context), server.api, prefs).saveUserQuotas(user)
        assertEquals(listOf(false, true, false, true), ActionType.values().map { rewards.isLimitAvailable(it) })
    }

    @Test
    fun baseRewardsKeepTheirDefaultsUntilTheConfigSetsThem() = runBlocking {
        assertEquals(listOf(10, 250, 20, 250), ActionType.values().map { rewards.getBaseReward(it) })
        val server = FakeServer(context, prefs) {
            200 to """{"constants": [{"key": "LIKE_BASE_REWARD", "value": "35"}], "payment_methods": []}"""
        }
        FetchAppConfigBlock(ConfigRepoImpl(context, NetworkChecker(context), server.api, prefs)).invoke()
        assertEquals(listOf(10, 250, 35, 250), ActionType.values().map { rewards.getBaseReward(it) })
    }
}
