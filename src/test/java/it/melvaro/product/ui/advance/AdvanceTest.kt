/*
 * Robolectric tests that open the advance screens through MainActivity's navigation drawer and
 * check what they show: row texts read from RecyclerViews, view visibility, a tooltip popup,
 * titles and the claim options. openAdvance and openClaim build the activities, page and content
 * find the fragment on display, and the rows helpers idle the main looper so each list lays out
 * before its label and value texts are joined. Tests first wait with idleUntil until a list holds
 * its expected number of rows, so no assertion reads a list before it is filled. Some then put an
 * AdvanceApplicationBean or DefaultBean.NULL into a page's viewModel.appCache to see how the
 * banners, the files row and the error view respond. Claim tests build FirstLevelActivity from the
 * intent the drawer action started for result, then tap options that swap the form under a header
 * that stays in place.
 */
package it.melvaro.product.ui.advance

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.bean.DefaultBean
import it.melvaro.product.bean.application.AdvanceApplicationBean
import it.melvaro.product.bean.application.AdvanceApplicationBean.Motivation
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivity
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.advance.home.HomeAdvanceFragment
import it.melvaro.product.ui.advance.medical.MedicalAdvanceFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimAmountFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimMaxFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimStep2Fragment
import it.melvaro.product.ui.advance.other.OtherAdvanceFragment
import it.melvaro.product.ui.advance.renovation.RenovationAdvanceFragment
import it.previnet.fondapi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import it.melvaro.product.MemberScreensTest
import it.melvaro.product.idleUntil

