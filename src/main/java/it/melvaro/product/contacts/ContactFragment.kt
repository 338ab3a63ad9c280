/*
 * Contacts screen: once its view exists it observes the contacts load from ContactsViewModel and,
 * for each contact bean that arrives, has the view model fill the screen's three lists.
 */
package it.melvaro.product.contacts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.bean.application.ContactApplicationBean
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

/**
 * The fund's contacts: registered office and links, then the call center.
 */
class ContactFragment : BaseFragment<ContactsViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_contact

    override fun createViewModel(): ContactsViewModel = BaseViewModel.create(
        activity as AppCompatActivity,
        ContactsViewModel::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false reuses cached data when present; the observer stops with the view's
        // lifecycle, not the fragment's.
        viewModel.loadContacts(false).observe(viewLifecycleOwner) { bean ->
            if (bean is ContactApplicationBean) {
                // Throws ClassCastException if the host activity is not a BaseActivity.
                viewModel.bindContacts(activity as BaseActivity<*>, view, bean)
            }
        }
    }
}
