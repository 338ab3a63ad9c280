/*
 * A plain service that returns null from onBind, refusing every bind.
 */
package it.melvaro.product.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AppFirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
