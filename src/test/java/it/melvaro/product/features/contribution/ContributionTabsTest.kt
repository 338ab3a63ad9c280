package it.melvaro.product.features.contribution

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.features.contribution.payments.ContributionFragment
import it.melvaro.product.features.contribution.taxsaving.ContributionTaxSavingFragment
import it.melvaro.product.network.api.Operation
import it.melvaro.product.repositories.RealmRepository
import it.melvaro.product.ui.activities.main.MainActivity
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
import it.melvaro.product.signInMember
import it.melvaro.product.startBackend

/**
 * The CONTRIBUTION tabs opened from MainActivity's drawer on the back-end stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class ContributionTabsTest {

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        startBackend()
        signInMember()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        BackendServer.stop()
    }


    private fun openFromDrawer(itemId: Int): MainActivity {
        if (!::controller.isInitialized) controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private inline fun <reified T : Fragment> MainActivity.tab(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    private fun View.visibilityOf(id: Int) = findViewById<View>(id).visibility

    private fun View.texts(id: Int): List<String> {
        val group = findViewById<LinearLayout>(id)
        return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun View.chartsShown() = visibilityOf(R.id.contributionBarChartContainer) == View.VISIBLE &&
        visibilityOf(R.id.contributionHalfPieContainer) == View.VISIBLE

    @Test
    fun bothTabsShowTheMemberAndTfrShares() {
        val activity = openFromDrawer(R.id.nav_contribution)
        idleUntil { activity.tab<ContributionFragment>().chartsShown() && activity.tab<ContributionTaxSavingFragment>().chartsShown() }

        for (tab in listOf(activity.tab<ContributionFragment>(), activity.tab<ContributionTaxSavingFragment>())) {
            assertEquals(View.GONE, tab.visibilityOf(R.id.noDataLayout))
            // 320 of 32000 is exactly 1%, shown without decimals; 2211.2 of 32000 is 6.91%.
            assertEquals(listOf("Aderente: 1%", "TFR: 6,91%"), tab.texts(R.id.contributionBarChart))
            assertEquals(listOf("Aderente: 1,00%", "TFR: 6,91%"), tab.texts(R.id.contributionHalfPieChart))
        }
    }

    @Test
    fun withoutDataTheNoDataLayoutStaysUntilTheRetryLoadsIt() {
        BackendServer.failing = true
        val activity = openFromDrawer(R.id.nav_contribution)
        val fragment = activity.supportFragmentManager.fragments.first { it is ContributionFragment } as ContributionFragment
        val tab = fragment.requireView()
        idleUntil { fragment.viewModel.errorData.value != null }

        assertEquals(View.VISIBLE, tab.visibilityOf(R.id.noDataLayout))
        assertEquals(View.GONE, tab.visibilityOf(R.id.contributionBarChartContainer))
        assertEquals(View.GONE, tab.visibilityOf(R.id.contributionHalfPieContainer))

        BackendServer.failing = false
        fragment.viewModel.errorData.value!!.retryCallback!!.invoke()
        idleUntil { tab.chartsShown() }
        assertEquals(View.GONE, tab.visibilityOf(R.id.noDataLayout))
    }

    @Test
    fun theTaxSavingNoticeFollowsTheStoredProfile() {
        val activity = openFromDrawer(R.id.nav_contribution)
        assertEquals(View.VISIBLE, activity.tab<ContributionTaxSavingFragment>().visibilityOf(R.id.contributionProfileNotice))

        // The profile screen keeps the member's profile, which is complete.
        openFromDrawer(R.id.nav_profile)
        idleUntil { RealmRepository().get(Operation.PROFILE) != null }
        openFromDrawer(R.id.nav_contribution)
        assertEquals(View.GONE, activity.tab<ContributionTaxSavingFragment>().visibilityOf(R.id.contributionProfileNotice))
    }
}
