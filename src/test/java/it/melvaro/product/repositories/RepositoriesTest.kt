/*
 * Tests the repositories against BackendServer, which is started before each test and stopped
 * after it. The await helper turns the repositories' request shape (start, stop and error
 * callbacks plus a returned LiveData) into a blocking call that returns the first ApplicationBean
 * delivered. The tests check three things: that ENUM and NATIONS requests come back as their
 * parsed beans, that each kind of failure becomes an ErrorBean with its own code, and that logout
 * clears the stored user while the saved username stays.
 */
package it.melvaro.product.repositories

import androidx.lifecycle.LiveData
import backend.BackendServer
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.NationsApplicationBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.bean.application.basebean.EnumAB
import it.melvaro.product.network.api.Operation
import it.melvaro.product.utils.ErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import it.melvaro.product.idleUntil
import it.melvaro.product.startBackend

/**
 * The repositories against the back-end stand-in and its data file.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() = BackendServer.stop()


    /**
     * Start and stop are no-ops. Both the error callback and the forever-observer write to result,
     * so whichever delivers first ends the wait. The cast at each call site then shows which path
     * the bean took.
     */
    private fun await(request: (() -> Unit, () -> Unit, (ErrorBean) -> Unit) -> LiveData<ApplicationBean>): ApplicationBean {
        var result: ApplicationBean? = null
        request({}, {}, { result = it }).observeForever { result = it }
        // This drives the main looper until a bean arrives. Without it, the LiveData value would
        // not have been posted yet when the method returns.
        idleUntil { result != null }
        return result!!
    }

    private fun signIn(username: String, password: String) =
        await { start, stop, error -> LoginRepository().signIn(SignInFormApplicationBean(username, password), start, stop, error) }

    @Test
    fun enumAndListOperationsGoThroughTheirParsers() {
        val repository = BaseRepository()
        val enums = await { start, stop, error -> repository.request(Operation.ENUM, start, stop, error) } as EnumAB
        assertEquals(listOf("CI", "PA"), enums.map?.get("documentTypes")?.map { it.code })
        assertEquals(1717200000.0, enums.lastUpdate)
        val nations = await { start, stop, error -> repository.request(Operation.NATIONS, start, stop, error) } as NationsApplicationBean
        assertEquals(listOf("FR", "DE", "IT"), nations.list?.map { it.code })
    }

    @Test
    fun failuresBecomeErrorBeans() {
        val users = UserRepository()
        // No sign-in has happened yet in this test, so getMe is refused with UNAUTHORIZED.
        assertEquals(ErrorCode.UNAUTHORIZED.code, (await(users::getMe) as ErrorBean).code)
        assertEquals(ErrorCode.UNAUTHORIZED.code, (signIn("mrossi", "sbagliata") as ErrorBean).code)
        assertFalse(users.isLoggedIn())

        // This account's credentials are accepted but it is not registered, so the ErrorBean
        // carries REG_REQUIRED among its message codes rather than a plain error code.
        val registration = signIn("lbianchi", "Bianchi2024") as ErrorBean
        assertTrue(registration.messageCodeList.contains(ErrorBean.Companion.ERRORCODEMESSAGE.REG_REQUIRED.code))

        // The valid sign-in comes first, so the next failure is caused by the failing flag and not
        // by authorization. Once the server is stopped, no connection is possible and the code
        // becomes NETWORK_ERROR.
        signIn("mrossi", "Melvaro2024")
        BackendServer.failing = true
        assertEquals(ErrorCode.SERVER_ERROR.code, (await(users::getMe) as ErrorBean).code)
        BackendServer.stop()
        assertEquals(ErrorCode.NETWORK_ERROR.code, (await(users::getMe) as ErrorBean).code)
    }

    @Test
    fun logoutEndsTheSessionAndDropsTheStoredData() {
        signIn("mrossi", "Melvaro2024")
        val users = UserRepository()
        await(users::getMe)
        await(LoginRepository()::logout)
        assertFalse(users.isLoggedIn())
        assertNull(users.getMeFromDB())
        // Logout keeps the username in settings even though the session and the stored user are
        // gone.
        assertEquals("mrossi", SettingsRepository().username)
    }
}
