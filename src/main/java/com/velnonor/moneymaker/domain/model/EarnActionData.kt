/*
 * Holds one earning action's display data plus mutable state: enabled flag, action type, and
 * campaign details that stay null unless set.
 */
package com.velnonor.moneymaker.domain.model

import android.graphics.drawable.Drawable
import model.ActionType

data class EarnActionData(
    val icon: Drawable?,
    val background: Drawable?,
    val iconColor: Int,
    val title: String,
    val reward: String,
    var isEnable: Boolean,
    var campaignType: ActionType,
    var campaignData: CampaignData?=null
)
