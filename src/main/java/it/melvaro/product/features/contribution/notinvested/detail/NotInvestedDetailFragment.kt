/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.contribution.notinvested.detail

import androidx.fragment.app.Fragment

class NotInvestedDetailFragment : Fragment()
