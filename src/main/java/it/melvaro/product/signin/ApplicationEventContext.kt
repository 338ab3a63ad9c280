/*
 * setContentFragment hands over the page before the view exists. onViewCreated then places the
 * page in event_context_content through childFragmentManager and, when the page is a BaseFragment,
 * fills the four header texts, hiding each one that is empty. After the fragment is recreated,
 * content is null, so the page already in the container is found by its id instead.
 */
package it.melvaro.product.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.previnet.fondapi.R

/**
 * Hosts one page of a tabbed screen under its header (header title, title, subtitle and footer)
 * and is the context that the page's application events are raised in.
 */
class ApplicationEventContext : Fragment() {

    /**
     * Kept only in memory; it does not survive the fragment being recreated.
     */
    private var content: Fragment? = null

    /**
     * The type bound makes sure every page can also be reloaded by reload.
     */
    fun <T> setContentFragment(fragment: T) where T : TabContent, T : AdvanceScreen {
        content = fragment
    }

    fun reload() {
        (content as? AdvanceScreen)?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_application_event_context, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the page the child manager restored after recreation.
        val page = content ?: childFragmentManager.findFragmentById(R.id.event_context_content)
        // The isAdded check stops a page that is already placed from being replaced again.
        if (page != null && !page.isAdded) {
            childFragmentManager.beginTransaction().replace(R.id.event_context_content, page).commitNow()
        }
        (page as? BaseFragment<*>)?.let {
            view.findViewById<TextView>(R.id.event_context_header_title).setTextOrHide(it.getHeaderTitle())
            view.findViewById<TextView>(R.id.event_context_title).setTextOrHide(it.getTitle())
            view.findViewById<TextView>(R.id.event_context_subtitle).setTextOrHide(it.getSubtitle())
            view.findViewById<TextView>(R.id.event_context_footer).setTextOrHide(it.footer)
        }
    }

    /**
     * Null and empty text both hide the view.
     */
    private fun TextView.setTextOrHide(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
