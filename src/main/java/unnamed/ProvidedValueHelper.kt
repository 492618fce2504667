/*
 * Provides composition-local values to a content lambda inside a restartable group, either one
 * value or an array of values. Each call opens a provider group and builds or reuses a
 * LocalScopeMap from the parent scope. It saves the outer providersInvalid flag on a stack and
 * exposes the scope as providerScope while content runs, then restores the flag and clears
 * providerScope. When not inserting, a changed scope is recorded as a provider update. The restart
 * scope gets a block that replays the same call.
 */
package unnamed

object ProvidedValueHelper {

    @JvmStatic
    fun provideValue(
        value: ProvidedLocalValue<*>,
        content: TwoArgFunction<in ComposerApi, in Int, UnitValue>,
        composer: ComposerApi,
        i: Int,
    ) {
        val c = composer.startRestartable(-149765515)
        val invalidStack = c.providersInvalidStack
        var scope = c.currentLocalScope()
        c.startGroup(201, ComposerKeys.providerKey)
        val o = c.nextSlot()
        // On first composition the slot holds the EMPTY marker, which becomes a null previous
        // holder.
        val previous = if (o == ComposerApi.Markers.EMPTY) null else o as LocalValueHolder
        val local = value.local
        val holder: LocalValueHolder = local.updatedStateOf(value, previous)
        val equals = holder.equals(previous)
        // The slot is written only when the holder differs, so an unchanged value leaves the slot
        // table untouched.
        if (!equals) {
            c.updateSlot(holder)
        }

        val valueChanged: Boolean
        if (c.inserting) {
            // While inserting, a value with canOverride false does not replace a key already
            // present in the parent scope.
            if (value.canOverride || !scope.containsKey(local)) {
                scope = scope.putValue(local, holder)
            }
            c.hasInsertedProvider = true
            valueChanged = false
        } else {
            val reader = c.reader
            val oldScope = reader.auxAt(reader.currentGroup, reader.groups) as LocalScopeMap
            // The stored scope is kept when skipping with an equal holder, or when a
            // non-overriding value meets an existing key. In either case this happens only while
            // providersInvalid is false.
            if (c.isSkipping() && equals || !value.canOverride && scope.containsKey(local)) {
                if (equals && !c.providersInvalid || !c.providersInvalid) {
                    scope = oldScope
                }
            } else {
                scope = scope.putValue(local, holder)
            }
            // Reusing always counts as a change; otherwise a change means the scope differs by
            // identity from the stored one.
            valueChanged = c.reusing || oldScope !== scope
        }
        if (valueChanged && !c.inserting) {
            c.recordProviderUpdate(scope)
        }
        // The outer flag is saved here so nested providers can set their own, and the pop after
        // content restores it.
        invalidStack.push(if (c.providersInvalid) 1 else 0)
        c.providersInvalid = valueChanged
        c.providerScope = scope
        c.startGroupWithData(ComposerKeys.localMapKey, 202, 0, scope)
        content.invoke(c, i shr 3 and 14)
        c.endGroup(false)
        c.endGroup(false)
        c.providersInvalid = invalidStack.pop() != 0
        c.providerScope = null
        val restartScope = c.endRestartable()
        if (restartScope != null) {
            restartScope.updateBlock = ProviderRestartBlock(1, i, value, content)
        }
    }

    @JvmStatic
    fun provideValues(
        values: Array<ProvidedLocalValue<*>>,
        content: TwoArgFunction<in ComposerApi, in Int, UnitValue>,
        composer: ComposerApi,
        i: Int,
    ) {
        val c = composer.startRestartable(415205898)
        val invalidStack = c.providersInvalidStack
        val parentMap = c.currentLocalScope()
        c.startGroup(201, ComposerKeys.providerKey)
        val valueChanged: Boolean
        val contextMap: LocalScopeMap
        if (c.inserting) {
            // On first composition the values are resolved against the parent with an empty
            // previous map, then merged over the parent.
            val initialMap = LocalMaps.localMapOf(values, parentMap, PersistentLocalMap.EMPTY)

            contextMap = parentMap.builder()
                .apply { putAll(initialMap) }
                .build()

            c.startGroup(204, ComposerKeys.providerValuesKey)
            c.advanceSlot()
            // Slot 0 holds the merged scope and slot 1 holds only the provided values; the update
            // path reads them back at these indexes.
            c.writeSlot(contextMap)
            c.advanceSlot()
            c.writeSlot(initialMap)
            c.endGroup(false)

            c.hasInsertedProvider = true
            valueChanged = false
        } else {

            val reader = c.reader
            val oldScope = reader.groupGet(reader.currentGroup, 0) as LocalScopeMap
            val reader2 = c.reader
            val oldValues = reader2.groupGet(reader2.currentGroup, 1) as LocalScopeMap
            val newValues = LocalMaps.localMapOf(values, parentMap, oldValues)

            if (c.isSkipping() && !c.reusing && oldValues == newValues) {
                // Nothing changed: keep the stored scope and skip the group.
                c.nodeCount += c.reader.skipGroup()
                contextMap = oldScope
                valueChanged = false
            } else {

                val built = parentMap.builder()
                    .apply { putAll(newValues) }
                    .build()
                contextMap = built

                c.startGroup(204, ComposerKeys.providerValuesKey)
                c.advanceSlot()
                c.writeSlot(contextMap)
                c.advanceSlot()
                c.writeSlot(newValues)
                c.endGroup(false)
                // This compares by equality, unlike the identity check in provideValue.
                valueChanged = c.reusing || built != oldScope
            }

        }
        if (valueChanged && !c.inserting) {
            c.recordProviderUpdate(contextMap)
        }
        invalidStack.push(if (c.providersInvalid) 1 else 0)
        c.providersInvalid = valueChanged
        c.providerScope = contextMap
        c.startGroupWithData(ComposerKeys.localMapKey, 202, 0, contextMap)
        content.invoke(c, i shr 3 and 14)
        c.endGroup(false)
        c.endGroup(false)
        c.providersInvalid = invalidStack.pop() != 0
        c.providerScope = null
        val restartScope = c.endRestartable()
        if (restartScope != null) {
            restartScope.updateBlock = ProvidersRestartBlock(values, content, i)
        }
    }
}
