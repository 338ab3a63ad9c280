package it.melvaro.product.alerts

import it.melvaro.product.bean.application.AlertApplicationBean
import it.melvaro.product.bean.application.ConfigurationApplicationBean
import it.melvaro.product.repositories.ConfigurationRepository
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.utils.DialogUtils

/**
 * The configuration's notices, shown as dialogs.
 */
object ConfigurationDialogs {

    /**
     * Shows every alert of the configuration whose opening condition is the given one.
     */
    fun showAlerts(
        activity: MainActivity,
        configurationRepository: ConfigurationRepository,
        configuration: ConfigurationApplicationBean,
        fingerprintEnabled: Boolean,
        openingCondition: AlertApplicationBean.OPENINGCONDITION
    ) {
        configuration.alerts.orEmpty()
            .filter { it.openingCondition == openingCondition.name }
            .forEach { DialogUtils.buildMessageDialog(activity, it.title.orEmpty(), it.message.orEmpty()).show() }
    }
}
