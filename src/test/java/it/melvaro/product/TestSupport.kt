package it.melvaro.product

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds (ten seconds at most), then asserts it.
 */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.nanoTime() + 10_000_000_000L
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (!done()) Thread.sleep(10)
    } while (!done() && System.nanoTime() < deadline)
    assertTrue(done())
}
