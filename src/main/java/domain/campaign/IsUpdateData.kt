package domain.campaign

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits needsUpdate's answer. Any exception yields false rather than an error.
 */
suspend fun FlowCollector<Boolean>.isUpdateData(useCase: IsUpdateDataUseCase) {
    try {
        val isUpdate = useCase.localRepo.needsUpdate()
        emit(isUpdate)
    } catch (e: Exception) {
        emit(false) // If an error occurs, we assume an update is not needed
    }
}
