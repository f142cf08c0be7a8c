/*
 * Groups OkHttp bodies and an optional file part describing one campaign action, with no Gson
 * keys.
 */
package com.velnonor.moneymaker.data.model.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Only id and type are required; comment defaults to null, so callers may omit it.
 */
data class CampaignActionRequest(
    val id: RequestBody,
    val type: RequestBody,
    val token: RequestBody?,
    val wasRejected: RequestBody?,
    val screenshot: MultipartBody.Part?,
    val actionEmail: RequestBody?,
    val comment: RequestBody? = null
)
