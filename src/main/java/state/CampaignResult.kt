package state

sealed class CampaignResult<T>(
    val data: T? = null,
    val message: String? = null
) {

    class SuccessState<T>(data: T) : CampaignResult<T>(data)

    class LoadingState<T>(data: T? = null) : CampaignResult<T>(data)

    /**
     * Passes its message to the base, where callers read it.
     */
    class ErrorState<T>(message: String) : CampaignResult<T>(message = message)
}
