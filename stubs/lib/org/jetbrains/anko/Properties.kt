// Stand-in for Anko's resource extension properties on views (write-only: a view can't give the resource id back).
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

private fun noGetter(): Nothing = throw UnsupportedOperationException("This property has no getter")

var TextView.textResource: Int
    get() = noGetter()
    set(value) = setText(value)

var TextView.textColorResource: Int
    get() = noGetter()
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var View.backgroundResource: Int
    get() = noGetter()
    set(value) = setBackgroundResource(value)
