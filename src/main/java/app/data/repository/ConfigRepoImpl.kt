/*
 * Holds the context, connectivity check, API service and preferences that FetchAppConfigBlock
 * reads through public properties; it declares no methods of its own.
 */
package app.data.repository

import android.content.Context
import app.data.network.AuthApiService
import app.data.network.BaseRepository
import app.data.network.NetworkChecker
import app.data.prefs.PreferenceManager

class ConfigRepoImpl(
    val context: Context,
    val networkChecker: NetworkChecker,
    val remoteApi: AuthApiService,
    val prefs: PreferenceManager
) : BaseRepository(){

}
