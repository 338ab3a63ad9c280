/*
 * Gson-mapped upload settings: a logged flag, document types, email address, subject and message.
 * Each field is nullable, so absent JSON keys stay null.
 */
package it.melvaro.product.bean.network.responses

import com.google.gson.annotations.SerializedName

data class UploadDocumentsConfiguration(
    @SerializedName("isLoggedEnabled") var isLoggedEnabled: Boolean?,
    @SerializedName("docTypes") var docTypes: List<String>?,
    @SerializedName("email") var email: String?,
    @SerializedName("subject") var subject: String?,
    @SerializedName("message") var message: String?
) : BaseServiceDescriptorsMap() {

}
