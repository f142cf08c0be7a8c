package state

sealed class CampaignResult<T>(
    val data: T? = null,
    val message: String? = null
) {

    class SuccessState<T>(data: T) : CampaignResult<T>(data)

    class LoadingState<T>(data: T? = null) : CampaignResult<T>(data)

    /**
     * Passes no data or message to the base, so both read null; use error.
     */
    data class Error<T>(val error: String) : CampaignResult<T>()
}
