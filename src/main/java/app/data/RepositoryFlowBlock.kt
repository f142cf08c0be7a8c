package app.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A flow body that emits whether the account holds the YouTube read-only permission.
 */
class RepositoryFlowBlock(private val repository: Repository) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emitAll(repository.authStatusUseCase())
    }
}
