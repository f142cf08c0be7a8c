package app.data.repository

import android.content.Context
import network.AuthApiService
import network.BaseRepository
import network.NetworkChecker
import preferences.PreferenceManager

/**
 * Holds dependencies only. FetchAppConfigBlock reads them through these public properties.
 */
class ConfigRepoImpl(
    val context: Context,
    val networkChecker: NetworkChecker,
    val remoteApi: AuthApiService,
    val prefs: PreferenceManager
) : BaseRepository(){

}
