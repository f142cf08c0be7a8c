/*
 * Holds one JSON key/value string pair read by Gson, where either side may be null.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteConfig(
        @Expose
        @SerializedName("key")
        var key:String?,

        @Expose
        @SerializedName("value")
        var value:String?

)
