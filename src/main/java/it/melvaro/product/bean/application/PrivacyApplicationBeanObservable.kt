package it.melvaro.product.bean.application

/**
 * The privacy choices the communication screen edits; its contacts follow the profile.
 */
class PrivacyApplicationBeanObservable : PrivacyApplicationBean() {

    /**
     * Takes the email and phone of the profile, keeping the choices made.
     */
    fun update(profile: ProfileApplicationBean) {
        communication = (communication ?: Communication()).also {
            it.email = profile.contactInfo?.email
            it.phone = profile.contactInfo?.phone
        }
    }

    companion object {
        enum class ValidationErrorEnum { EMAIL, PHONE_EMAIL }

        fun build(profile: ProfileApplicationBean): PrivacyApplicationBeanObservable =
            PrivacyApplicationBeanObservable().also { it.update(profile) }
    }
}
