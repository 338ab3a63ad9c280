package it.melvaro.product.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars anchored to a view of the current screen.
 */
object SnackbarUtils {

    fun showSnackbar(view: View, messageRes: Int) {
        Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG).show()
    }

    fun showSnackbarMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * duration is a Snackbar length: 0 is LENGTH_LONG.
     */
    fun showSnackbarWithAction(view: View, messageRes: Int, actionRes: Int, action: View.OnClickListener, duration: Int) {
        Snackbar.make(view, messageRes, duration).setAction(actionRes, action).show()
    }
}
