/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.profile.recovery

import androidx.fragment.app.Fragment

class EditPasswordRecoveryFragment : Fragment()
