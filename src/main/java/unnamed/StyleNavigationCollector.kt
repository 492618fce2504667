/*
 * Suspend lambda that handles navigation events from the style list view model. For an
 * open-style-detail event, it starts StyleDetailActivity with the style as an intent extra; any
 * other event falls through to the no-match failure. create builds a fresh instance holding the
 * event, and invoke runs that instance's body once. The body has no suspension point, so it
 * completes in a single step.
 */
package unnamed

import android.content.Intent
import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
  c = "com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorStylesFragment\$observeNavigationEvents\$1",
  f = "CreatorStylesFragment.kt",
  l = [],
  m = "invokeSuspend",
  v = 2,
)
class StyleNavigationCollector(
  @JvmField internal val fragment: MediaGridFragment,
  completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  internal var event: Any? = null

  @JvmField
  internal var label: Int = 0

  /**
   * Each event gets its own instance, so repeated events never share the event field.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val collector = StyleNavigationCollector(fragment, completion)
    collector.event = value
    return collector as Continuation<Unit>
  }

  override fun invoke(value: Any?, completion: Any?): Any? =
    (create(value as StyleListViewModel.Navigation, completion as Continuation<*>) as StyleNavigationCollector)
      .invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val event = this.event as StyleListViewModel.Navigation
    // Only label 0 is handled; reaching the body with any other label ends in the illegal-state
    // failure.
    if (label == 0) {
      // A failed incoming result is rethrown before the event is handled.
      Results.throwOnFailure(result)
      if (event is StyleListViewModel.Navigation.OpenStyleDetail) {
        val fragment = this.fragment
        // Reading the lateinit navigator throws while it has not been set.
        fragment.navigator
        // requireContext throws if the fragment is not attached, so in that case no intent is
        // built.
        val context = fragment.requireContext()
        val style = event.style
        StyleDetailActivity.companionInit
        val intent = Intent(context, StyleDetailActivity::class.java)
        intent.putExtra("freepik:style", style)
        context.startActivity(intent)
        return Unit
      }
      // Any Navigation subtype other than OpenStyleDetail counts as unmatched.
      WhenBranches.noMatch()
    }
    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
  }
}
