/*
 * Builds AlertDialogs with the app's own button strings and returns them unshown, so the caller
 * must call show(); showTooltip alone displays at once. buildErrorDialog returns null for a null
 * error. Otherwise it records whether Retry was chosen, so its dismiss listener runs
 * onDismissClicked only when the dialog closes another way: Cancel, back or a tap outside.
 */
package it.melvaro.product.utils

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import i.a.a.a.a.h_2
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.signin.BaseActivity
import it.previnet.fondapi.R

/**
 * The app's dialogs and tooltips.
 */
object DialogUtils {

    /**
     * A null listener still lets OK close the dialog, since AlertDialog dismisses after any button
     * press.
     */
    fun buildMessageDialog(context: Context, title: String, message: String): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()

    /**
     * Confirm runs positiveClickListener; cancel runs negativeClickListener, if any.
     */
    fun buildConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeClickListener: DialogInterface.OnClickListener? = null
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_confirm, positiveClickListener)
            .setNegativeButton(R.string.dialog_cancel, negativeClickListener)
            .create()

    /**
     * A notice with a single button, which runs positiveClickListener.
     */
    fun buildAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveClickListener: DialogInterface.OnClickListener?
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, positiveClickListener)
            .create()

    /**
     * Null when the error has no message to show. Retry passes no value; closing the dialog in
     * any other way runs onDismissClicked.
     */
    fun buildErrorDialog(
        activity: BaseActivity<*>,
        error: ErrorBean.Companion.ERRORCODEMESSAGE?,
        onRetryClicked: (String?) -> Unit,
        onDismissClicked: () -> Unit
    ): AlertDialog? {
        // Callers get null here and must not call show on it.
        error ?: return null
        // Retry also dismisses the dialog; this flag, set before onRetryClicked, keeps the dismiss
        // listener from also running onDismissClicked.
        var retried = false
        return AlertDialog.Builder(activity.context)
            .setTitle(R.string.dialog_error_title)
            .setMessage(activity.getString(R.string.dialog_error_message, error.code))
            .setPositiveButton(R.string.retry) { _, _ ->
                retried = true
                onRetryClicked(null)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .setOnDismissListener { if (!retried) onDismissClicked() }
            .create()
    }

    /**
     * Shows text in a popup below anchor, moved to its right, the side that gravity names.
     */
    fun showTooltip(context: Context, text: String, anchor: View, gravity: h_2.e_2) {
        val content = TextView(context).apply {
            this.text = text
            setBackgroundResource(R.drawable.tooltip_background)
            // Padding is in raw pixels, 16 on every side.
            setPadding(16, 16, 16, 16)
        }
        // Focusable true lets back or an outside tap close the popup; an x offset of anchor.width
        // puts its left edge at the anchor's right edge, directly below it.
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(anchor, anchor.width, 0)
    }
}
