/*
 * Supplies an integer status as LiveData for observers to watch.
 */
package it.melvaro.product.signin

import androidx.lifecycle.LiveData

interface IntegerLiveDataSource {
    fun getStatus(): LiveData<Int>
}
