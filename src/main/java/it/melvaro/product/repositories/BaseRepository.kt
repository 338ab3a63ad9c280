package it.melvaro.product.repositories

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.ModelAssociation
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.network.api.Operation
import it.melvaro.product.retrofit.interceptors.CustomInterceptor
import it.melvaro.product.utils.ErrorCode
import it.previnet.fondapi.R
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the request of an operation off the main thread. The body is read by the parser of the
 * operation's ModelAssociation, the network bean becomes the association's application bean and
 * a copy of it is kept in RealmRepository.
 */
@ApplicationScope
open class BaseRepository @Inject constructor() {

    val realmRepository = RealmRepository()

    /**
     * onStart runs on the main thread before the request and onStop after it; then the bean is
     * posted, or onError gets the ErrorBean. into replaces the association's application bean
     * class with a class of the same fields.
     */
    fun request(
        operation: Operation,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onError: (ErrorBean) -> Unit,
        body: Any? = null,
        into: KClass<out ApplicationBean>? = null
    ): LiveData<ApplicationBean> = enqueue(onStart, onStop, onError) { call(operation, body, into) }

    /**
     * Runs work off the main thread, then onStop and either onError or the posting of the bean and
     * onResult on the main thread.
     */
    protected fun enqueue(
        onStart: () -> Unit,
        onStop: () -> Unit,
        onError: (ErrorBean) -> Unit,
        onResult: (ApplicationBean) -> Unit = {},
        work: () -> ApplicationBean
    ): LiveData<ApplicationBean> {
        val data = MutableLiveData<ApplicationBean>()
        if (Looper.myLooper() == Looper.getMainLooper()) onStart() else Handler(Looper.getMainLooper()).post(onStart)
        executor.execute {
            val bean = work()
            Handler(Looper.getMainLooper()).post {
                onStop()
                if (bean is ErrorBean) {
                    onError(bean)
                } else {
                    data.value = bean
                    onResult(bean)
                }
            }
        }
        return data
    }

    /**
     * Sends the request on the calling thread. A failure comes back as an ErrorBean: the HTTP
     * status and the message codes of the error body, or an ErrorCode when there is no answer (with
     * the NETWORK_ERROR message) or it cannot be read.
     */
    protected fun call(operation: Operation, body: Any? = null, into: KClass<out ApplicationBean>? = null): ApplicationBean {
        val association = ModelAssociation.modelAssociationMap[operation]!!
        val requestBody = if (operation.method == "GET") null else gson.toJson(body ?: emptyMap<String, String>()).toRequestBody(json)
        val request = Request.Builder()
            .url(ProductAppApplication.instance.getString(R.string.base_url) + operation.path)
            .method(operation.method, requestBody)
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    ErrorBean(response.code, runCatching { gson.fromJson(text, ErrorBody::class.java).messageCodeList }.getOrNull().orEmpty())
                } else {
                    val networkBean = association.parser.createInstance().parse(gson, association, text)
                    val bean = gson.fromJson(gson.toJsonTree(networkBean), (into ?: association.applicationBeanClass).java)
                    realmRepository.save(operation, bean)
                    bean
                }
            }
        } catch (e: IOException) {
            ErrorBean(ErrorCode.NETWORK_ERROR.code, listOf(ErrorBean.Companion.ERRORCODEMESSAGE.NETWORK_ERROR.code))
        } catch (e: Exception) {
            ErrorBean(ErrorCode.PARSE_ERROR.code)
        }
    }

    private class ErrorBody(val messageCodeList: List<String>? = null)

    companion object {
        private val gson = Gson()
        private val json = "application/json; charset=utf-8".toMediaType()
        private val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(CustomInterceptor()).build() }
        private val executor = Executors.newCachedThreadPool()
    }
}
