/*
 * Wraps the privacy dialog's root view; it declares no variables or fields of its own.
 */
package it.melvaro.product.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DialogPrivacyBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root)
