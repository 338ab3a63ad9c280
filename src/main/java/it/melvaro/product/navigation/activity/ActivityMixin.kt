/*
 * The implementing activity holds the state (toggle, flag, saved bundle, UI state), and these
 * methods only read and write it. drawerToggle is assigned by initNavigation, so that method must
 * run before setDrawerEnabled, onBaseOptionsItemSelected or dispatchConfigurationChanged. The
 * drawer and the navigation view are looked up by id on every access, so the activity's layout
 * must contain drawer_layout and nav_view.
 */
package it.melvaro.product.navigation.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.ui.activities.main.MainActivityViewModel
import it.melvaro.product.ui.basecomponent.UiState
import it.previnet.fondapi.R

/**
 * The drawer navigation of an activity with the base layout: the drawer, its toggle in the action
 * bar and its entries, which go to the main view model's navigateTo.
 */
interface ActivityMixin {
    var drawerToggle: ActionBarDrawerToggle
    var navigationEnabled: Boolean
    /**
     * Only stored by restoreNavigationState; nothing here reads it.
     */
    var savedState: Bundle?
    val uiState: MutableLiveData<UiState>
    val baseActivity: BaseActivity<*>

    private val drawer: DrawerLayout get() = baseActivity.findViewById(R.id.drawer_layout)
    private val navigationView: NavigationView get() = baseActivity.findViewById(R.id.nav_view)

    fun restoreNavigationState(state: Bundle?) {
        savedState = state
    }

    fun initNavigation() {
        // The toggle is added as a drawer listener before syncState, so the indicator starts out
        // matching the drawer's current open or closed state.
        drawerToggle = ActionBarDrawerToggle(baseActivity, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(drawerToggle)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle.syncState()
        navigationEnabled = true
        // A tapped entry closes the drawer first, then goes through the same handler as the action
        // bar items.
        navigationView.setNavigationItemSelectedListener { item ->
            drawer.closeDrawers()
            onBaseOptionsItemSelected(item)
        }
    }

    fun setDrawerLocked(locked: Boolean) {
        // Locked means locked closed; unlocking lets the user swipe the drawer open again.
        drawer.setDrawerLockMode(if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun setBusy(busy: Boolean) {
        uiState.value = if (busy) UiState.BUSY else UiState.READY
    }

    /**
     * Enables or disables the drawer's entries.
     */
    fun setOptionsEnabled(enabled: Boolean) {
        val menu = navigationView.menu
        // This visits only the menu's top-level items; items inside submenus are left as they are.
        for (i in 0 until menu.size()) menu.getItem(i).isEnabled = enabled
    }

    /**
     * While disabled, the toggle is hidden and the entries lead nowhere.
     */
    fun setDrawerEnabled(enabled: Boolean) {
        navigationEnabled = enabled
        drawerToggle.isDrawerIndicatorEnabled = enabled
    }

    fun applyDrawerState(enabled: Boolean, close: Boolean) {
        setDrawerLocked(!enabled)
        // With close false, an open drawer stays open even after it is locked.
        if (close) drawer.closeDrawers()
    }

    fun selectDrawerItem(itemId: Int) {
        navigationView.setCheckedItem(itemId)
    }

    /**
     * The toggle opens the drawer; a drawer entry goes to its route.
     */
    fun onBaseOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle is asked first, so the home button still opens the drawer while
        // navigationEnabled is false.
        if (drawerToggle.onOptionsItemSelected(item)) return true
        // Returning false leaves ids outside drawerRoutes, and every id while navigation is
        // disabled, for the activity to handle.
        if (!navigationEnabled || item.itemId !in MainActivityViewModel.drawerRoutes) return false
        (baseActivity.viewModel as MainActivityViewModel).navigateTo(item.itemId)
        return true
    }

    fun dispatchConfigurationChanged(newConfig: Configuration) {
        drawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * True in RESUMED only, the highest lifecycle state.
     */
    fun isInForeground(): Boolean = baseActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
