package com.velnonor.moneymaker.data.model.request

import aa.c0_2
import aa.u_2

data class CampaignActionRequest(
    val id: c0_2,
    val type: c0_2,
    val token: c0_2?,
    val wasRejected: c0_2?,
    val screenshot: u_2.b_2?,
    val actionEmail: c0_2?,
    val comment: c0_2? = null
)
