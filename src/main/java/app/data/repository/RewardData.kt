package app.data.repository

import com.velnonor.moneymaker.data.model.response.PromotionResponse

/** One cross-promotion as getRewardList returns it. */
typealias RewardData = PromotionResponse
