/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.position.switching.summary

import androidx.fragment.app.Fragment

class SwitchSummaryFragment : Fragment()
