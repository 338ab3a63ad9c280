package it.melvaro.product.ui.signin

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.signin.BaseBindingFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.signin.CommunicationListener
import it.melvaro.product.ui.adapter.AttachmentAdapter
import it.melvaro.product.utils.IntentFactory
import it.melvaro.product.utils.StringUtils
import it.previnet.fondapi.R

/**
 * A screen whose data the member edits and saves from the save action of the options menu, with
 * the helpers that draw the privacy notice, its consents, the communication choices and the
 * attachments.
 */
abstract class BaseFormFragment<VM : BaseViewModel> : BaseBindingFragment<VM>() {

    abstract val saveIconId: Int

    abstract val saveLabelId: Int

    /**
     * Tells whether there is anything to save; the save action is enabled only then.
     */
    abstract val hasProfileSupplier: () -> Boolean

    private var loading = false

    abstract fun validateAndSave()

    /**
     * Called once the operation with the given request code is authorized.
     */
    open fun onActionAuthorized(requestCode: Int) {}

    /**
     * Runs an action that needs the member's authorization. The member signed in already, so it
     * runs at once.
     */
    fun runAuthorizedAction(action: () -> Unit) {
        action()
    }

    /**
     * While loading, the save action is disabled.
     */
    fun showLoading(show: Boolean) {
        loading = show
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, saveLabelId, Menu.NONE, saveLabelId)
            .setIcon(saveIconId)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(saveLabelId)?.isEnabled = !loading && hasProfileSupplier()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != saveLabelId) return super.onOptionsItemSelected(item)
        validateAndSave()
        return true
    }

    /**
     * Opens the attachment's document in the app that shows its address; section names the part
     * of the app it belongs to.
     */
    fun openAttachment(context: Context?, attachment: AttachmentApplicationBean, section: String) {
        val url = attachment.url ?: return
        context?.startActivity(IntentFactory.web(url))
    }

    fun bindPrivacyText(view: TextView, bean: PrivacyApplicationBeanObservable) {
        view.text = StringUtils.toSpanned(bean.text.orEmpty())
    }

    /**
     * The consents given to the privacy notice, which the member can't change here.
     */
    fun bindPrivacyList(view: LinearLayout, bean: PrivacyApplicationBeanObservable?) {
        view.removeAllViews()
        bean?.consents?.forEach { consent ->
            view.addView(CheckBox(view.context).apply {
                text = consent.description
                isChecked = consent.accepted == true
                isEnabled = false
            })
        }
    }

    /**
     * One switch for each communication choice; when editable, a change is kept in the bean and
     * onChange runs.
     */
    fun bindCommunicationList(
        view: LinearLayout,
        onChange: (() -> Unit)?,
        bean: PrivacyApplicationBeanObservable?,
        editable: Boolean
    ) {
        view.removeAllViews()
        bean ?: return
        val communication = bean.communication ?: PrivacyApplicationBean.Communication().also { bean.communication = it }
        listOf(
            Triple(R.string.communication_newsletter, communication.flagNewsletter) { on: Boolean -> communication.flagNewsletter = on },
            Triple(R.string.communication_periodic, communication.flagPeriodic) { on: Boolean -> communication.flagPeriodic = on },
            Triple(R.string.communication_position, communication.flagPosition) { on: Boolean -> communication.flagPosition = on }
        ).forEach { (label, flag, store) ->
            view.addView(SwitchCompat(view.context).apply {
                setText(label)
                isChecked = flag == true
                isEnabled = editable
                setOnCheckedChangeListener { _, on ->
                    store(on)
                    onChange?.invoke()
                }
            })
        }
    }

    /**
     * The attachments as links; a tap goes to the screen when it is a CommunicationListener.
     */
    fun bindAttachments(view: RecyclerView, attachments: MutableList<AttachmentApplicationBean>?) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = AttachmentAdapter(attachments ?: mutableListOf()) {
            (this as? CommunicationListener)?.onAttachmentClicked(view, it)
        }
    }
}
