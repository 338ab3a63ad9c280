/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.home.omissions

import androidx.fragment.app.Fragment

class OmissionsFragment : Fragment()
