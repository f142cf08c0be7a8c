package bonus

import okhttp3.MultipartBody

/** The bonus claim form (category, transaction) that ReferClickListener builds. */
typealias BonusClaimRequest = MultipartBody
