/*
 * Runs the application's recaptcha handler initialization from a coroutine.
 */
package unnamed

import com.daltarel.freepik.FreepikApplication

suspend fun FreepikApplication.initRecaptchaHandler() {
    recaptchaHandler.initialize()
}
