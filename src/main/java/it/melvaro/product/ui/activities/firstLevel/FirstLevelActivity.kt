package it.melvaro.product.ui.activities.firstLevel

import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.navigation.ActivityIntentFactory
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

/**
 * Shows the Route under the navigation extra on its own, without the drawer. Its screens return
 * their result to the opener under the route's request code.
 */
class FirstLevelActivity : BaseActivity<FirstLevelActivityViewModel>() {

    companion object {
        val intentFactory = ActivityIntentFactory { Intent(ProductAppApplication.instance, FirstLevelActivity::class.java) }
    }

    override fun initViewModel() {
        viewModel = BaseViewModel.create(this, FirstLevelActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        (intent.getSerializableExtra(AppConstants.navigationKey) as? NavigationRoutes.Route)
            ?.let { AppConstants.navigationItems[it] }
            ?.let { showNavigationItem(it) }
    }
}
