/*
 * A bare Fragment subclass with no layout, state or overrides.
 */
package it.melvaro.product.features.contribution.notdeducted.add

import androidx.fragment.app.Fragment

class AddNotDeductedFragment : Fragment()
