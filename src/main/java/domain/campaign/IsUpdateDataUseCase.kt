/*
 * Exposes isUpdateData as a cold Flow of Boolean. Each collection asks the local repository
 * whether an update is needed and yields false if that check throws.
 */
package domain.campaign

import domain.repository.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsUpdateDataUseCase (
    val localRepo: LocalRepository
) {
    operator fun invoke(): Flow<Boolean> = flow { isUpdateData(this@IsUpdateDataUseCase) }
}
