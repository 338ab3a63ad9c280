package it.melvaro.product.repositories

import androidx.lifecycle.LiveData
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.network.api.Operation
import javax.inject.Inject

/**
 * Changes to the member's profile.
 */
@ApplicationScope
class ProfileEditRepositiory @Inject constructor() : BaseRepository() {

    /**
     * Sends the flag-mail choice, then reads the profile again: onResult gets the updated
     * ProfileApplicationBean, or the ErrorBean of the first request that failed.
     */
    fun putFlagMail(
        onStart: () -> Unit,
        onResult: (ApplicationBean) -> Unit,
        params: Map<String, String>
    ): LiveData<ApplicationBean> = enqueue(onStart, {}, onResult, onResult) {
        call(Operation.FLAG_MAIL, params).let { if (it is ErrorBean) it else call(Operation.PROFILE) }
    }
}
