/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.login.recovery

import androidx.fragment.app.Fragment

class PasswordRecoveryFirstFragment : Fragment()
