package app.data.repository

import com.google.gson.Gson
import com.social.takar_machine.R
import com.velnonor.moneymaker.data.model.WithdrawResponse
import com.velnonor.moneymaker.data.model.response.DashboardResponse
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import datasource.BillingDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class BillingRepoImplTest {
    private fun repository(json: String) = BillingRepoImpl(object : BillingDataSource {
        override suspend fun postWithdrawRequest(withdrawRequestBody: RequestBody) = throw UnsupportedOperationException()
        override suspend fun getWithdrawResponse() = Gson().fromJson(json, Array<WithdrawResponse>::class.java).toList()
        override suspend fun getDashboardResponse() = Gson().fromJson(json, DashboardResponse::class.java)
    })

    @Test
    fun withdrawsShowTheirStateAndLocalDateTime() = runBlocking {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val (paid, unknown) = repository(
                """[{"amount": 50.0, "state": "paid", "currency": {"code": "BDT"}, "created_date": "2024-03-05T14:07:09.000000+0000"},
                   {"amount": 20.0, "state": "on_hold", "currency": {"code": "BDT"}, "created_date": "yesterday"}]"""
            ).getWithdrawData()
            assertEquals(WithdrawData("BDT", "50.0", "Paid", R.drawable.bg_completed, "05-03-2024 14:07:09"), paid)
            assertEquals(WithdrawData("BDT", "20.0", "", R.drawable.bg_pending, " "), unknown)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun dashboardJoinsTheNameAndDefaultsAMissingPaymentMethod() = runBlocking {
        val dashboard = repository(
            """{"user_info": {"first_name": "Rahim", "last_name": "Uddin", "email": "r@example.com",
                 "billing_profile": {"phone_number": "01700000000"},
                 "youtube_profile": {"unsubscribe_ratio": 0.25, "unsubscribe_count": 3}},
               "currency_code": "BDT", "cash": 12.5, "approved_amount": 1, "pending_amount": 2, "paid_amount": 3}"""
        ).getDashboardData()
        assertEquals(
            DashboardData(null, "Rahim Uddin", "r@example.com", "01700000000", "", 0, "BDT", "12.5", "1.0", "2.0", "3.0", "0.25", "3"),
            dashboard
        )
    }
}
