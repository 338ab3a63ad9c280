package it.melvaro.product.navigation

/**
 * The one NavigationRoutes instance, with the descriptive names its callers use. Each request code
 * equals the numbered code of the route whose result it reads, or an unused numbered one.
 */
object AppConstants : NavigationRoutes() {

    // MainActivity
    val requestLogin = requestCode1004
    val requestReLogin = requestCode1005
    val requestPasswordRecovery = requestCode1041
    val requestEditPassword = requestCode1000
    val requestOperation = requestCode1015
    val requestEditContacts = requestCode1003
    val requestRegisterDevice = requestCode1034
    val requestRegisterDeviceAfterLogin = requestCode1035
    val requestUpdateDevice = requestCode1037
    val requestOtpUploadDocument = requestCode1042
    val requestLogout = requestCode1043
    val extraMessage = "extra_message"
    val extraDeepLinkUri = "extra_deep_link_uri"
    val extraRequestCode = "extra_request_code"
    val extraUri = "extra_uri"

    // Sign-in
    val qrcodeRequestCode = requestCode1033
    val openFragmentRequestCode = requestCode1007
    val credentialRequestCode = requestCode1008
    val credentialSaveRequestCode = requestCode1009
    val migratedCredentialSaveRequestCode = requestCode1011
    val fingerprintCheckRequestCode = requestCode1012
    val fingerprintEnableRequestCode = requestCode1013

    // Profile
    val editUserRequestCode = requestCode1010
    val editJobInfoRequestCode = requestCode1028
    val profileExtraKey = "profile_extra"
}
