/*
 * Gives a list of PromotionResponse items a concrete, named type.
 */
package com.velnonor.moneymaker.data.model

import com.velnonor.moneymaker.data.model.response.PromotionResponse

    class CrossPromotions: ArrayList<PromotionResponse>() {
    }
