/*
 * Checks the four profile tabs that the view pager shows after MainActivity's drawer opens the
 * profile screen for the signed-in sample member: me, contacts, credentials and communication, at
 * positions 0 to 3. setUp starts the back end, signs in, builds the activity and waits for
 * ProfileViewModel's cache to be filled. The view models are fetched on each call with
 * BaseViewModel.create on the activity. Tests read shown texts, RecyclerView row texts and
 * snackbars, or write the caches directly to put a tab into a given state. Teardown stops the
 * server.
 */
package it.melvaro.product.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.DefaultBean
import it.melvaro.product.bean.application.PrivacyApplicationBean
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.features.profile.contacts.ProfileContactsFragment
import it.melvaro.product.features.profile.credentials.ProfileCredentialsFragment
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.profile.me.ProfileMeFragment
import it.melvaro.product.profile.privacy.PrivacyFragment
import it.melvaro.product.profile.privacy.PrivacyViewModel
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.profile.ProfileViewModel
import it.previnet.fondapi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import it.melvaro.product.idleUntil
import it.melvaro.product.signInMember
import it.melvaro.product.startBackend

/**
 * The four PROFILE tabs, opened from the main screen's drawer on the back-end stand-in's member.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter over the controller that setUp builds.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        startBackend()
        signInMember()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        // Waits for the profile screen's own load; the communication tab's data comes separately
        // through PrivacyViewModel.
        idleUntil { profileViewModel().appCache.value != null }
    }

    @After
    fun tearDown() = BackendServer.stop()


    /**
     * Tests rely on this being the view model the tabs observe: writing its cache changes what the
     * tabs show.
     */
    private fun profileViewModel() = BaseViewModel.create(activity, ProfileViewModel::class.java)

    private fun privacyViewModel() = BaseViewModel.create(activity, PrivacyViewModel::class.java)

    /**
     * Selects the tab and returns the view of its page.
     */
    private inline fun <reified F : Fragment> tab(position: Int): View {
        // Setting currentItem and idling lets the pager attach the page at that position.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the activity's fragments and one level of their child fragments, so a page
        // nested in another fragment is also found. first throws when no F is present.
        val page = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it is F }
        return page.requireView()
    }

    private fun texts(list: RecyclerView): List<String> {
        // Measuring and laying out at a fixed 1000 by 5000 size makes the RecyclerView attach its
        // rows as children, which are then read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Joins whichever of the label, value and link-text views a row has, with a space
            // between them; for example, a label Stato and a value Attiva give "Stato Attiva".
            listOfNotNull(row.findViewById<TextView?>(ViewIds.label), row.findViewById<TextView?>(ViewIds.value), row.findViewById<TextView?>(ViewIds.linkText))
                .joinToString(" ") { it.text.toString() }
        }
    }

    /**
     * Depth-first search from the decor view for Material's snackbar text views, returned in view
     * order.
     */
    private fun snackbars(root: View = activity.window.decorView): List<View> =
        if (root.id == com.google.android.material.R.id.snackbar_text) listOf(root)
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { snackbars(group.getChildAt(it)) } }.orEmpty()

    /**
     * The text of the snackbar shown last.
     */
    private fun snackbarText(): String? = (snackbars().lastOrNull() as? TextView)?.text?.toString()

    /**
     * The action button shares the snackbar text's parent, so it is found through that parent.
     * last() throws when no snackbar is showing.
     */
    private fun clickSnackbarAction() =
        (snackbars().last().parent as View).findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()

    /**
     * The save action of the options menu.
     */
    private fun save() {
        // The item is looked up with R.string.save as its id; the assertion fails when
        // clickMenuItem reports that nothing was clicked.
        assertTrue(shadowOf(activity).clickMenuItem(R.string.save))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun string(id: Int) = activity.getString(id)

    /**
     * Unlike texts, this keeps blank strings, so even an empty shown TextView makes a check for an
     * empty list fail.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTabShowsTheMembersDataUnderTheProfileTitleWithNoPlaceholderTextOnOpeningAndReopening() {
        // Waits for the privacy data and for the tab's section to be shown, then requires the
        // placeholder layout to show no text at all.
        fun check(view: View, section: Int) {
            idleUntil { privacyViewModel().appCache.value != null && view.findViewById<View>(section).isShown }
            assertEquals(emptyList<String>(), shownTexts(view.findViewById(ViewIds.profile_placeholder_layout)))
        }
        // The second round runs after going home and opening the profile again, so each tab is
        // checked on a reopened screen too.
        repeat(2) {
            assertEquals(string(R.string.fragment_profile_title), activity.title)
            // The communication tab first, as the others wait for its data.
            check(tab<PrivacyFragment>(3), ViewIds.profile_privacy_layout)
            check(tab<ProfileMeFragment>(0), ViewIds.profile_me_layout)
            check(tab<ProfileContactsFragment>(1), ViewIds.profile_contacts_layout)
            check(tab<ProfileCredentialsFragment>(2), ViewIds.profile_credential_layout)

            for (entry in listOf(R.id.nav_home, R.id.nav_profile)) {
                activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(entry, 0)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    @Test
    fun meTabShowsTheMemberAndItsEditResultsComeBack() {
        val view = tab<ProfileMeFragment>(0)
        // Rows join label and value, so "Codice fiscale" and the tax code read as one string.
        assertTrue(texts(view.findViewById(ViewIds.profile_me_personal_info_list)).contains("Codice fiscale RSSMRA80A01F205X"))
        assertTrue(texts(view.findViewById(ViewIds.profile_me_subscription_info_list)).contains("Stato Attiva"))
        assertEquals(listOf("Premorienza Dal 2015-01-01"), texts(view.findViewById(ViewIds.profile_me_accessory_cover_list)))
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.profile_me_job_info_container).visibility)
        assertEquals(string(R.string.profile_me_edit_job_info), view.findViewById<TextView>(ViewIds.profile_me_job_info_edit_button).text)

        view.findViewById<View>(ViewIds.profile_me_edit_button).performClick()
        // nextStartedActivityForResult removes the started intent and keeps its request code;
        // receiveResult needs that same intent to route the result back.
        val editUser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Route.EDIT_USER, editUser.intent.getSerializableExtra(AppConstants.navigationKey))
        // A profile with only a name and an active, editable subscription; it has no job data,
        // which the job card reflects below.
        val changed = ProfileApplicationBean(personalInfo = ProfileApplicationBean.PersonalInfo(name = "Marco"),
            subscriptionInfo = ProfileApplicationBean.SubscriptionInfo(active = true, editable = true))
        // The result carries the changed profile under profileExtraKey, and the tab shows the new
        // name after one idle.
        shadowOf(activity).receiveResult(editUser.intent, Activity.RESULT_OK, Intent().putExtra(AppConstants.profileExtraKey, changed))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(string(R.string.edit_user_ok), snackbarText())
        assertTrue(texts(view.findViewById(ViewIds.profile_me_personal_info_list)).contains("Nome Marco"))

        view.findViewById<View>(ViewIds.profile_me_job_info_edit_button).performClick()
        val editJob = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Route.EDIT_JOB_INFO, editJob.intent.getSerializableExtra(AppConstants.navigationKey))
        shadowOf(activity).receiveResult(editJob.intent, Activity.RESULT_OK, Intent().putExtra(AppConstants.profileExtraKey, changed))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(string(R.string.edit_job_ok), snackbarText())
        // No job data any more: the card offers to insert it.
        assertEquals(string(R.string.profile_me_insert_job_info), view.findViewById<TextView>(ViewIds.profile_me_job_info_edit_button).text)
        // The job-edit snackbar's action starts the DOCUMENTS_FIRST route.
        clickSnackbarAction()
        assertEquals(Route.DOCUMENTS_FIRST, shadowOf(activity).nextStartedActivity.getSerializableExtra(AppConstants.navigationKey))
    }

    @Test
    fun meTabHidesTheJobCardAndEditButtonWhenTheProfileCantBeEdited() {
        val view = tab<ProfileMeFragment>(0)
        // Written straight into the shared cache; the assertions that follow read the views
        // without idling.
        profileViewModel().appCache.value = ProfileApplicationBean(
            personalInfo = ProfileApplicationBean.PersonalInfo(name = "Mario"),
            subscriptionInfo = ProfileApplicationBean.SubscriptionInfo(active = true, editable = false)
        )
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_me_job_info_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_me_edit_button).visibility)
        // With editable false, the job card, the edit button and the accessory-cover card are all
        // hidden.
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_me_accessory_cover_container).visibility)
    }

    @Test
    fun contactsTabShowsTheListsAndTogglesTheFlagMail() {
        val view = tab<ProfileContactsFragment>(1)
        assertTrue(texts(view.findViewById(ViewIds.profile_contacts_address_list)).contains("Indirizzo Via Torino 5"))
        // The mailing-address container is hidden for this member.
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_contacts_mailing_container).visibility)
        assertTrue(texts(view.findViewById(ViewIds.profile_contacts_contacts_list)).contains("Email mario.rossi@example.it"))
        val state = view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active)
        val button = view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_button)
        assertEquals(string(R.string.profile_flag_not_active), state.text)
        assertEquals(string(R.string.enable), button.text)
        assertEquals(View.VISIBLE, button.visibility)

        // Turning the flag on goes to the back end; once the state text changes, the local copy
        // that getMeFromDB reads holds the new flag too.
        button.performClick()
        idleUntil { state.text == string(R.string.profile_flag_active) }
        assertEquals(string(R.string.disable), button.text)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_hint).visibility)
        assertEquals(true, (UserRepository().getMeFromDB() as ProfileApplicationBean).flagMail)

        // An outage: the error comes with a retry that toggles once the back end answers again.
        BackendServer.failing = true
        button.performClick()
        // The failed toggle leaves an error in the view model, the button stays enabled and a
        // generic error snackbar shows.
        idleUntil { profileViewModel().errorData.value != null }
        assertTrue(button.isEnabled)
        assertEquals(string(R.string.error_generic), snackbarText())
        BackendServer.failing = false
        // The snackbar action is the retry; with the failure flag off, it turns the flag back off.
        clickSnackbarAction()
        idleUntil { state.text == string(R.string.profile_flag_not_active) }
        assertEquals(false, (UserRepository().getMeFromDB() as ProfileApplicationBean).flagMail)
    }

    @Test
    fun contactsTabExplainsWhyTheFlagMailCantBeTurnedOn() {
        val view = tab<ProfileContactsFragment>(1)
        val state = view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active)
        val viewModel = profileViewModel()

        // A blank email (a single space) counts as none: the button is hidden, the hint shows, the
        // description names the missing email and the contacts card is hidden.
        viewModel.appCache.value = ProfileApplicationBean(flagMail = false, contactInfo = ProfileApplicationBean.ContactInfo(email = " "),
            subscriptionInfo = ProfileApplicationBean.SubscriptionInfo(active = true))
        assertEquals(string(R.string.profile_flag_not_active), state.text)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_button).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_hint).visibility)
        assertTrue(view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).text.contains(string(R.string.profile_flag_needs_email)))
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_contacts_contacts_container).visibility)

        // Once there is an email, an active flag can be turned off again.
        viewModel.appCache.value = ProfileApplicationBean(flagMail = true, contactInfo = ProfileApplicationBean.ContactInfo(email = "a@b.it"),
            subscriptionInfo = ProfileApplicationBean.SubscriptionInfo(active = true))
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_button).visibility)

        // An inactive subscription wins over an email being present: the state reads as a
        // not-active user, and both the button and the hint are hidden.
        viewModel.appCache.value = ProfileApplicationBean(flagMail = true, contactInfo = ProfileApplicationBean.ContactInfo(email = "a@b.it"),
            subscriptionInfo = ProfileApplicationBean.SubscriptionInfo(active = false))
        assertEquals(string(R.string.profile_flag_not_active_user), state.text)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.fragment_profile_contacts_flag_hint).visibility)
    }

    @Test
    fun credentialsTabShowsTheCredentials() {
        val view = tab<ProfileCredentialsFragment>(2)
        // The password shows as eight dots, although the sample password has 11 characters.
        assertEquals(
            listOf("Nome utente mrossi", "Password ••••••••", "Ultima modifica della password 2024-02-10"),
            texts(view.findViewById(ViewIds.profile_credential_list))
        )
    }

    @Test
    fun communicationTabShowsAndSavesThePrivacyChoices() {
        val view = tab<PrivacyFragment>(3)
        // Both the layout and the privacy data must be present before the consents and switches
        // are read.
        idleUntil { view.findViewById<View>(ViewIds.profile_privacy_layout).visibility == View.VISIBLE && privacyViewModel().appCache.value != null }
        assertTrue(view.findViewById<TextView>(ViewIds.privacy_text).text.startsWith("Il Fondo tratta i dati"))
        val consents = view.findViewById<LinearLayout>(ViewIds.privacy_list)
        // Expected checked states of the consent checkboxes and then of the switches, each in
        // child order.
        assertEquals(listOf(false, true), (0 until consents.childCount).map { (consents.getChildAt(it) as CheckBox).isChecked })
        val switches = view.findViewById<LinearLayout>(ViewIds.communication_list)
        assertEquals(listOf(true, false, true), (0 until switches.childCount).map { (switches.getChildAt(it) as SwitchCompat).isChecked })
        assertEquals("Email: mario.rossi@example.it", view.findViewById<TextView>(R.id.communication_email).text)
        assertEquals("Leggi l'informativa", view.findViewById<TextView>(R.id.newsletter_attachment).text)
        val attachments = view.findViewById<RecyclerView>(ViewIds.communication_container)
        assertEquals(listOf("Scarica l'informativa"), texts(attachments))

        attachments.getChildAt(0).performClick()
        // Clicking the attachment row starts an activity for the PDF's URL.
        assertEquals("https://www.fondomelvaro.example/privacy.pdf", shadowOf(activity).nextStartedActivity.dataString)

        (switches.getChildAt(1) as SwitchCompat).isChecked = true
        // Saves after the second switch was checked; a fresh getPrivacy read then shows
        // flagPeriodic as true.
        save()
        idleUntil { snackbarText() == string(R.string.communication_updated_ok) }
        var reread: ApplicationBean? = null
        // getPrivacy returns LiveData; observeForever needs no lifecycle, and the wait ends at the
        // first value that arrives.
        UserRepository().getPrivacy({}, {}, {}).observeForever { reread = it }
        idleUntil { reread != null }
        assertEquals(true, (reread as PrivacyApplicationBean).communication?.flagPeriodic)

        // With the back end failing, the same save ends in the generic error snackbar.
        BackendServer.failing = true
        save()
        idleUntil { snackbarText() == string(R.string.error_generic) }
    }

    @Test
    fun communicationTabAsksForTheContactsTheChoicesNeed() {
        tab<PrivacyFragment>(3)
        idleUntil { privacyViewModel().privacyObservable()?.communication != null && privacyViewModel().appCache.value != null }
        // Edited in place on the object the view model exposes, so save checks these values
        // without any view being touched.
        val communication = privacyViewModel().privacyObservable()!!.communication!!
        communication.email = null
        save()
        // Read right after save's idle, with no wait for the back end.
        assertEquals(string(R.string.error_communication_email_missing), snackbarText())

        communication.flagNewsletter = false
        communication.flagPeriodic = false
        communication.phone = ""
        save()
        // With the newsletter and periodic flags off, a blank phone and no email, the error names
        // both the email and the phone.
        assertEquals(string(R.string.error_communication_email_phone_missing), snackbarText())
    }

    @Test
    fun aMissingProfileHidesEachTab() {
        // The me and contacts pages are taken before the profile cache is cleared; credentials and
        // communication are opened after it, and then the privacy cache is cleared too.
        val pages = listOf(tab<ProfileMeFragment>(0) to ViewIds.profile_me_layout, tab<ProfileContactsFragment>(1) to ViewIds.profile_contacts_layout)
        // With DefaultBean.NULL in the caches, each tab hides both its section and its
        // placeholder.
        profileViewModel().appCache.value = DefaultBean.NULL
        val credentials = tab<ProfileCredentialsFragment>(2)
        val privacy = tab<PrivacyFragment>(3)
        privacyViewModel().appCache.value = DefaultBean.NULL
        (pages + listOf(credentials to ViewIds.profile_credential_layout, privacy to ViewIds.profile_privacy_layout)).forEach { (view, section) ->
            assertEquals(View.GONE, view.findViewById<View>(section).visibility)
            assertEquals(View.GONE, view.findViewById<View>(ViewIds.profile_placeholder_layout).visibility)
        }
    }
}
