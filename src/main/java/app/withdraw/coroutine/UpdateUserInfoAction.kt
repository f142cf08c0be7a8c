/*
 * Runs the user info update on the IO dispatcher, then turns the result into the view model's
 * one-shot events. A sign-in success raises a sign-in event, a failure is routed by status code,
 * and loading is set to false at the end.
 */
package app.withdraw.coroutine

import com.velnonor.moneymaker.data.model.request.UpdateUserRequest
import com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ApiResult
import state.Event

class UpdateUserInfoAction(
    private val viewModel: WithdrawViewModel,
    private val request: UpdateUserRequest
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.authRepository.updateUserInfo(request)
        }
        when (result) {
            is ApiResult.SignInSuccess -> {
                viewModel.signInEvent.value = Event(result.data)
            }
            is ApiResult.Failure -> {
                viewModel.loading.value = Event(false)
                // A 401 raises the unauthorized event. A 404 is dropped with no event. Any other
                // code publishes the text of the error's message.
                when (result.code) {
                    401 -> viewModel.unauthorizedEvent.value = Event(Unit)
                    404 -> {}
                    else -> viewModel.errorEvent.value = Event(result.error.message.toString())
                }
            }
        }
        viewModel.loading.value = Event(false)
    }
}
