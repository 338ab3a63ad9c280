package it.melvaro.product.ui.activities.fullscreen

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
 * Shows a document or an image, named by the Route under the navigation extra, without the
 * drawer.
 */
class FullscreenActivity : BaseActivity<FullscreenActivityViewModel>() {

    companion object {
        val intentFactory = ActivityIntentFactory { Intent(ProductAppApplication.instance, FullscreenActivity::class.java) }
    }

    override fun initViewModel() {
        viewModel = BaseViewModel.create(this, FullscreenActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        (intent.getSerializableExtra(AppConstants.navigationKey) as? NavigationRoutes.Route)
            ?.let { AppConstants.navigationItems[it] }
            ?.takeIf { it.fragmentClass != null }
            ?.let { showNavigationItem(it) }
    }
}
