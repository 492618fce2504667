package auth

/** The Google login the email screen offers is the login feature's Credential Manager flow. */
typealias GoogleLoginService = com.daltarel.freepik.features.login.framework.auth.GoogleLoginManager
