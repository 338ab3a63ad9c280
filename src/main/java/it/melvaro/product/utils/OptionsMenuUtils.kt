package it.melvaro.product.utils

import com.google.android.material.navigation.NavigationView
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.activities.main.MainActivityViewModel
import it.previnet.fondapi.R

/**
 * Keeps the main screen's menus in step with the login state.
 */
object OptionsMenuUtils {

    /**
     * The drawer offers the login entry to a guest and the member entries to a signed-in user.
     */
    fun update(activity: MainActivity) {
        val loggedIn = activity.viewModel.loggedIn.value == true
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        menu.findItem(R.id.nav_login).isVisible = !loggedIn
        menu.setGroupVisible(R.id.nav_group_member, loggedIn)
    }

    object MenuRefresher {
        /**
         * Rebuilds the options menu and gives the drawer entry of the route named fragmentToOpen,
         * or null when no entry shows it.
         */
        fun refresh(activity: BaseActivity<*>, fragmentToOpen: String): Int? {
            activity.invalidateOptionsMenu()
            return MainActivityViewModel.drawerRoutes.entries.firstOrNull { it.value.name == fragmentToOpen }?.key
        }
    }
}
