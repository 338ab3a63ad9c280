/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.operations.detail

import androidx.fragment.app.Fragment

class OperationsDetailFragment : Fragment()