/**
 * The ADVANCE tabs and the claim flow, opened from MainActivity's drawer on the back-end
 * stand-in's data (Mario Rossi: member since 2010-03-01, position 48500, 2000 already paid, one
 * incomplete claim).
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceTest : MemberScreensTest() {

    /**
     * setup() takes MainActivity through create, start and resume before the drawer item is
     * triggered as if tapped.
     */
    private fun openAdvance(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        controller.get().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_advance, 0)
        // Runs what the menu action queued on the main looper, so the caller finds the advance
        // page in place instead of an empty fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun openClaim(): FirstLevelActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += main
        main.get().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_advance_claim, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records an activity started for result but does not launch it, so the claim
        // screen is built here from the recorded intent. If the action started nothing for result,
        // reading its intent fails with a NullPointerException.
        val claim = Robolectric.buildActivity(FirstLevelActivity::class.java, shadowOf(main.get()).nextStartedActivityForResult.intent).setup()
        controllers += claim
        return claim.get()
    }

    /** The tab's page, shown inside its ApplicationEventContext; position first selects its tab. */
    private inline fun <reified T : BaseFragment<*>> MainActivity.page(position: Int? = null): T {
        // With no position the current tab is kept. This lets a test fetch a page the ViewPager
        // already created as a neighbour of the selected one: with its default of one offscreen
        // page on each side, selecting tab 1 also creates tabs 0 and 2.
        position?.let {
            findViewById<ViewPager>(R.id.view_pager).currentItem = it
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Pages sit in the child manager of a top-level fragment, so the search flattens those
        // child managers. single() fails if no page of type T, or more than one, is attached.
        return supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()
    }

    private fun Fragment.visibilityOf(id: Int) = requireView().findViewById<View>(id).visibility

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The list's rows once a frame has laid them out. */
    private fun RecyclerView.rows(): List<View> {
        // Moving the main looper's clock on by 100 ms lets a frame run, so the list's layout pass
        // binds view holders to its items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only items that were laid out have a view holder. A list longer than the screen would
        // therefore fail on the !! at its first unbound position.
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Each row becomes "label: value", e.g. "Anni di iscrizione: 14". A row with an empty value
     * ends in ": ".
     */
    private fun Fragment.rows(listId: Int): List<String> =
        requireView().findViewById<RecyclerView>(listId).rows().map { it.text(R.id.label) + ": " + it.text(R.id.value) }

    /**
     * Row 1 of ADVANCE_LIST holds a nested list, childList, whose rows use their own childLabel
     * and childValue views.
     */
    private fun Fragment.childRows(): List<String> =
        requireView().findViewById<RecyclerView>(R.id.ADVANCE_LIST).rows()[1].findViewById<RecyclerView>(R.id.childList).rows()
            .map { it.text(R.id.childLabel) + ": " + it.text(R.id.childValue) }

    @Test
    fun eachTabShowsTheMemberRowsItsOwnRulesAndTheMandatoryFilesRow() {
        val activity = openAdvance()
        // Full years only, as Period counts them: the day before an anniversary still gives the
        // previous year. The expected value is computed at run time, so the assertion holds as the
        // calendar moves on.
        val years = Period.between(LocalDate.parse("2010-03-01"), LocalDate.now()).years
        // Each tab's rules are its share of the position, its required years and its maximum. With
        // the position 48500 and 2000 already paid, 75% gives 36375 − 2000 = 34375, shown as
        // "34.375,00 €". 30% gives 14550 − 2000 = 12550. Medical needs 0 years and the other tabs
        // need 8.
        val tabs = listOf<Pair<() -> Fragment, List<String>>>(
            { activity.page<MedicalAdvanceFragment>(0) } to listOf("75%", "0", "34.375,00 €"),
            { activity.page<HomeAdvanceFragment>(1) } to listOf("75%", "8", "34.375,00 €"),
            { activity.page<RenovationAdvanceFragment>(2) } to listOf("75%", "8", "34.375,00 €"),
            { activity.page<OtherAdvanceFragment>(3) } to listOf("30%", "8", "12.550,00 €")
        )
        for ((select, rules) in tabs) {
            val page = select()
            idleUntil { page.view?.findViewById<RecyclerView>(R.id.MOTIVATION_LIST)?.adapter?.itemCount == 4 }
            // The second row has an empty value because its amounts live in the nested list
            // checked next.
            assertEquals(listOf("Anni di iscrizione: $years", "Importi massimi anticipabili: "), page.rows(R.id.ADVANCE_LIST))
            assertEquals(listOf("Spese sanitarie: 34.375,00 €", "Prima casa: 34.375,00 €", "Ristrutturazione: 34.375,00 €",
                "Ulteriori esigenze: 12.550,00 €"), page.childRows())
            // "Sì" on every tab, as the member's years meet each tab's requirement.
            assertEquals(listOf("Richiedibile ora: Sì", "Quota massima della posizione: ${rules[0]}",
                "Anni di iscrizione richiesti: ${rules[1]}", "Importo massimo anticipabile: ${rules[2]}"), page.rows(R.id.MOTIVATION_LIST))
            // The files row is visible here because the member has an incomplete claim. The third
            // test shows that a count of 0 hides it.
            assertEquals(View.VISIBLE, page.visibilityOf(R.id.MANDATORY_FILES))
            assertEquals(View.GONE, page.visibilityOf(R.id.MOTIVATION))
            assertEquals(View.GONE, page.visibilityOf(R.id.NO_RELIMB_ERROR))
        }
    }

    @Test
    fun aRowTooltipOpensWithItsText() {
        val page = openAdvance().page<MedicalAdvanceFragment>(0)
        // ADVANCE_LIST has two rows: the membership years and the nested maximum amounts.
        idleUntil { page.view?.findViewById<RecyclerView>(R.id.ADVANCE_LIST)?.adapter?.itemCount == 2 }
        val row = page.requireView().findViewById<RecyclerView>(R.id.ADVANCE_LIST).rows()[0]
        row.findViewById<View>(R.id.tooltip).performClick()

        // The tooltip is shown as a PopupWindow, which Robolectric's shadow application keeps as
        // the latest one. Its content view is a plain TextView.
        val tooltip = shadowOf(page.requireActivity().application).latestPopupWindow
        assertTrue(tooltip.isShowing)
        assertEquals(page.getString(R.string.advance_row_membership_years_tooltip), (tooltip.contentView as TextView).text.toString())
    }

    @Test
    fun theBannerFollowsEachTabsOwnMotivationAndTheFilesRowNeedsAnIncompleteClaim() {
        val activity = openAdvance()
        val home = activity.page<HomeAdvanceFragment>(1)
        // No position is given: tab 2 already exists as the neighbour of the tab 1 just selected.
        val renovation = activity.page<RenovationAdvanceFragment>()
        idleUntil { renovation.view?.findViewById<RecyclerView>(R.id.MOTIVATION_LIST)?.adapter?.itemCount == 4 }

        // The cache is set through the home page's view model, yet the renovation page is checked
        // too. The assertions thus require both pages to follow the same cache value. Home cannot
        // anticipate, so its banner shows; renovation can, so its banner stays hidden. No
        // incomplete claim hides the files row.
        home.viewModel.appCache.value = AdvanceApplicationBean(
            medicalMotivation = Motivation(canAnticipate = true), homeMotivation = Motivation(canAnticipate = false),
            renovationMotivation = Motivation(canAnticipate = true), numAdvanceIncomplete = 0
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.visibilityOf(R.id.MOTIVATION))
        assertEquals(View.GONE, renovation.visibilityOf(R.id.MOTIVATION))
        assertEquals(View.GONE, home.visibilityOf(R.id.MANDATORY_FILES))

        // Only medical and renovation are set this time. The medical page, tab 0, also exists as a
        // neighbour of tab 1, so it is found without selecting it.
        home.viewModel.appCache.value = AdvanceApplicationBean(
            medicalMotivation = Motivation(canAnticipate = false), renovationMotivation = Motivation(canAnticipate = true)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.page<MedicalAdvanceFragment>().visibilityOf(R.id.MOTIVATION))
        assertEquals(View.GONE, renovation.visibilityOf(R.id.MOTIVATION))
    }

    @Test
    fun noAdvanceDataShowsTheNoReimbursementErrorInsteadOfTheLists() {
        val page = openAdvance().page<MedicalAdvanceFragment>(0)
        idleUntil { page.view?.findViewById<RecyclerView>(R.id.ADVANCE_LIST)?.adapter?.itemCount == 2 }
        // DefaultBean.NULL, rather than an advance bean, makes the page show its no-reimbursement
        // error and hide both list containers.
        page.viewModel.appCache.value = DefaultBean.NULL
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.visibilityOf(R.id.NO_RELIMB_ERROR))
        assertEquals(View.GONE, page.visibilityOf(R.id.ADVANCE_CONTAINER))
        assertEquals(View.GONE, page.visibilityOf(R.id.MOTIVATION_CONTAINER))
    }

    /** The claim screen on display: its header, and the page under it. */
    private fun FirstLevelActivity.host() = supportFragmentManager.findFragmentById(R.id.content_frame)!!

    private fun FirstLevelActivity.content() = host().childFragmentManager.findFragmentById(R.id.event_context_content)!!

    private fun FirstLevelActivity.chooseOption(position: Int) {
        // The idle lets the click's fragment change finish before the caller reads content().
        content().requireView().findViewById<RecyclerView>(R.id.advance_claim_step2_list).rows()[position].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the payment-method and document sections, which both forms include. */
    private fun View.sectionTexts() = listOf(
        text(R.id.advance_claim_payment_caption), text(R.id.advance_claim_payment_helper), text(R.id.advance_claim_payment_channel),
        text(R.id.advance_claim_document_caption), text(R.id.advance_claim_document_helper), text(R.id.advance_claim_document_button)
    )

    /**
     * Expected texts of the payment and document sections, the same for the maximum form and the
     * amount form.
     */
    private val sections = listOf("Metodo di pagamento", "Intestatario", "IBAN", "Documenti",
        "Seleziona uno o più file da caricare, il file può anche contenere scansioni fronte/retro", "Scegli file")

    @Test
    fun theClaimShowsItsTitlesAndThreeOptionsWhoseMaximumAndAmountOnesOpenTheirForms() {
        val claim = openClaim()
        val title = claim.getString(R.string.fragment_advance_claim_title)
        val header = claim.getString(R.string.medical_advance_claim_anticipazione_per_ulteriori_esigenze_header_title)
        assertEquals(title, claim.title)
        // The header shows the "ulteriori esigenze" title, and the title line below it shows
        // "Importo lordo anticipabile...".
        assertEquals(listOf(header, "Importo lordo anticipabile..."),
            listOf(claim.host().requireView().text(R.id.event_context_header_title), claim.host().requireView().text(R.id.event_context_title)))
        val step2 = claim.content().requireView()
        assertEquals("Scegli come richiedere l'anticipazione", step2.text(R.id.advance_claim_step2_caption))
        assertEquals(listOf("Richiedi il massimo anticipabile", "Richiedi l'anticipazione specificando un importo",
            "Richiedi l'anticipazione specificando una percentuale"),
            step2.findViewById<RecyclerView>(R.id.advance_claim_step2_list).rows().map { it.text(R.id.optionText) })

        // The percentage option has no action.
        claim.chooseOption(2)
        assertTrue(claim.content() is AdvanceClaimStep2Fragment)

        // Option 0 replaces the step-2 list with the maximum form, while the activity title and
        // the header stay unchanged.
        claim.chooseOption(0)
        val form = claim.content()
        assertTrue(form is AdvanceClaimMaxFragment)
        assertEquals(title, claim.title)
        assertEquals(header, claim.host().requireView().text(R.id.event_context_header_title))
        assertEquals("Hai scelto di richiedere il massimo anticipabile disponibile al momento del disinvestimento",
            form.requireView().text(R.id.advance_claim_information_text))
        assertEquals(sections, form.requireView().sectionTexts())

        // A new claim screen is opened because the first one now shows the maximum form instead of
        // the option list.
        val again = openClaim()
        again.chooseOption(1)
        val amount = again.content()
        assertTrue(amount is AdvanceClaimAmountFragment)
        assertEquals("Importo LORDO richiesto", amount.requireView().text(R.id.advance_claim_amount_label))
        assertEquals(sections, amount.requireView().sectionTexts())
    }
}
