/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.profile.jobinfo

import androidx.fragment.app.Fragment

class EditJobInfoFragment : Fragment()
