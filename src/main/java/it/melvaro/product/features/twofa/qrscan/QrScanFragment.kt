/*
 * An empty fragment, with no layout, views or behaviour of its own.
 */
package it.melvaro.product.features.twofa.qrscan

import androidx.fragment.app.Fragment

class QrScanFragment : Fragment()
