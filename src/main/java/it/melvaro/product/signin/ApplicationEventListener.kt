/*
 * Callbacks for application events raised inside an ApplicationEventContext. By default, each
 * event callback reloads that context. The two message callbacks show an alert dialog built on the
 * context's Android context.
 */
package it.melvaro.product.signin

import androidx.appcompat.app.AlertDialog

/**
 * Receives the events raised inside a screen's ApplicationEventContext. Every callback has a
 * default handling here, so a listener overrides only what it needs.
 */
interface ApplicationEventListener {

    fun onApplicationEvent(context: ApplicationEventContext, type: String, id: String) {
        // The event's type and id go unused by default; the whole context reloads.
        context.reload()
    }

    fun onApplicationEventWithExtra(context: ApplicationEventContext, type: String, id: String, extra: String) {
        context.reload()
    }

    fun onDocumentSelected(context: ApplicationEventContext, elementUid: String, elementFilePath: String) {
        context.reload()
    }

    fun onDocumentUploaded(context: ApplicationEventContext, uploadResult: String, elementUid: String, filesListRawJson: String) {
        context.reload()
    }

    fun showMessage(context: ApplicationEventContext, title: String, message: String) {
        // OK only dismisses the dialog, since its listener is null.
        AlertDialog.Builder(context.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showMessageWithAction(context: ApplicationEventContext, title: String, message: String, actionLabel: String) {
        // Unlike showMessage, confirming this dialog reloads the context.
        AlertDialog.Builder(context.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(actionLabel) { _, _ -> context.reload() }
            .show()
    }
}
