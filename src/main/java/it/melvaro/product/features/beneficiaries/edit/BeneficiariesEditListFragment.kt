/*
 * A bare Fragment subclass with no layout, state or overrides.
 */
package it.melvaro.product.features.beneficiaries.edit

import androidx.fragment.app.Fragment

class BeneficiariesEditListFragment : Fragment()
