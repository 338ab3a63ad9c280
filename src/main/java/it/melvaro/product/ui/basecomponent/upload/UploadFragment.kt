/*
 * A plain Fragment with no members, layout or behaviour of its own.
 */
package it.melvaro.product.ui.basecomponent.upload

import androidx.fragment.app.Fragment

class UploadFragment : Fragment()
