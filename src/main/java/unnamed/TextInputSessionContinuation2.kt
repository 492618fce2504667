/*
 * Runs a text input session in a wrapper scope that passes every PlatformTextInputSessionScope
 * member to the given scope except startInputMethod. Each invoke makes a fresh holder for an
 * optional inner session job. The wrapper gives that holder, the interceptor, the request and the
 * delegate scope to the block that starts the intercepted input method.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope

@Suppress("RedundantSuspendModifier")
internal class TextInputSessionContinuation(
    private val outer: ChainedPlatformTextInputInterceptor,
    private val session: suspend PlatformTextInputSessionScope.() -> Nothing
) {

    suspend fun invoke(scope: PlatformTextInputSessionScope): Nothing {
        // Starts as null and is new for each invoke, so only this session's wrapper sees it.
        val innerSession = AtomicReference<SessionJob<Unit>?>(null)

        val hostSessionContext = TextInputSessionWrapper(
            delegate = scope,
            innerSession = innerSession,
            parent = outer,
        )

        hostSessionContext.session()
    }

    private class TextInputSessionWrapper(
        @Suppress("HiddenTypeParameter") private val innerSession: AtomicReference<SessionJob<Unit>?>,
        private val delegate: PlatformTextInputSessionScope,
        private val parent: ChainedPlatformTextInputInterceptor,
    ) : PlatformTextInputSessionScope by delegate {

        /**
         * Never returns normally: coroutineScope runs the session swap block, and this call's type
         * is Nothing.
         */
        override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing {
            coroutineScope(
                SessionSwapBlock(
                    SessionInitializer(17.toByte()),
                    innerSession,
                    InterceptedInputMethodBlock(parent, request, delegate, null),
                    null
                )
            )
        }
    }
}
