package it.melvaro.product

import android.os.Looper
import androidkeystore.AndroidKeyStoreProvider
import backend.BackendServer
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.repositories.RealmRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

/**
 * The device key store, an empty local store and the back-end stand-in, as each test starts.
 * Material's snackbar queue is static and holds a waiting snackbar only weakly: a snackbar still
 * showing when an earlier test ended could let a garbage collection drop this test's next one.
 */
fun startBackend() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    AndroidKeyStoreProvider.install()
    RealmRepository().clear()
    BackendServer.start()
}

/**
 * Signs the sample member in on the back end and waits for the answer.
 */
fun signInMember() {
    var answer: Any? = null
    LoginRepository().signIn(SignInFormApplicationBean("mrossi", "Melvaro2024"), {}, {}, { answer = it })
        .observeForever { answer = it }
    idleUntil { answer != null }
}

/**
 * Screens of the signed-in sample member: each test starts with the back end and the member's
 * session, and ends by closing the screens that it put in controllers.
 */
abstract class MemberScreensTest {

    protected val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startBackend()
        signInMember()
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        BackendServer.stop()
    }
}
