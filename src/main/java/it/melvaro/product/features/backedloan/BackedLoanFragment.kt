/*
 * A bare Fragment subclass with no layout, state or overrides.
 */
package it.melvaro.product.features.backedloan

import androidx.fragment.app.Fragment

class BackedLoanFragment : Fragment()
