/*
 * Boots the app against BackendServer under Robolectric and prints what MainActivity's first
 * screen shows: the title, the drawer header, the visible drawer and options-menu entries, and
 * every shown, non-blank text of the content. The back end is started before the activity is built
 * and stopped in a finally block, so a launch that throws still stops the server.
 */
package it.melvaro.product

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.ui.activities.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README): runs the back-end stand-in, launches the launcher activity and
 * prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        startBackend()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Runs the tasks that setup posted to the main looper, so their results are on screen
            // before anything is read.
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.title}")
            val navigation = activity.findViewById<NavigationView>(R.id.nav_view)
            println("drawer header: " + navigation.getHeaderView(0).findViewById<TextView>(R.id.nav_header_textview).text)
            val drawer = navigation.menu
            println("drawer: " + (0 until drawer.size()).map { drawer.getItem(it) }.filter { it.isVisible }.map { it.title }.joinToString(" | "))
            // A fresh MenuBuilder is filled by the activity's own onCreateOptionsMenu, which gives
            // a menu whose items can be listed the same way as the drawer's.
            val menu = MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) }
            println("menu: " + (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title }.joinToString(" | "))
            // Only the first child of drawer_layout is walked.
            println("screen: " + texts(activity.findViewById<ViewGroup>(R.id.drawer_layout).getChildAt(0)).joinToString(" | "))
        } finally {
            BackendServer.stop()
        }
    }

    /**
     * Collects texts depth-first in child order. A view that is not shown makes isShown false for
     * all its children too, so its whole subtree is skipped. Blank TextViews are dropped.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
