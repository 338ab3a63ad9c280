/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.settings.linkfisca

import androidx.fragment.app.Fragment

class LinkFiscaFragment : Fragment()
