/*
 * A bare Fragment subclass with no layout, state or overrides.
 */
package it.melvaro.product.features.contribution.bonus.add

import androidx.fragment.app.Fragment

class AddBonusFragment : Fragment()
