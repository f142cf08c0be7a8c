package fraud

import com.velnonor.moneymaker.ui.fraud.FraudViewModel
import common.ApiResult
import common.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repository.UserInfoRequest
import s9.l0_2

class FetchUserInfoCoroutine(private val viewModel: FraudViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // UserInfoRequest runs in the l0_2.b context; its result resumes here.
        val result = withContext(l0_2.b, UserInfoRequest(viewModel.repository))
        when (result) {
            is ApiResult.SignInSuccess -> {
                viewModel.userInfo.i(Event(result.data))
            }

            is ApiResult.Failure -> {
                // 401 raises unauthorized, 404 reports nothing, other codes post the exception
                // message.
                when (result.code) {
                    401 -> {
                        viewModel.unauthorized.i(Event(Unit))
                    }

                    404 -> {
                        // Not found: nothing is reported
                    }

                    else -> viewModel.errorMessage.j(Event(result.exception.message.toString()))
                }
            }

            else -> Unit
        }
        // Loading is cleared after every outcome, including unmatched result types.
        viewModel.loading.j(Event(false))

    }
}
