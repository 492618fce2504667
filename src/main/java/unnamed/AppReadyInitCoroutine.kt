/*
 * Suspends until the app can start: it fetches remote config on the IO dispatcher and stops early
 * on failure. Otherwise it checks remote readiness and the session concurrently, and starts a
 * model warm-up when the network is connected. A remote-readiness error takes priority over the
 * session result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GetAppReadyToInitUseCase.awaitAppReady(): Either<AnalysisResult, Boolean> = coroutineScope {
    // This runs before anything else is started, so a Left here returns FetchFailed before any
    // readiness, warm-up or session work begins.
    val remoteConfigResult = withContext(Dispatchers.IO) { remoteConfig.fetch() }
    if (remoteConfigResult is Either.Left) return@coroutineScope Either.Left(AnalysisResult.FetchFailed)

    val remoteReadyDeferred = async {
        remoteConfigReadiness.awaitReady()
    }

    launch {
        if (networkMonitor.isConnected()) {
            classifier.warmUp()
        }
    }

    // Gives Right(true) only when onboarding is not needed and the session is valid. Any exception
    // is logged and becomes Right(false), not a Left.
    val sessionDeferred = async<Either<AnalysisResult, Boolean>> {
        try {
            thresholdChecker.shouldContinue()
            val shouldShowOnboarding = sessionValidator.validate()
            if (shouldShowOnboarding) {
                Either.Right(false)
            } else {
                val sessionReady = sessionState.isValid()
                if (!sessionReady) {
                    Either.Right(false)
                } else {
                    // Follow-up work runs in the outer scope so this result does not wait for it.
                    if (featureSettings.flags.isEnabled()) {
                        // The flag changes both the job and its order: refresh is launched before
                        // update(), while sync is launched after it.
                        this@coroutineScope.launch { refreshSession() }
                        sessionUpdater.update()
                        Either.Right(true)
                    } else {
                        sessionUpdater.update()
                        this@coroutineScope.launch { syncSession() }
                        Either.Right(true)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in session validation")
            Either.Right(false)
        }
    }

    // Failures while awaiting are turned into the error side and flattened.
    val remoteReady = when (val result = catchFailure { remoteReadyDeferred.await() }) {
        is Either.Right -> result.value
        is Either.Left -> Either.Left(result.value)
    }
    val sessionReady = when (val result = catchFailure { sessionDeferred.await() }) {
        is Either.Right -> result.value
        is Either.Left -> Either.Left(result.value)
    }

    when {
        // coroutineScope still waits for the launched warm-up and refresh or sync jobs before
        // returning this value.
        remoteReady is Either.Left -> remoteReady
        else -> sessionReady
    }
}
