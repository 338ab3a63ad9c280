package it.melvaro.product.events

import it.melvaro.product.bean.application.ConfigurationApplicationBean

/**
 * Posted on the EventBus when the app's configuration has been loaded.
 */
class ConfigurationEvent(val configuration: ConfigurationApplicationBean)
