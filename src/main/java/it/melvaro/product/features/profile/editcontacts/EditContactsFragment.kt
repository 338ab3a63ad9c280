/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.profile.editcontacts

import androidx.fragment.app.Fragment

class EditContactsFragment : Fragment()
