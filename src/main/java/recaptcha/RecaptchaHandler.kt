package recaptcha

/** The reCAPTCHA check of the email login and sign-up. */
typealias RecaptchaHandler = unnamed.RecaptchaV3Handler
