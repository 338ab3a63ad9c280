/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.contribution.voluntary

import androidx.fragment.app.Fragment

class ContributionVoluntaryFragment : Fragment()
