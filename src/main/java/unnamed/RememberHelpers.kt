/*
 * Stores effect objects and a coroutine scope in a composer's remembered slot, replacing what is
 * stored only when a key reports a change or the slot is still empty. The lambda helpers store a
 * DisposableEffectImpl, and the coroutine helpers store a LaunchedEffectImpl built with the
 * composer's applyCoroutineContext. The effect helpers return nothing. rememberCoroutineScope
 * takes no keys and is the only helper that returns what is stored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

@JvmField
val defaultHolder = DialogEvent()

// Remembers a new effect holder when a key changed or nothing has been remembered yet.
fun <T> rememberLambda1(
    key: Any?,
    function: Function1<T, Unit>,
    composer: Composer,
) {
    val changed = composer.changed(key)
    val value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        composer.updateRememberedValue(DisposableEffectImpl(function))
    }
}

fun <T> rememberLambda2(
    key1: Any?,
    key2: Any?,
    function: Function1<T, Unit>,
    composer: Composer,
) {
    // Uses or, not ||, so changed is called for both keys even when the first already reports a
    // change.
    val changed = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        composer.updateRememberedValue(DisposableEffectImpl(function))
    }
}

fun <T> rememberLambdaArray(
    keys: Array<out Any?>,
    function: Function1<T, Unit>,
    composer: Composer,
) {
    val keyCopy = keys.copyOf()
    // The key count is passed to changed as a key of its own, so keys [a, b] give the calls
    // changed(2), changed(a), changed(b).
    var changed = composer.changed(keyCopy.size)
    for (key in keyCopy) {
        changed = changed or composer.changed(key)
    }
    val value = composer.rememberedValue()
    // This is the same test as in the fixed-key helpers, inverted: it returns early when no key
    // changed and a value is already stored.
    if (!changed && value !== Composer.Empty) {
        return
    }
    composer.updateRememberedValue(DisposableEffectImpl(function))
}

fun rememberCoroutineAction1(
    composer: Composer,
    block: suspend CoroutineScope.() -> Unit,
    key: Any?,
) {
    // The context is read before the key test but is only used when a new LaunchedEffectImpl is
    // built.
    val context = composer.applyCoroutineContext
    val changed = composer.changed(key)
    val value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        composer.updateRememberedValue(LaunchedEffectImpl(context, block))
    }
}

fun rememberCoroutineAction2(
    key1: Any?,
    key2: Any?,
    block: suspend CoroutineScope.() -> Unit,
    composer: Composer,
) {
    val context = composer.applyCoroutineContext
    val changed = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        composer.updateRememberedValue(LaunchedEffectImpl(context, block))
    }
}

fun rememberCoroutineActionArray(
    keys: Array<out Any?>,
    block: suspend CoroutineScope.() -> Unit,
    composer: Composer,
) {
    val context = composer.applyCoroutineContext
    val keyCopy = keys.copyOf()
    var changed = composer.changed(keyCopy.size)
    for (key in keyCopy) {
        changed = changed or composer.changed(key)
    }
    val value = composer.rememberedValue()
    if (!changed && value !== Composer.Empty) {
        return
    }
    composer.updateRememberedValue(LaunchedEffectImpl(context, block))
}

fun rememberCoroutineScope(composer: Composer): CoroutineScope {
    val context = composer.applyCoroutineContext
    // The scope is remembered, so later calls return the stored scope.
    val value = composer.rememberedValue()
    if (value !== Composer.Empty) {
        return value as CoroutineScope
    }
    val scope = CompositionCoroutineScope(context)
    composer.updateRememberedValue(scope)
    return scope
}
