package loader

import app.data.repository.FetchCrossPromotionBlock
import com.velnonor.moneymaker.ui.cross.CrossViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signal.Signal
import state.ApiResult
import state.Event

/**
 * Loads the cross promotions on IO and publishes them, or the error's message, to the view model;
 * loading ends either way.
 */
class CrossPromotionsLoader(private val viewModel: CrossViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { FetchCrossPromotionBlock(viewModel.crossRepository).invoke() }
        when (result) {
            is ApiResult.SignInSuccess -> {
                viewModel.mutablePromotions.value = Event(result.data)
                viewModel.mutableResult.value = Event(Signal)
            }
            is ApiResult.Failure -> viewModel.mutableMessage.value = Event(result.exception.message.toString())
        }
        viewModel.mutableLoading.value = Event(false)
    }
}
