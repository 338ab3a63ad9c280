package it.melvaro.product.repositories

import android.os.Build
import androidx.lifecycle.LiveData
import it.melvaro.product.bean.application.ConfigurationApplicationBean
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.network.api.Operation
import javax.inject.Inject

/**
 * The fund's configuration of the app.
 */
@ApplicationScope
class ConfigurationRepository @Inject constructor() : BaseRepository() {

    /**
     * The loaded configuration turns the second factor on, and the device has the key store it
     * needs (Android 6.0).
     */
    val isTwoFaEnabledAndSupported: Boolean
        get() = (realmRepository.get(Operation.CONFIGURATION) as? ConfigurationApplicationBean)?.twoFaEnabled == true &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun loadConfiguration(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.CONFIGURATION, onStart, onStop, onError)
}
