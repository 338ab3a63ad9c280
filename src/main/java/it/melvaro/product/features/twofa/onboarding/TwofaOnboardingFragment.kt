/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.twofa.onboarding

import androidx.fragment.app.Fragment

class TwofaOnboardingFragment : Fragment()
