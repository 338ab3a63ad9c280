/*
 * Builds the rows of the contacts screen, as ContactItem lists for ContactsAdapter, from one
 * ContactApplicationBean. One builder makes the registered-office section, one makes the
 * call-center section, and the third returns nothing. Labels come from the ProductAppApplication
 * singleton. The activity is used only inside click lambdas that call WebBrowser.open. Each row
 * either holds an intent built up front or an action lambda run on tap. Nullable links fall back
 * to "".normalized(), and each returned list follows the order in which its items are added.
 */
package it.melvaro.product.contacts

import android.app.Application
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ContactApplicationBean
import it.melvaro.product.extensions.normalized
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.ui.contacts.ContactsAdapter.ContactItem
import it.melvaro.product.ui.contacts.ContactsAdapter.ItemType
import it.melvaro.product.ui.web.WebBrowser
import it.melvaro.product.utils.IntentFactory
import it.previnet.fondapi.R

/**
 * Fills the ContactsBase hooks for this product's contact data.
 */
class ContactsViewModel(application: Application = Application()) : ContactsBase(application) {

    /**
     * Passes this instance to the app component so its injected members are set; this needs
     * ProductAppApplication.instance to exist already.
     */
    override fun injectDependencies() {
        ProductAppApplication.instance.appComponent.injectContactViewModel(this)
    }

    override fun buildContactItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem> {
        val app = ProductAppApplication.instance
        // The four address parts are all read through registeredOffice?, so when registeredOffice
        // is null each format argument is null.
        val address = app.getString(R.string.placeholder_contact_position,
            contactApplicationBean.registeredOffice?.address,
            contactApplicationBean.registeredOffice?.zipCode,
            contactApplicationBean.registeredOffice?.city,
            contactApplicationBean.registeredOffice?.provinceCode
        )
        val items = ArrayList<ContactItem>()
        // The heading row puts its text in subtitle and leaves title unset.
        items.add(ContactItem(
            type = ItemType.TITLE,
            subtitle = app.getString(R.string.contacts_registered_office),
            icon = R.drawable.ic_navigation_menu_home
        ))
        items.add(ContactItem(
            type = ItemType.MAPS,
            subtitle = address
        ))
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_fiscal_code),
            subtitle = contactApplicationBean.fiscalCode
        ))
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_fax),
            subtitle = contactApplicationBean.registeredOffice?.faxNumber
        ))
        // The shown subtitle has slashes trimmed from both ends, so "site/" appears as "site",
        // while the action opens the untrimmed link. The elvis operator binds looser than the
        // call, so normalized() applies only to the empty fallback.
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_site),
            subtitle = contactApplicationBean.webSiteLink?.trim('/'),
            action = { WebBrowser.open(contactApplicationBean.webSiteLink ?: "".normalized(), activity) }
        ))
        // This intent is built when the list is made, so it captures privacyLink at that moment.
        // The lambda rows instead read their link when tapped.
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_privacy),
            subtitle = app.getString(R.string.contacts_go_to_website),
            intent = IntentFactory.web(contactApplicationBean.privacyLink ?: "".normalized())
        ))
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_documents),
            subtitle = app.getString(R.string.contacts_go_to_website),
            action = { WebBrowser.open(contactApplicationBean.documentsLink ?: "".normalized(), activity) }
        ))
        // The social links are gathered in their own list and shown as one CONTAINER row; the
        // transparent tint is passed for every icon.
        val socialItems = ArrayList<ContactItem>()
        socialItems.add(ContactItem(
            type = ItemType.ICON,
            icon = R.drawable.ic_facebook,
            intent = IntentFactory.web(contactApplicationBean.facebookLink ?: "".normalized()),
            iconTint = R.color.transparent
        ))
        socialItems.add(ContactItem(
            type = ItemType.ICON,
            icon = R.drawable.ic_twitter,
            intent = IntentFactory.web(contactApplicationBean.twitterLink ?: "".normalized()),
            iconTint = R.color.transparent
        ))
        socialItems.add(ContactItem(
            type = ItemType.ICON,
            icon = R.drawable.ic_youtube,
            intent = IntentFactory.web(contactApplicationBean.youtubeLink ?: "".normalized()),
            iconTint = R.color.transparent
        ))
        // toList() hands the container a separate copy of socialItems.
        items.add(ContactItem(
            type = ItemType.CONTAINER,
            title = app.getString(R.string.contacts_social),
            items = socialItems.toList()
        ))
        return items
    }

    override fun buildCallCenterItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem> {
        val app = ProductAppApplication.instance
        val items = ArrayList<ContactItem>()
        items.add(ContactItem(
            type = ItemType.TITLE,
            subtitle = app.getString(R.string.contacts_call_center),
            icon = R.drawable.ic_call_center
        ))
        // When callCenter is null, subtitle and costs are null, the hours placeholder is formatted
        // with null, and the dial intent uses the empty fallback.
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_phone),
            subtitle = contactApplicationBean.callCenter?.phoneNumber,
            subsubtitle = app.getString(R.string.placeholder_parenthesis_contacts_call, contactApplicationBean.callCenter?.openinghoursString),
            subsubsubtitle = contactApplicationBean.callCenter?.costs,
            intent = IntentFactory.dial(contactApplicationBean.callCenter?.phoneNumber ?: "".normalized())
        ))
        items.add(ContactItem(
            type = ItemType.DEFAULT,
            title = app.getString(R.string.contacts_email),
            subtitle = app.getString(R.string.contacts_go_to_website),
            action = { WebBrowser.open(contactApplicationBean.emailFormLink ?: "".normalized(), activity) }
        ))
        return items
    }

    /**
     * This section has no rows, so each call returns a new empty list.
     */
    override fun buildNoItems(activity: BaseActivity<*>, contactApplicationBean: ContactApplicationBean): List<ContactItem> = ArrayList()

}
