/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.twofa.pin

import androidx.fragment.app.Fragment

class PinRegistrationFragment : Fragment()
