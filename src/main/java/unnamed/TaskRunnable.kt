/*
 * A single Runnable does one of four jobs, chosen by the kind byte that the constructors set. Kind
 * 0 refreshes a creation's ETA once a second while its progress bar stays attached. Kind 1 moves
 * the AI tools pager and tab strip to the tab for the view model's selected filter. Kind 2 centres
 * and scales the creations carousel. Any other kind sends an install request with a 3-second
 * timeout. Target, argument and extra are untyped and cast inside each branch, so every
 * constructor must place them where its branch expects them.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsCarouselFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.ar.core.InstallActivity
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunnable
private constructor(
    @JvmField val kind: Byte,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) :
    Runnable {

    override fun run() {
        when (kind.toInt()) {
            0 -> {
                val lp = target as LinearProgressIndicator
                // Once the indicator is detached the run returns without reposting, which ends the
                // one-second loop.
                if (!lp.isAttachedToWindow) return
                AgentCreationsAdapter.updateEtaStatus(
                    argument as AgentArtifactImageBinding, extra as CreationInfo
                )
                lp.postDelayed(this, 1000L)
            }

            1 -> {
                val binding = target as FragmentAiToolsBinding
                val fragment = argument as AiToolsFragment
                val currentFilter =
                    (fragment.viewModel.state.flow.value as AiToolsFragmentViewModel.UiState).selectedFilter
                // Finds the index of the first Tab whose filter is the selected one, compared by
                // identity, and falls back to tab 0 when none matches.
                var targetIndex = -1
                var i = 0
                for (tab in AiToolsFragment.Tab.entries) {
                    if (tab.filter === currentFilter) {
                        targetIndex = i
                        break
                    }
                    i++
                }
                if (targetIndex < 0) targetIndex = 0
                binding.pager.setCurrentItem(targetIndex, false)
                (extra as TabListener).scheduleTabSelection(
                    binding.tabLayout, targetIndex
                )
            }

            2 -> {
                val carouselRecyclerView = extra as RecyclerView
                val carouselAdapter = argument as CreationsCarouselFragment
                // Padding is set only once, because this branch then sets isLoadingPage to true.
                // For example, a width of 1080 and a child of 800 with 20+20 margins give 120 on
                // each side.
                if (!carouselAdapter.isLoadingPage) {
                    // With no laid-out child there is nothing to measure, so the whole run stops
                    // here and also skips the scroll and scaling below.
                    val firstChild = carouselRecyclerView.getChildAt(0) ?: return
                    val lp = firstChild.layoutParams as RecyclerView.LayoutParams
                    val childWidth = firstChild.width + lp.leftMargin + lp.rightMargin
                    val horizontalPadding =
                        (carouselRecyclerView.width - childWidth) / 2
                    val clampedPadding = if (horizontalPadding < 0) 0 else horizontalPadding
                    carouselRecyclerView.setPadding(
                        clampedPadding, 0, clampedPadding, 0
                    )
                    carouselAdapter.isLoadingPage = true
                }
                // Until hasScrolled is set, the carousel is held at item 0 with no offset.
                if (!carouselAdapter.hasScrolled) {
                    carouselAdapter.carouselLayoutManager.scrollToPositionWithOffset(0, 0)
                }
                carouselAdapter.carouselLayoutManager.scaleChildren()
            }

            else -> {
                val task = argument as InstallListener
                val host = target as InstallActivity
                val service = extra as com.google.ar.core.w
                try {
                    // The same flag goes to both the request callback and the timeout runnable, so
                    // both share one flag for this request.
                    val errorHandled = AtomicBoolean(false)
                    service.c.d(
                        host.applicationInfo.packageName,
                        Collections.singletonList(Bundle().apply {
                            putCharSequence(
                                "package.name", "com.google.ar.core"
                            )
                        }),
                        Bundle(),
                        InstallRequestCallback(this, host, errorHandled, task)
                    )
                    // A Handler built with no arguments posts to the calling thread's looper, so
                    // the timeout runs 3000 ms later on that thread.
                    Handler().postDelayed(
                        InstallTimeoutRunnable(this, host, errorHandled, task), 3000L
                    )
                } catch (e: RemoteException) {
                    // A RemoteException from the request is logged, and host and task are then
                    // passed to the static call on the service class.
                    Log.w("ARCore-InstallService", "requestInstall threw, launching fullscreen.", e)
                    com.google.ar.core.w.e(host, task)
                }
            }
        }
    }

    // Kind 0: the indicator becomes the target, while the binding and info go on to the ETA
    // update.
    constructor(
        indicator: LinearProgressIndicator,
        adapter: AgentCreationsAdapter,
        binding: AgentArtifactImageBinding,
        info: CreationInfo
    ) : this(
        0, indicator, binding, info
    )

    // The caller picks the kind. Kind 1 needs the binding as target and a TabListener as extra,
    // and kind 2 needs the RecyclerView as extra.
    constructor(target: Any?, fragment: Fragment, extra: Any?, kind: Byte) : this(
        kind, target, fragment, extra
    )

    // This constructor uses kind 3, which falls into the install branch.
    constructor(service: com.google.ar.core.w, activity: InstallActivity, task: InstallListener) : this(
        3, activity, task, service
    )
}
