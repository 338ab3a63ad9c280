package it.melvaro.product.repositories

import androidx.lifecycle.LiveData
import backend.BackendServer
import it.melvaro.product.bean.application.AdvanceApplicationBean
import it.melvaro.product.bean.application.ConfigurationApplicationBean
import it.melvaro.product.bean.application.ContactApplicationBean
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.NationsApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.SignInApplicationBean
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

    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() = BackendServer.stop()


    private fun await(request: (() -> Unit, () -> Unit, (ErrorBean) -> Unit) -> LiveData<ApplicationBean>): ApplicationBean {
        var result: ApplicationBean? = null
        request({ events += "start" }, { events += "stop" }, { result = it }).observeForever { result = it }
        idleUntil { result != null }
        return result!!
    }

    private fun signIn(username: String, password: String) =
        await { start, stop, error -> LoginRepository().signIn(SignInFormApplicationBean(username, password), start, stop, error) }

    @Test
    fun signInOpensTheSessionAndTheProfileIsKept() {
        val signIn = signIn("mrossi", "Melvaro2024") as SignInApplicationBean
        assertEquals(listOf("start", "stop"), events)
        assertEquals("Mario Rossi", signIn.user)
        val users = UserRepository()
        assertTrue(users.isLoggedIn())
        assertEquals("Mario Rossi", users.user)
        assertEquals("mrossi", SettingsRepository().username)

        val profile = await(users::getMe) as ProfileApplicationBean
        assertEquals("RSSMRA80A01F205X", profile.personalInfo?.fiscalCode)
        assertEquals(true, profile.subscriptionInfo?.active)
        assertEquals("Informativa privacy", profile.privacyAttachmentFromDb?.single()?.title)
        assertEquals(profile, users.getMeFromDB())

        users.clearCredential()
        assertNull(SettingsRepository().username)
    }

    @Test
    fun flagMailIsKeptAndTheUpdatedProfileHandedBack() {
        signIn("mrossi", "Melvaro2024")
        var handed: ApplicationBean? = null
        ProfileEditRepositiory().putFlagMail({}, { handed = it }, mapOf("enabled" to "true"))
        idleUntil { handed != null }
        assertEquals(true, (handed as ProfileApplicationBean).flagMail)
        assertEquals(true, (UserRepository().getMeFromDB() as ProfileApplicationBean).flagMail)
    }

    @Test
    fun advanceContributionAndContactsAreComputedFromTheData() {
        signIn("mrossi", "Melvaro2024")
        val users = UserRepository()
        val advance = await { start, stop, error -> users.getAdvance(onStartListener = start, onStopListener = stop, onErrorListener = error) } as AdvanceApplicationBean
        // 75% of 48500 less the 2000 already paid
        assertEquals(34375f, advance.homeMotivation?.maxAmount)
        assertEquals(true, advance.otherMotivation?.canAnticipate)
        assertEquals(1, advance.numAdvanceIncomplete)

        val contribution = await(users::getContribution) as ContributionApplicationBean
        assertEquals(2023, contribution.year)
        assertEquals(1f, contribution.contributionPercentage?.memberPercentage)
        assertEquals(6.91f, contribution.contributionPercentage?.tfrPercentage)

        val contacts = await(users::getContacts) as ContactApplicationBean
        assertEquals("MI", contacts.registeredOffice?.provinceCode)
        assertEquals("lunedì-venerdì 9:00-17:30", contacts.callCenter?.openinghoursString)
    }

    @Test
    fun privacyIsReadAndTheSavedChoicesKept() {
        signIn("mrossi", "Melvaro2024")
        val users = UserRepository()
        val privacy = await(users::getPrivacy) as PrivacyApplicationBeanObservable
        assertEquals(listOf(false, true), privacy.consents?.map { it.accepted })
        assertEquals("mario.rossi@example.it", privacy.communication?.email)

        privacy.consents?.forEach { it.accepted = true }
        privacy.communication?.flagNewsletter = false
        await { start, stop, error -> users.savePrivacy(privacy, start, stop, error) }
        val reread = await(users::getPrivacy) as PrivacyApplicationBeanObservable
        assertEquals(listOf(true, true), reread.consents?.map { it.accepted })
        assertEquals(false, reread.communication?.flagNewsletter)
    }

    @Test
    fun configurationTurnsTheSecondFactorOnAndKeepsTheCurrentAlerts() {
        val configurations = ConfigurationRepository()
        assertFalse(configurations.isTwoFaEnabledAndSupported)
        val configuration = await(configurations::loadConfiguration) as ConfigurationApplicationBean
        assertEquals(listOf("SUMMARY"), configuration.alerts?.map { it.openingCondition })
        assertTrue(configurations.isTwoFaEnabledAndSupported)
    }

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
        assertEquals(ErrorCode.UNAUTHORIZED.code, (await(users::getMe) as ErrorBean).code)
        assertEquals(ErrorCode.UNAUTHORIZED.code, (signIn("mrossi", "sbagliata") as ErrorBean).code)
        assertFalse(users.isLoggedIn())

        val registration = signIn("lbianchi", "Bianchi2024") as ErrorBean
        assertTrue(registration.messageCodeList.contains(ErrorBean.Companion.ERRORCODEMESSAGE.REG_REQUIRED.code))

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
        assertEquals("mrossi", SettingsRepository().username)
    }
}
