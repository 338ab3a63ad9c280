// Stand-in for MPAndroidChart's BarEntry: one bar, at position x with value y.
package com.github.mikephil.charting.data

open class BarEntry(val x: Float, val y: Float)
