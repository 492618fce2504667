/*
 * Declares a composition's lifecycle and change-tracking contract on top of BaseComposition,
 * covering content setup, invalidation queries, change application and teardown. Only signatures
 * are given, so call order and behaviour rest with implementers.
 */
package unnamed

import java.util.ArrayList

interface Composer : BaseComposition {
  fun setValue(value: Any)

  fun <R : Any?> runInScope(s: Composer, nativeTables: Int, noArgFunction: NoArgFunction<out R>): R

  fun setProvider(provider: ProviderState)

  fun dispose()

  fun recordModification(type: ModificationType)

  fun hasInvalidations(): Boolean

  fun setContent(function2: TwoArgFunction<in ContentComposer, in Int, UnitResult>)

  fun setObserver(observer: CompositionObserver)

  fun adoptSlotTable(slotStorage: SlotStorage): SlotStorage?

  fun hasInvalidScopes(s: Set<out Any?>): Boolean

  fun applyChanges(arrayList: ArrayList<*>)

  fun startRoot()

  fun isDisposed(): Boolean

  fun recordUsage(scope: Any)

  fun discardPending()

  fun flushPendingChanges()

  fun deactivate()
}
