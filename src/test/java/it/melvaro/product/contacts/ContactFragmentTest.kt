/*
 * Checks the contacts screen that MainActivity's drawer opens, using the data BackendServer
 * serves. It checks the text lines of each row in the contacts and call-center lists, and where a
 * click on a row leads. Each test starts the back end with an empty local store, builds
 * MainActivity, picks the contact entry and waits until the call-center list has rows. Teardown
 * closes the activity and then stops the server. Rows are read as the RecyclerViews' children, so
 * only rows that are attached as children are seen.
 */
package it.melvaro.product.contacts

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivity
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.web.WebBrowser
import it.previnet.fondapi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import it.melvaro.product.idleUntil
import it.melvaro.product.startBackend

/**
 * The CONTACT screen opened from MainActivity's drawer on the back-end stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class ContactFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        startBackend()
        // setup() takes the activity through create, start and resume, so the drawer menu exists
        // before it is used.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_contact, 0)
        // The wait is on the call-center list only; the contacts list is read right after, with no
        // wait of its own.
        idleUntil { list(R.id.contacts_call_center_list).childCount > 0 }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        BackendServer.stop()
    }

    private fun list(id: Int): RecyclerView = activity.findViewById(id)

    /**
     * Row views in child order, where index 0 is the RecyclerView's first child.
     */
    private fun rows(id: Int): List<View> = list(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * The lines a row shows.
     */
    private fun View.lines(): List<String> =
        listOf(R.id.contact_item_title, R.id.contact_item_subtitle, R.id.contact_item_subsubtitle, R.id.contact_item_subsubsubtitle)
            .map { findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /**
     * nextStartedActivity removes the intent it returns, so each click is checked against only the
     * activity it started. When nothing was started it returns null, and the last assertion of the
     * second test relies on that.
     */
    private fun clickAndGetStarted(view: View): Intent {
        view.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun contactsShowTheOfficeTheLinksAndTheCallCenter() {
        val contacts = rows(R.id.contacts_list)
        assertEquals(
            listOf(
                listOf("Sede legale"),
                listOf("Via dei Mille 24, 20121 Milano (MI)"),
                listOf("Codice fiscale", "97512340150"),
                listOf("Fax", "02 8765 4321"),
                listOf("Sito", "https://www.fondomelvaro.example"),
                listOf("Privacy", "Vai al sito"),
                listOf("Documenti", "Vai al sito"),
                listOf("Social")
            ),
            contacts.map { it.lines() }
        )
        // The Social row holds three child views in its container; the third one is clicked in the
        // next test.
        assertEquals(3, contacts[7].findViewById<LinearLayout>(R.id.contact_item_container).childCount)
        val callCenter = rows(R.id.contacts_call_center_list)
        assertEquals(
            listOf(
                listOf("Call center"),
                listOf("Telefono", "02 1234 5678", "(lunedì-venerdì 9:00-17:30)", "Costo della chiamata secondo il proprio piano tariffario"),
                listOf("Scrivici", "Vai al sito")
            ),
            callCenter.map { it.lines() }
        )
        // The list for missing items stays empty while both other lists have data.
        assertEquals(0, list(R.id.contacts_no_items_list).childCount)
    }

    @Test
    fun rowsOpenTheInAppWebViewOrHandTheirIntentOn() {
        val contacts = rows(R.id.contacts_list)
        val site = clickAndGetStarted(contacts[4])
        assertEquals(FirstLevelActivity::class.java.name, site.component?.className)
        // The URL handed to the in-app browser has a trailing slash, though the row shows it
        // without one.
        assertEquals("https://www.fondomelvaro.example/", site.getStringExtra(WebBrowser.URL))

        val privacy = clickAndGetStarted(contacts[5])
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse("https://www.fondomelvaro.example/privacy"), privacy.data)

        // Index 2 is the third child of the Social container; only the data of the intent it
        // starts is checked.
        val youtube = clickAndGetStarted(contacts[7].findViewById<LinearLayout>(R.id.contact_item_container).getChildAt(2))
        assertEquals(Uri.parse("https://www.youtube.com/fondomelvaro"), youtube.data)

        val phone = clickAndGetStarted(rows(R.id.contacts_call_center_list)[1])
        assertEquals(Intent.ACTION_DIAL, phone.action)
        // The dial URI keeps the spaces of the number as shown.
        assertEquals(Uri.parse("tel:02 1234 5678"), phone.data)

        // A row with neither action nor intent starts nothing.
        contacts[2].performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
