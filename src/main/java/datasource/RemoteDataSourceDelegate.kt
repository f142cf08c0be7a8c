package datasource

import remote.AuthApiService
import remote.BaseRepository

/**
 * Declares no members of its own beyond the api property.
 */
class RemoteDataSourceDelegate (
    private val api: AuthApiService,
) : BaseRepository(), AuthLocalDataSource
