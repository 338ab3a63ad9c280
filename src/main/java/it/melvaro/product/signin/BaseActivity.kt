package it.melvaro.product.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.ui.adapter.SwipePagerAdapter
import it.melvaro.product.ui.adapter.TabPagerAdapter
import it.previnet.fondapi.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * An activity with the base layout (drawer, overlay and content) and its view model. A
 * NavigationItem is shown in the content as a fragment, as tabs or as swipe pages.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var viewModel: VM

    open val context: Context get() = this

    private var menuEnabled = true

    /**
     * Sets viewModel; runs in onCreate.
     */
    abstract fun initViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        initViewModel()
        // EventBus refuses a subscriber with no @Subscribe method.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The new Intent replaces the stored one, so later reads of intent see it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) menu.getItem(i).isEnabled = menuEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    fun setMenuEnabled(enabled: Boolean) {
        menuEnabled = enabled
        invalidateOptionsMenu()
    }

    /**
     * While disabled, the overlay covers the screen and the options menu is gone.
     */
    open fun setAllEnabled(enable: Boolean) {
        findViewById<View>(R.id.overlay_view).visibility = if (enable) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Shows the Route under the navigation extra on its own, without the drawer, when it names
     * something to show.
     */
    fun showIntentRoute() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        (intent.getSerializableExtra(AppConstants.navigationKey) as? NavigationRoutes.Route)
            ?.let { AppConstants.navigationItems[it] }
            ?.takeIf { it.fragmentClass != null || it.container != NavigationRoutes.ContainerType.FRAGMENT }
            ?.let { showNavigationItem(it) }
    }

    fun showNavigationItem(item: NavigationRoutes.NavigationItem) {
        // The app's name, until a screen of the item names itself.
        setTitle(R.string.app_name)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val inPager = item.container != NavigationRoutes.ContainerType.FRAGMENT
        findViewById<View>(R.id.content_frame).visibility = if (inPager) View.GONE else View.VISIBLE
        pager.visibility = if (inPager) View.VISIBLE else View.GONE
        tabLayout.visibility = if (item.container == NavigationRoutes.ContainerType.TAB) View.VISIBLE else View.GONE
        supportFragmentManager.findFragmentById(R.id.content_frame)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        pager.adapter = null
        when (item.container) {
            NavigationRoutes.ContainerType.FRAGMENT -> {
                val fragment = item.fragmentClass!!.newInstance().apply { arguments = item.extras }
                // An AdvanceScreen is shown under its header, as on a tab.
                val page = if (fragment is TabContent && fragment is AdvanceScreen) {
                    ApplicationEventContext().apply { setContentFragment(fragment) }
                } else fragment
                supportFragmentManager.beginTransaction().replace(R.id.content_frame, page).commitNow()
            }
            NavigationRoutes.ContainerType.TAB -> {
                val tabs = item.tabs!!
                pager.adapter = TabPagerAdapter(tabs, supportFragmentManager)
                tabLayout.setupWithViewPager(pager)
                tabs.forEachIndexed { i, tab -> tabLayout.getTabAt(i)?.setText(tab.titleRes)?.setIcon(tab.iconRes) }
            }
            NavigationRoutes.ContainerType.SWIPE ->
                pager.adapter = SwipePagerAdapter(item.secondaryTabs!!, supportFragmentManager)
        }
    }
}
