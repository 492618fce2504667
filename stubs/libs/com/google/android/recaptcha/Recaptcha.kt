// Stand-in for com.google.android.recaptcha:recaptcha, which the registry does not serve.
// Here fetchClient hands back a local client for the site key; it talks to no server.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        LocalRecaptchaClient(siteKey)
}

private class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    // The token is built from the action and the time; it is not a real check.
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success("${action.action}:$siteKey:${System.currentTimeMillis()}")
}
