/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.pdf

import androidx.fragment.app.Fragment

class PdfViewFragment : Fragment()
