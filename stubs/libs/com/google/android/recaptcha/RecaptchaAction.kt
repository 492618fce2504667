// Stand-in for com.google.android.recaptcha:recaptcha, which the registry does not serve.
// Here an action is just its name, which the stand-in client puts into the token.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")
    }
}
