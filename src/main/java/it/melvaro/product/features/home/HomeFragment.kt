package it.melvaro.product.features.home

import androidx.fragment.app.Fragment
import it.previnet.fondapi.R

/**
 * The home page: its title only.
 */
class HomeFragment : Fragment(R.layout.fragment_home)
