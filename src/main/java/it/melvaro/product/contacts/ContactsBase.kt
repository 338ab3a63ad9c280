/*
 * Loads the fund's contact data through UserRepository and binds it to three RecyclerViews.
 * Subclasses supply the rows of each list; this class decides when to fetch and gives each list a
 * vertical LinearLayoutManager and a new ContactsAdapter. When no fetch is needed, loadContacts
 * returns BaseViewModel's appCache LiveData, so callers observe a LiveData either way.
 */
package it.melvaro.product.contacts

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ContactApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.contacts.ContactsAdapter
import it.melvaro.product.ui.contacts.ContactsAdapter.ContactItem
import javax.inject.Inject

/**
 * Loads the fund's contact data; the subclass turns it into the rows of the three lists.
 */
abstract class ContactsBase(application: Application) : BaseViewModel(application) {

    /**
     * Filled by injectDependencies, which BaseViewModel runs at construction.
     */
    @Inject
    lateinit var userRepository: UserRepository

    abstract fun buildContactItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem>

    abstract fun buildCallCenterItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem>

    abstract fun buildNoItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem>

    /**
     * A fetch starts only when the cache is empty or a reload is forced, and no other one runs.
     */
    fun loadContacts(forced: Boolean): LiveData<ApplicationBean> =
        if ((appCache.value == null || forced) && isLoading.value == false) {
            // Reached only when the cache is empty or a reload is forced, and isLoading is exactly
            // false; a null isLoading counts as busy.
            execute {
                // On error, the message shown offers a retry that forces a reload.
                userRepository.getContacts(
                    { showLoading() },
                    { hideLoading() },
                    { error -> showRetrofitError(statusBean = error) { loadContacts(true) } }
                )
            }
        } else {
            // Example: with cached data and forced false, or while a load is running, appCache is
            // returned unchanged and no request is made.
            appCache
        }

    /**
     * Each call rebuilds all three adapters, and the view must contain all three list ids.
     */
    fun bindContacts(activity: BaseActivity<*>, view: View, bean: ContactApplicationBean) {
        bindList(view.findViewById(ViewIds.contacts_list), buildContactItems(activity, bean))
        bindList(view.findViewById(ViewIds.contacts_call_center_list), buildCallCenterItems(activity, bean))
        bindList(view.findViewById(ViewIds.contacts_no_items_list), buildNoItems(activity, bean))
    }

    private fun bindList(list: RecyclerView, items: List<ContactItem>) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = ContactsAdapter(items)
    }
}
