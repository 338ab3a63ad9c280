/*
 * A bare Fragment subclass with no layout, state or overrides.
 */
package it.melvaro.product.features.beneficiaries.detail

import androidx.fragment.app.Fragment

class BeneficiariesDetailFragment : Fragment()
