package it.melvaro.product.common

import android.util.Log

/**
 * The app's usage events. The app sends them to no analytics service: each one is logged under
 * the "Analytics" tag.
 */
object Analytics {

    enum class Event {
        APP_MIGRATED_LOGIN_SUCCESS,
        APP_MIGRATED_LOGIN_FAILURE,
        SMART_LOCK_SAVED
    }

    fun trackEvent(analyticsManager: Any, event: Event) {
        Log.i("Analytics", event.name)
    }
}
