/*
 * Declares the Retrofit endpoints the repositories call. Each suspend function makes one HTTP
 * request and returns the parsed body. On a non-2xx status Retrofit throws HttpException, which
 * BaseRepository.apiCall turns into ApiException2. Paths carry no leading slash, so they resolve
 * under the base URL.
 */
package app.data.network

import app.data.repository.RewardData
import bonus.BonusClaimRequest
import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.data.model.WithdrawResponse
import com.velnonor.moneymaker.data.model.request.AuthRequest
import com.velnonor.moneymaker.data.model.request.UpdateUserRequest
import com.velnonor.moneymaker.data.model.response.AppConfigResponse
import com.velnonor.moneymaker.data.model.response.AuthResponse
import com.velnonor.moneymaker.data.model.response.CampaignActionResponse
import com.velnonor.moneymaker.data.model.response.CampaignResponse
import com.velnonor.moneymaker.data.model.response.DashboardResponse
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import com.velnonor.moneymaker.data.model.response.WithdrawRequestResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The backend's REST API, relative to the base URL (which ends in "api/"). Every call but
 * serverSignIn and getAppConfig needs the stored token; RequestInterceptor adds it to every
 * request once one is stored.
 */
interface AuthApiService {

    @POST("auth/google/")
    suspend fun serverSignIn(@Body request: AuthRequest): AuthResponse

    /**
     * Reading, patching and claimBonus all return UserResponse, so a caller can refresh the
     * profile from whichever of them it made.
     */
    @GET("user/")
    suspend fun fetchUser(): UserResponse

    @PATCH("user/")
    suspend fun updateUser(@Body request: UpdateUserRequest): UserResponse

    @POST("bonus/claim/")
    suspend fun claimBonus(@Body request: BonusClaimRequest): UserResponse

    @GET("config/")
    suspend fun getAppConfig(): AppConfigResponse

    /**
     * RewardData is an alias of PromotionResponse, so the list holds promotion responses.
     */
    @GET("promotions/")
    suspend fun getRewardList(): ArrayList<RewardData>

    /**
     * The caller builds the body (WithdrawRequestBlock gets it from postAmount), so this
     * declaration fixes neither its fields nor its content type.
     */
    @POST("withdraw/")
    suspend fun postWithdrawRequest(@Body body: RequestBody): WithdrawRequestResponse

    @GET("withdraw/")
    suspend fun getWithdrawResponse(): List<WithdrawResponse>

    @GET("dashboard/")
    suspend fun getDashboardResponse(): DashboardResponse

    @GET("campaigns/fraud/")
    suspend fun getFraudCampaigns(): List<CampaignResponse>

    /**
     * The type is sent as a query parameter on campaigns/next/.
     */
    @GET("campaigns/next/")
    suspend fun getCampaignItem(@Query("type") type: String): CampaignResponse

    /**
     * Each part is sent as a form field of a multipart request. id and type are not nullable;
     * Retrofit leaves out a null part, so any of the last four parts may be absent from a request.
     */
    @Multipart
    @POST("campaigns/action/")
    suspend fun postCampaignAction(
        @Part("id") id: RequestBody,
        @Part("type") type: RequestBody,
        @Part("token") token: RequestBody?,
        @Part("was_rejected") wasRejected: RequestBody?,
        @Part("action_email") actionEmail: RequestBody?,
        @Part("comment") comment: RequestBody?
    ): CampaignActionResponse

    @GET("transactions/")
    suspend fun getTransactions(): TransactionResponse
}
