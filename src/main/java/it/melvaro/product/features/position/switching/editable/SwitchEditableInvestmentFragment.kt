/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.position.switching.editable

import androidx.fragment.app.Fragment

class SwitchEditableInvestmentFragment : Fragment()
