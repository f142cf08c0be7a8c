package domain.campaign

import com.velnonor.moneymaker.domain.repository.LocalRepository

/**
 * Holds the local repository that isUpdateData asks about updates.
 */
class IsUpdateDataUseCase (
    val localRepo: LocalRepository
)
