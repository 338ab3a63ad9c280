package it.melvaro.product.ui.activities.firstLevel

import android.content.Intent
import android.os.Bundle
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.navigation.ActivityIntentFactory
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel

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
        showIntentRoute()
    }
}
