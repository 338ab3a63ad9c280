/*
 * Checks the two contribution tabs, ContributionFragment and ContributionTaxSavingFragment, that
 * MainActivity's drawer opens for the signed-in sample member. MemberScreensTest starts the back
 * end and signs in before each test. openFromDrawer builds one MainActivity on first use and keeps
 * it in controllers so teardown closes it; every later drawer pick reuses it. The tests read the
 * chart labels as text children of the chart views, plus the visibility of the no-data layout, the
 * chart containers and the profile notice. Between drawer picks they change BackendServer's data
 * or failure flag and check that the tabs reload.
 */
package it.melvaro.product.features.contribution

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.gson.JsonParser
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.features.contribution.payments.ContributionFragment
import it.melvaro.product.features.contribution.taxsaving.ContributionTaxSavingFragment
import it.melvaro.product.network.api.Operation
import it.melvaro.product.repositories.RealmRepository
import it.melvaro.product.ui.activities.main.MainActivity
import it.previnet.fondapi.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import it.melvaro.product.MemberScreensTest
import it.melvaro.product.idleUntil

/**
 * The CONTRIBUTION tabs opened from MainActivity's drawer on the back-end stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class ContributionTabsTest : MemberScreensTest() {

    /**
     * Only the first call builds an activity; single() throws if controllers ever holds more than
     * one.
     */
    private fun openFromDrawer(itemId: Int): MainActivity {
        if (controllers.isEmpty()) controllers += Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controllers.single().get() as MainActivity
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Finds the attached fragment whose class is exactly T (a subclass does not match) and returns
     * its view. first throws when no such fragment is attached.
     */
    private inline fun <reified T : Fragment> MainActivity.tab(): View =
        supportFragmentManager.fragments.first { it.javaClass == T::class.java }.requireView()

    private fun View.visibilityOf(id: Int) = findViewById<View>(id).visibility

    /**
     * Only TextView children are read, in child order; any other child of the chart layout is
     * skipped.
     */
    private fun View.texts(id: Int): List<String> {
        val group = findViewById<LinearLayout>(id)
        return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun View.chartsShown() = visibilityOf(R.id.contributionBarChartContainer) == View.VISIBLE &&
        visibilityOf(R.id.contributionHalfPieContainer) == View.VISIBLE

    @Test
    fun bothTabsShowTheMemberAndTfrSharesUnderTheContributionTitleAndTheNewFiguresWhenReopened() {
        val activity = openFromDrawer(R.id.nav_contribution)
        // The wait covers both tabs before any label is read.
        idleUntil { activity.tab<ContributionFragment>().chartsShown() && activity.tab<ContributionTaxSavingFragment>().chartsShown() }
        assertEquals(activity.getString(R.string.fragment_contribution_title), activity.title)
        for (tab in listOf(activity.tab<ContributionFragment>(), activity.tab<ContributionTaxSavingFragment>())) {
            assertEquals(View.GONE, tab.visibilityOf(R.id.noDataLayout))
            // 320 of 32000 is exactly 1%, shown without decimals; 2211.2 of 32000 is 6.91%.
            assertEquals(listOf("Aderente: 1%", "TFR: 6,91%"), tab.texts(R.id.contributionBarChart))
            // The pie labels keep two decimals even for 1%, while the bar labels drop them.
            assertEquals(listOf("Aderente: 1,00%", "TFR: 6,91%"), tab.texts(R.id.contributionHalfPieChart))
        }

        // A new year on the back end: 480 of 32000 is 1.5%.
        BackendServer.members.first { it["username"].asString == "mrossi" }.getAsJsonArray("contributions")
            .add(JsonParser.parseString("""{ "year": 2024, "salary": 32000.0, "member": 480.0, "tfr": 2211.2 }"""))
        // Going home and back opens the contribution screen again, and the tabs then show the year
        // that was just added.
        openFromDrawer(R.id.nav_home)
        openFromDrawer(R.id.nav_contribution)
        // Polls until both bar charts show the new member share: 480 of 32000 is 1.5%, printed as
        // 1,50% with a comma decimal separator.
        idleUntil {
            listOf(activity.tab<ContributionFragment>(), activity.tab<ContributionTaxSavingFragment>())
                .all { it.texts(R.id.contributionBarChart) == listOf("Aderente: 1,50%", "TFR: 6,91%") }
        }
    }

    @Test
    fun withoutDataBothTabsShowNoDataUntilOneRetryLoadsBoth() {
        // Set before the activity is built, so the tabs' first load fails.
        BackendServer.failing = true
        val activity = openFromDrawer(R.id.nav_contribution)
        val tabs = listOf(activity.tab<ContributionFragment>(), activity.tab<ContributionTaxSavingFragment>())
        // The retry comes from ContributionFragment's view model. The other tab's charts also come
        // back after this one retry, which the test checks below.
        val viewModel = (activity.supportFragmentManager.fragments.first { it is ContributionFragment } as ContributionFragment).viewModel
        idleUntil { viewModel.errorData.value != null }

        for (tab in tabs) {
            assertEquals(View.VISIBLE, tab.visibilityOf(R.id.noDataLayout))
            assertEquals(View.GONE, tab.visibilityOf(R.id.contributionBarChartContainer))
            assertEquals(View.GONE, tab.visibilityOf(R.id.contributionHalfPieContainer))
        }

        BackendServer.failing = false
        // Invokes the stored retry callback with the failure flag already off.
        viewModel.errorData.value!!.retryCallback!!.invoke()
        idleUntil { tabs.all { it.chartsShown() } }
        tabs.forEach { assertEquals(View.GONE, it.visibilityOf(R.id.noDataLayout)) }
    }

    @Test
    fun theTaxSavingNoticeFollowsTheStoredProfile() {
        val activity = openFromDrawer(R.id.nav_contribution)
        // The notice shows right after opening, since startBackend cleared the local store and no
        // profile has been kept yet.
        assertEquals(View.VISIBLE, activity.tab<ContributionTaxSavingFragment>().visibilityOf(R.id.contributionProfileNotice))

        // The profile screen keeps the member's profile, which is complete.
        openFromDrawer(R.id.nav_profile)
        // Waits until the profile screen's answer is kept under Operation.PROFILE in the local
        // store; the tax-saving tab then hides its notice when reopened.
        idleUntil { RealmRepository().get(Operation.PROFILE) != null }
        openFromDrawer(R.id.nav_contribution)
        assertEquals(View.GONE, activity.tab<ContributionTaxSavingFragment>().visibilityOf(R.id.contributionProfileNotice))
    }
}
