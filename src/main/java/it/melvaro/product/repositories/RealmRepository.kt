package it.melvaro.product.repositories

import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.network.api.endpoint.Endpoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The local store: the last bean each operation delivered, kept in memory. Every instance reads
 * and writes the same store.
 */
@ApplicationScope
class RealmRepository @Inject constructor() {

    fun save(endpoint: Endpoint, bean: ApplicationBean) {
        store[endpoint] = bean
    }

    fun get(endpoint: Endpoint): ApplicationBean? = store[endpoint]

    fun clear() = store.clear()

    companion object {
        private val store = ConcurrentHashMap<Endpoint, ApplicationBean>()
    }
}
