package domain.local

import com.velnonor.moneymaker.domain.model.EarnActionData
import domain.repository.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the four earn actions with their rewards and whether today's limit is left.
 */
class LocalDataUseCase(val localRepo: LocalRepository) {
    operator fun invoke(): Flow<List<EarnActionData>> = flow { emit(localRepo.getEarnActionData()) }
}
