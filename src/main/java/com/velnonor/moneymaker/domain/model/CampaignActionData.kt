/*
 * Pairs a UserResponse with a mutable action state string.
 */
package com.velnonor.moneymaker.domain.model

import com.velnonor.moneymaker.data.model.UserResponse

data class CampaignActionData(
    var userResponse: UserResponse,
    var actionState: String,
)
