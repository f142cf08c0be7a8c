/*
 * Gives AuthLocalDataSource the API service and BaseRepository helpers; declares no members.
 */
package datasource

import app.data.network.AuthApiService
import app.data.network.BaseRepository

class RemoteDataSourceDelegate (
    private val api: AuthApiService,
) : BaseRepository(), AuthLocalDataSource
