/*
 * Runs the user-info request through the view model's repository and turns the outcome into
 * one-shot Event values on the view model's observable fields. Success sets userInfo, and an
 * unauthorized failure sets unauthorized. Other failures post the exception message, except 404,
 * which posts nothing. Loading is then cleared.
 */
package fraud

import com.velnonor.moneymaker.ui.fraud.FraudViewModel
import state.ApiResult
import state.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repository.UserInfoRequest
import kotlinx.coroutines.Dispatchers

class FetchUserInfoCoroutine(private val viewModel: FraudViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // UserInfoRequest runs on the IO dispatcher; its result resumes here.
        val result = withContext(Dispatchers.IO, UserInfoRequest(viewModel.repository))
        when (result) {
            is ApiResult.SignInSuccess -> {
                viewModel.userInfo.value = Event(result.data)
            }

            is ApiResult.Failure -> {
                // Failures are told apart only by their HTTP-style code, so 401 and 404 each get
                // their own branch.
                when (result.code) {
                    401 -> {
                        viewModel.unauthorized.value = Event(Unit)
                    }

                    404 -> {
                        // Not found: nothing is reported
                    }

                    else -> viewModel.errorMessage.value = Event(result.exception.message.toString())
                }
            }

            else -> Unit
        }
        // This runs after every branch, including ignored result types, so the spinner stops even
        // when nothing else is posted.
        viewModel.loading.value = Event(false)

    }
}
