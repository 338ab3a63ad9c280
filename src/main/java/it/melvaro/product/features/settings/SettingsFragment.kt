package it.melvaro.product.features.settings

import androidx.fragment.app.Fragment
import it.previnet.fondapi.R

/**
 * The settings page: its title only.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings)
