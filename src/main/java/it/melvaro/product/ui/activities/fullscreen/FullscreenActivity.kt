package it.melvaro.product.ui.activities.fullscreen

import android.content.Intent
import android.os.Bundle
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.navigation.ActivityIntentFactory
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel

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
        showIntentRoute()
    }
}
