/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.twofa.operation

import androidx.fragment.app.Fragment

class TwofaOperationFragment : Fragment()
