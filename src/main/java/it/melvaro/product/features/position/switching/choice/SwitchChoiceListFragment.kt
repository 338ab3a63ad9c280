/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.position.switching.choice

import androidx.fragment.app.Fragment

class SwitchChoiceListFragment : Fragment()
