// Stand-in for MPAndroidChart's PieEntry: one slice, its value and its label.
package com.github.mikephil.charting.data

open class PieEntry(val value: Float, val label: String)
