/*
 * Checks the repositories and use cases taken from the app's graph against the stub server that
 * ServerTest runs, with Robolectric supplying the Android context. Most tests sign in first and
 * then call use cases that return flows, reading each flow with first, last, single or toList to
 * pick the emission they check. The rewards test starts its own server from an edited seed and
 * points the app at it through a system property. The time-zone test restores the default zone in
 * finally. The last test needs no server: it feeds BillingRepoImpl and TimelineAdapter one
 * hand-built withdrawal and transaction.
 */
package app.data

import android.net.ConnectivityManager
import android.widget.FrameLayout
import app.data.repository.BillingRepoImpl
import app.data.repository.FetchAppConfigBlock
import com.google.gson.Gson
import com.social.takar_machine.R
import com.velnonor.moneymaker.ServerTest
import com.velnonor.moneymaker.data.model.Transaction
import com.velnonor.moneymaker.data.model.WithdrawResponse
import com.velnonor.moneymaker.domain.model.DashboardData
import datasource.BillingDataSource
import domain.billing.BillingDataUseCase
import domain.billing.BillingHistoryUseCase
import domain.billing.WithdrawUseCase
import domain.campaign.CampaignActionUseCase
import domain.campaign.CampaignDataUseCase
import domain.local.LocalDataUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.ActionType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import state.ApiResult
import state.CampaignResult
import timeline.TimelineAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/** The data and domain layer as the app's graph joins it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : ServerTest() {
    /**
     * These are getters, so every access asks the graph again instead of keeping one instance for
     * the whole test.
     */
    private val local get() = graph.localRepository.get()
    private val campaigns get() = graph.campaignRepository.get()
    private val billing get() = graph.billingRepository.get()

    @Test
    fun signInCampaignActionAndWithdrawRequest() = runBlocking {
        signIn("alice@example.com", "auth-code-alice")
        // last() waits for the flow to complete and keeps only its final emission, whose data
        // holds the served campaign.
        val campaign = CampaignDataUseCase(campaigns, local)(ActionType.LIKE).last().data!!
        // single() fails unless the action flow emits exactly one result.
        val action = CampaignActionUseCase(local, campaigns)(campaign, campaign.type).single().data!!
        assertEquals(301 to "accepted", campaign.id to action.actionState)
        // Alice's seeded 60000 coins plus the like reward of 20 that the seed config sets (see the
        // earn list below).
        assertEquals(60000 + 20, action.userResponse.billingProfile.coins)
        // The amount goes in as a string, and the single emission's data is the server's text.
        assertEquals("Your withdrawal request was received.", WithdrawUseCase(local, billing)("500").single().data)
        // The first history entry is the request just made, so the history lists the newest first.
        assertEquals("Pending", BillingHistoryUseCase(billing)().last().data!!.first().state)
    }

    @Test
    fun failuresCarryTheServerStatusAndMessageOrMinusOneOffline() = runBlocking {
        val auth = graph.authRepositoryBase.get()
        // Without a signed-in token the call fails, and the cast fails the test if anything else
        // comes back.
        val unauthorized = auth.fetchUserInfo() as ApiResult.Failure
        assertEquals(401, unauthorized.code)
        // The server's message is kept and the status is appended after a line break as "Error
        // Code: 401".
        assertEquals("Authentication credentials were not provided.\nError Code: 401", unauthorized.error.message)
        signIn("alice@example.com", "auth-code-alice")
        // A bonus claim for transaction 999, which the server answers with 404.
        val claim = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("transaction", "999").build()
        assertEquals(404, (auth.claimBonus(claim) as ApiResult.Failure).code)
        // With no active network the repository reports code -1 instead of sending the request.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(-1, (auth.fetchUserInfo() as ApiResult.Failure).code)
        val offline = RuntimeEnvironment.getApplication().getString(R.string.msg_network_error)
        // Offline, the history flow emits twice: first with no message, then with the app's
        // network-error string.
        assertEquals(listOf(null, offline), BillingHistoryUseCase(billing)().toList().map { it.message })
    }

    @Test
    fun rewardsAndDailyLimitsKeepTheirDefaultsUntilConfigAndUserInfoStoreThem() = runBlocking {
        // A server whose config says 35 for a like, started before the app makes any call.
        server.stop()
        // The replace matches the literal text, so a seed with different spacing is copied
        // unchanged and the checks on 35 below fail.
        val seed = File("target/seed-like-35.json")
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"LIKE_BASE_REWARD\", \"value\": \"20\"", "\"LIKE_BASE_REWARD\", \"value\": \"35\""))
        // The property is read while the new server starts and is cleared in finally, even if
        // start throws, so it does not reach later tests.
        System.setProperty("stub.seed", seed.path)
        try {
            server = StubServer.start(0)
        } finally {
            System.clearProperty("stub.seed")
        }
        // Set only after start, since the new server's URL is known only then.
        System.setProperty("rewards.api.baseUrl", server.url())
        val earn = LocalDataUseCase(local)
        // The seed now says 35 for a like, yet before the config is fetched the list still shows
        // the defaults in the order view, subscribe, like, comment.
        assertEquals(listOf("10", "250", "20", "250"), earn().first().map { it.reward })
        assertTrue(earn().first().all { it.isEnable })
        // SignInSuccess is the success case of ApiResult here, and it is returned once the config
        // has been fetched and stored.
        assertTrue(FetchAppConfigBlock(graph.configRepository.get()).invoke() is ApiResult.SignInSuccess)
        // Carol has used up every quota: the server refuses until her user info is stored, then the app does
        signIn("carol@example.com", "auth-code-carol")
        val like = CampaignDataUseCase(campaigns, local)
        // With no quotas stored yet, the request reaches the server, which refuses it with 403.
        assertEquals("You have used up today's like limit. Come back tomorrow.\nError Code: 403", like(ActionType.LIKE).last().message)
        // Storing Carol's user info stores her used-up quotas, so the like reward now shows the
        // config's 35 and every action is disabled.
        graph.authRepositoryBase.get().fetchUserInfo()
        assertEquals(listOf("10" to false, "250" to false, "35" to false, "250" to false), earn().first().map { it.reward to it.isEnable })
        // Now the use case answers from the stored quota: one emission carrying the action type's
        // own message and no server status.
        assertEquals(listOf(ActionType.LIKE.message), like(ActionType.LIKE).toList().map { it.message })
    }

    @Test
    fun dashboardAndWithdrawHistoryShowStatesAmountsAndLocalDates() = runBlocking {
        val zone = TimeZone.getDefault()
        // Dates are formatted in the default zone, so the zone is fixed for this test and restored
        // in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"))
        try {
            signIn("alice@example.com", "auth-code-alice")
            val history = BillingHistoryUseCase(billing)().last().data!!
            // The server's states become capitalised labels, and both accepted and paid use the
            // completed background.
            assertEquals(listOf("Accepted" to R.drawable.bg_completed, "Paid" to R.drawable.bg_completed), history.map { it.state to it.background })
            val shown = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(history[1].dateTime)!!.time
            // The shown time must lie within one minute of now minus 20 days (20 × 86,400,000 ms).
            // If the check fails, the shown text becomes the assertion's message.
            assertTrue(history[1].dateTime, abs(System.currentTimeMillis() - 20 * 86_400_000L - shown) < 60_000)
            // The picture URL swaps "api/" in the server URL, so a base ending in /api/ becomes
            // /pictures/users/alice.png. Amounts are strings with one decimal.
            assertEquals(
                DashboardData(server.url().replace("api/", "pictures/users/alice.png"), "Alice Rahman", "alice@example.com", "01711000001", "bKash", 1,
                    "BDT", "600.0", "1000.0", "0.0", "500.0", "66.67", "2"),
                BillingDataUseCase(billing)().last().data
            )
            signIn("bob@example.com", "auth-code-bob")
            val bob = BillingDataUseCase(billing)().last().data!!
            // Bob has no payment method: the type comes back empty and the id 0.
            assertEquals("" to 0, bob.paymentType to bob.paymentId)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun serverTimesWithMicrosecondsShowTheirOwnSecond() = runBlocking {
        val created = "2024-05-01T10:20:30.999999+0000"
        // The expected text keeps second 30. Reading ".999999" as milliseconds would give 999,999
        // ms, about 16 min 40 s later, and rounding would give second 31.
        val shown = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Date.from(Instant.parse("2024-05-01T10:20:30Z")))
        val withdraws = Gson().fromJson("[{\"amount\":500,\"state\":\"paid\",\"currency\":{\"code\":\"BDT\"},\"created_date\":\"$created\"}]", Array<WithdrawResponse>::class.java)
        // Only getWithdrawResponse answers; the other two throw, so the check below passes only if
        // getWithdrawData calls no other method.
        val source = object : BillingDataSource {
            override suspend fun postWithdrawRequest(withdrawRequestBody: RequestBody) = throw UnsupportedOperationException()
            override suspend fun getWithdrawResponse() = withdraws.toList()
            override suspend fun getDashboardResponse() = throw UnsupportedOperationException()
        }
        assertEquals(shown, BillingRepoImpl(source).getWithdrawData().single().dateTime)
        val timeline = TimelineAdapter()
        // The same microsecond time is used for both date fields, so the timeline's row must show
        // the same second.
        timeline.transactions = listOf(Transaction(1, "view", "credit", 10, null, created, created))
        // A FrameLayout serves as the parent so the row can be inflated with layout params; view
        // type 0.
        val row = timeline.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        timeline.onBindViewHolder(row, 0)
        assertEquals(shown, row.binding.textTime.text.toString())
    }
}
