/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.image

import androidx.fragment.app.Fragment

class ImageViewFragment : Fragment()
