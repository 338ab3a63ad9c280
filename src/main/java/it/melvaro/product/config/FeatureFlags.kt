package it.melvaro.product.config

/**
 * A switch that turns one part of the app on or off. The values are fixed at build time.
 */
class FeatureFlags(private val enabled: Boolean) {

    fun isEnabled(): Boolean = enabled

    companion object {
        /**
         * The communication tab reloads the profile after the privacy data.
         */
        val instance = FeatureFlags(true)

        /**
         * The position screen shows the historical tab.
         */
        val historical = FeatureFlags(false)

        /**
         * The advance screen points to the incomplete claims' mandatory files.
         */
        val CHECKLIST_ON = FeatureFlags(true)

        private val flagMail = FeatureFlags(true)

        private val contactsCard = FeatureFlags(false)

        /**
         * The member may turn the e-mail communications on and off from the contacts tab.
         */
        fun isFlagMailEnabled(): Boolean = flagMail.isEnabled()

        /**
         * The contacts tab shows the extra card instead of the e-mail communications block.
         */
        fun isContactsCardEnabled(): Boolean = contactsCard.isEnabled()
    }
}
