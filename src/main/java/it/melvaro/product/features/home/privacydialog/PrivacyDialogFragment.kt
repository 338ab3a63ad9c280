/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.home.privacydialog

import androidx.fragment.app.Fragment

class PrivacyDialogFragment : Fragment()
