/*
 * Builds one fragment per tab definition for a pager that resumes only the current fragment,
 * wrapping AdvanceScreen fragments in an ApplicationEventContext. visibilityFlags start true;
 * creating a visible tab clears the flag of every tab sharing its view model class, so
 * later-created tabs with that class receive false. fragments records the newest unwrapped
 * instance per position.
 */
package it.melvaro.product.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.ApplicationEventContext
import it.melvaro.product.signin.TabContent

class SwipePagerAdapter(
     private val swipeNavAssociationList: List<NavigationRoutes.TabDefinition>,
    fm: FragmentManager,
    var selectedPosition: Int = 0
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
     val visibilityFlags = mutableListOf<Boolean>()
     val fragments = mutableListOf<Fragment?>()

    init {
        swipeNavAssociationList.forEachIndexed { i, _ ->
            visibilityFlags.add(true)
            fragments.add(null)
        }
    }

    override fun getCount(): Int = swipeNavAssociationList.size

    override fun getItem(i: Int): Fragment {
        // fragmentClass must be non-null here, and the class is instantiated with its no-argument
        // constructor.
        val fragment: TabContent = swipeNavAssociationList[i].fragmentClass!!.newInstance()
        fragments[i] = fragment
        fragment.setVisibilityFlag(visibilityFlags[i])
        if (visibilityFlags[i]) {
            if (i == selectedPosition) {
                // The hint is set only for the position selected when the adapter was built or
                // last updated.
                fragment.userVisibleHint = true
            }
            // If tabs 0 and 2 share a view model class, creating tab 0 clears flags 0 and 2, so
            // tab 2, and tab 0 created again later, both get false.
            swipeNavAssociationList.indices.forEach { j ->
                if (swipeNavAssociationList[j].viewModelClass == swipeNavAssociationList[i].viewModelClass) {
                    visibilityFlags[j] = false
                }
            }
        }

        return if (fragment is AdvanceScreen) {
            ApplicationEventContext().apply {
                setContentFragment(fragment)
            }
        } else {
            fragment
        }
    }
}
