package it.melvaro.product.helpers.checks

import it.melvaro.product.bean.application.ProfileApplicationBean

object ProfileBeanChecks {
    /**
     * The membership has not ended.
     */
    fun isActiveUser(bean: ProfileApplicationBean): Boolean = bean.subscriptionInfo?.active == true

    /**
     * An active member whose profile the fund lets them change from the app.
     */
    fun canEditProfile(bean: ProfileApplicationBean): Boolean =
        isActiveUser(bean) && bean.subscriptionInfo?.editable == true

    /**
     * The personal data, the address and a way to reach the member are all known.
     */
    fun isComplete(bean: ProfileApplicationBean): Boolean =
        bean.personalInfo != null && bean.addressInfo != null &&
            !(bean.contactInfo?.email.isNullOrBlank() && bean.contactInfo?.phone.isNullOrBlank())
}
