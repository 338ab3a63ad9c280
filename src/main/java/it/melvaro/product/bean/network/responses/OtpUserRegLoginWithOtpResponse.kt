/*
 * Gson maps the JSON "user" object of a network response onto this bean's user field.
 */
package it.melvaro.product.bean.network.responses

import com.google.gson.annotations.SerializedName
import it.melvaro.product.bean.network.basebean.NetworkBean

/**
 * The user field stays null when the JSON has no "user" key.
 */
data class OtpUserRegLoginWithOtpResponse (
    @SerializedName("user")
    var user: OtpUserRegLoginWithOtpDataResponse? = null
) : NetworkBean
