/*
 * Gson maps the profile JSON onto the nested holder types, and the two @SerializedName annotations
 * bind the FromDb properties to the keys newsLetterAttachment and privacyAttachments. Parcelling
 * reuses that same mapping: writeToParcel writes one string and CREATOR reads it back. A property
 * renamed without @SerializedName changes the key Gson expects, so server JSON under the old key
 * would no longer fill it.
 */
package it.melvaro.product.bean.application

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The member's profile. The attachments come with it and are kept with the stored copy of the
 * profile, hence the FromDb names. Parcelled as its JSON text.
 */
class ProfileApplicationBean(
    var flagMail: Boolean? = null,
    var personalInfo: PersonalInfo? = null,
    var addressInfo: AddressInfo? = null,
    var mailingAddressInfo: AddressInfo? = null,
    var contactInfo: ContactInfo? = null,
    var credential: Credential? = null,
    var subscriptionInfo: SubscriptionInfo? = null,
    var jobInfo: JobInfo? = null,
    @SerializedName("newsLetterAttachment")
    var newsLetterAttachmentFromDb: AttachmentApplicationBean? = null,
    @SerializedName("privacyAttachments")
    var privacyAttachmentFromDb: List<AttachmentApplicationBean>? = null
) : ApplicationBean, Parcelable {

    /**
     * Dates such as birthDate stay as strings just as the JSON gives them; nothing here parses
     * them.
     */
    class PersonalInfo(
        var name: String? = null,
        var surname: String? = null,
        var fiscalCode: String? = null,
        var birthDate: String? = null,
        var birthPlace: String? = null
    )

    /**
     * Serves both addressInfo and mailingAddressInfo, so a change here alters both addresses.
     */
    class AddressInfo(
        var address: String? = null,
        var zipCode: String? = null,
        var city: String? = null,
        var provinceCode: String? = null,
        var nation: String? = null
    )

    /**
     * PrivacyApplicationBeanObservable.update copies email and phone from here into its
     * Communication.
     */
    class ContactInfo(
        var email: String? = null,
        var phone: String? = null
    )

    /**
     * passwordLastChange is kept as text, with no parsing done here.
     */
    class Credential(
        var username: String? = null,
        var passwordLastChange: String? = null
    )

    /**
     * active is false once the membership has ended; editable tells whether the member may change
     * the profile from the app.
     */
    class SubscriptionInfo(
        var subscriptionNumber: String? = null,
        var subscriptionDate: String? = null,
        var investmentLine: String? = null,
        var active: Boolean? = null,
        var editable: Boolean? = null,
        var ancillaryCoverages: List<AncillaryCoverage>? = null
    )

    /**
     * One entry of SubscriptionInfo.ancillaryCoverages; startDate is kept as text.
     */
    class AncillaryCoverage(
        var name: String? = null,
        var startDate: String? = null
    )

    /**
     * hiringDate is kept as text, like every date in this profile.
     */
    class JobInfo(
        var company: String? = null,
        var contractType: String? = null,
        var hiringDate: String? = null
    )

    /**
     * Writes the whole object graph, nested holders included, as a single Gson string; flags are
     * not used, and createFromParcel must read exactly this one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        /**
         * A fresh default Gson leaves null properties out of the JSON, so they come back null on
         * reading.
         */
        dest.writeString(Gson().toJson(this))
    }

    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android looks up for Parcelable
     * types.
     */
    companion object CREATOR : Parcelable.Creator<ProfileApplicationBean> {
        /**
         * Reads back the one string writeToParcel wrote and rebuilds the profile with a new Gson.
         */
        override fun createFromParcel(source: Parcel): ProfileApplicationBean =
            Gson().fromJson(source.readString(), ProfileApplicationBean::class.java)

        /**
         * Arrays of empty slots, as the Creator contract asks for.
         */
        override fun newArray(size: Int): Array<ProfileApplicationBean?> = arrayOfNulls(size)
    }
}
