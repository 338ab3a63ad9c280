/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.procedures

import androidx.fragment.app.Fragment

class ProceduresFragment : Fragment()
