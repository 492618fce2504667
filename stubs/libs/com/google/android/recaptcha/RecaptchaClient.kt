// Stand-in for com.google.android.recaptcha:recaptcha, which the registry does not serve.
// Here a client turns an action into a token (see Recaptcha.kt); it is not a real check.
package com.google.android.recaptcha

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}
