/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.uploaddocuments

import androidx.fragment.app.Fragment

class UploadDocumentsFragment : Fragment()
