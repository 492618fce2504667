/*
 * Composable body that renders a section through SectionContent.render. Across recompositions it
 * remembers a task scope, a CoroutineScopeHolder wrapping that scope, and the callback objects
 * passed on. Each remembered value is read from a fixed slot order and recreated only when its
 * inputs change, so the calls must keep their order from one composition to the next. When the
 * body is skipped, only the group end is reached, and the restart scope is given a ComposeLambda
 * holding the same arguments.
 */
package unnamed

object ComposableHelper {

    @JvmStatic
    fun renderSection(
        modifier: ComposeModifier,
        callback: OneArgFunction,
        host: ComposeHost,
        changed: Int
    ) {
        val composer = host.startRestartGroup(640888974)
        // Two bits per parameter record whether it changed: the modifier adds 4 if changed and 2
        // if not, and the callback adds 131072 or 65536. For example, a changed modifier and an
        // unchanged callback add 4 or 65536 on top of changed and 0x6c80.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or 0x6c80 or
                (if (composer.changedInstance(callback)) 131072 else 65536)
        // The second argument is true whenever the masked dirty bits differ from 74898;
        // shouldExecute then decides between running the body and skipping to the group end.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            // Clears bits 7 to 9 (0x380) so they do not reach the flags built from dirtyMasked
            // below.
            val dirtyMasked = dirty and 0x380.inv()
            composer.endDefaults()
            val empty = ComposeHost.Companion.Empty
            // A slot that still holds Empty has never been filled; its value is created once and
            // stored, and on later compositions the stored object is returned.
            var scope = composer.rememberedValue()
            if (scope === empty) {
                scope = ScopeFactory.createScope(composer)
                composer.updateRememberedValue(scope)
            }
            val taskScope = scope as TaskScope
            var holder = composer.rememberedValue()
            if (holder === empty) {
                val created = CoroutineScopeHolder(taskScope)
                holder = created
                // A newly created holder always starts with both indices at -1.
                created.primaryIndex = -1
                created.secondaryIndex = -1
                composer.updateRememberedValue(holder)
            }
            val scopeHolder = holder as CoroutineScopeHolder
            // True only when the callback's field holds 131072, the value chosen above when
            // changedInstance reported a new callback.
            val callbackChanged = (0x70000 and dirtyMasked) == 131072
            val holderChanged = composer.changedInstance(scopeHolder) or callbackChanged
            var content = composer.rememberedValue()
            // The content lambda is rebuilt when the holder or the callback changed, so it never
            // keeps an older callback.
            if (holderChanged || content === empty) {
                content = ScopedLambda(callback, scopeHolder, 3)
                composer.updateRememberedValue(content)
            }
            val contentCallback = content as OneArgFunction
            var keyValue = composer.rememberedValue()
            if (keyValue === empty) {
                keyValue = StaticLambda(14)
                composer.updateRememberedValue(keyValue)
            }
            val keyCallback = keyValue as OneArgFunction
            // The key is the constant 0L; the AsyncFunction slot is rebuilt whenever changedLong
            // reports true or the slot is empty.
            val keyChanged = composer.changedLong(0L)
            var asyncValue = composer.rememberedValue()
            if (keyChanged || asyncValue === empty) {
                asyncValue = AsyncFunction(12)
                composer.updateRememberedValue(asyncValue)
            }
            // The modifier's two-bit field is shifted left by 3 into the 0x70 position of the
            // callee's flags, so a changed modifier (4) becomes 32; 0x180 is always added.
            SectionContent.render(
                contentCallback, modifier, keyCallback,
                null,
                asyncValue as OneArgFunction, composer, ((dirtyMasked shl 3) and 0x70) or 0x180, 8
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when no restart scope was recorded; otherwise the scope
        // gets a block holding the original changed flags and arguments.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock =
                ComposeLambda(2, changed, modifier, callback)
        }
    }

}
