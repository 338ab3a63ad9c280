/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.position.switching

import androidx.fragment.app.Fragment

class SwitchContainerFragment : Fragment()
