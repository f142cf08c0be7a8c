/*
 * Pairs an optional Intent with the request code it answered.
 */
package com.velnonor.moneymaker.data.model

import android.content.Intent

data class ActivityResult(
    val intent: Intent?,
    val requestCode: Int
)
