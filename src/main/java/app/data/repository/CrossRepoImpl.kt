/*
 * Bundles the context, connectivity check and API service that FetchCrossPromotionBlock reaches
 * through public properties.
 */
package app.data.repository

import android.content.Context
import app.data.network.AuthApiService
import app.data.network.BaseRepository
import app.data.network.NetworkChecker

class CrossRepoImpl(
    val context: Context,
    val networkChecker: NetworkChecker,
    val remoteApi: AuthApiService
) : BaseRepository()
