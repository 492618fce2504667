/*
 * Suspending extension that calls the use case's invoke and returns its result.
 */
package unnamed

internal suspend fun DecideVoiceChangerGateUseCase.resumeInvoke() = invoke()
