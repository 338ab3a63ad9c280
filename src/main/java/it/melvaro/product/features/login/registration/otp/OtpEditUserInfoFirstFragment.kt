/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.login.registration.otp

import androidx.fragment.app.Fragment

class OtpEditUserInfoFirstFragment : Fragment()
