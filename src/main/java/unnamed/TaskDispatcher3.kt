/*
 * Packs many small deferred actions into one Function0. Each instance holds an untyped target and
 * a kind byte, and invoke casts the target to the type that kind expects, then builds, reads or
 * triggers something from it. The kind fixed at construction decides which branch runs, so a
 * target of the wrong type fails with ClassCastException only when invoked. Results vary by
 * branch: new DAOs and adapters, parsed arguments, message strings, flags, or Unit for side-effect
 * branches. Every kind outside 0 to 28 falls to the CreateFragment branch.
 */
package unnamed

import android.app.NotificationChannel
import android.graphics.ImageFormat
import android.util.Log
import android.util.SparseArray

import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.compose.ui.platform.AndroidComposeView

import coil.compose.AsyncImagePainter

import com.braze.push.BrazeNotificationUtils
import com.braze.ui.contentcards.ContentCardsFragment
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.agent.framework.local.AgentDatabase_Impl
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment2
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment
import com.daltarel.freepik.features.home.framework.local.database.AiHomeDatabase_Impl

class TaskDispatcher3(val target: Any?, val kind: Byte) : Function0<Any?> {

    // The node is not retained; only the entry is used.
    constructor(entry: NodeObserver.Entry, node: androidx.compose.ui.node.a) : this(entry, 11)

    /**
     * The branch is chosen on every call, so repeated invocations build fresh objects such as DAOs
     * and adapters rather than reusing earlier ones.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> AgentDaoImpl(target as AgentDatabase_Impl)
        1 -> {
            // The dispatcher and handler both wrap the fragment and are told apart by their second
            // argument, 0 and 1. They are passed to the adapter handler first.
            val fragment = target as AgentHistoryFragment
            val dispatcher = AgentHistoryDispatcher(fragment, 0)
            val handler = AgentHistoryHandler(fragment, 1)
            AgentHistoryAdapter(handler, dispatcher)
        }
        2 -> AiHomeDaoImpl(target as AiHomeDatabase_Impl)
        // A missing arguments bundle or key yields ALL. A stored name that matches no constant
        // makes valueOf throw IllegalArgumentException instead.
        3 -> (target as AiToolsFragment2)
            .arguments
            ?.getString("arg_filter")
            ?.let { AiToolsFilter.valueOf(it) }
            ?: AiToolsFilter.ALL
        4 -> {
            target as AndroidComposeView
            // An empty configuration locale list is replaced by the default locales. Each entry of
            // the chosen list is then wrapped in index order.
            val localeList = target.configuration.locales.let { locales ->
                val requested = LocaleListHolder(LocaleListWrapper(locales))
                (if (locales.isEmpty) LocaleListHolder.defaultLocales() else requested).impl.localeList
            }
            LocaleItemList((0 until localeList.size()).map { LocaleItem(localeList[it]) })
        }

        5 -> {
            ModifierNodeUtils.updateIfAttached(target as AttachableNode)
            Unit
        }

        6 -> {
            // The mask clears the top bit of each 32-bit half, so the comparison ignores that bit
            // in both halves.
            target as PackedValue
            val value = target.packed()
            // True unless the packed value is the unspecified (NaN, NaN) marker.
            (value and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
        }

        7 -> {
            target as GenerationErrorBottomFragment
            target.startActivity(
                SubscriptionsActivity.callingIntent(
                    target.requireContext(),
                ),
            )
        }

        8 -> (target as AsyncImagePainter).s.value as PainterState

        // A missing key gives an empty string rather than null. requireArguments throws when the
        // fragment has no arguments at all.
        9 -> (target as AudioReferencePlayerBottomSheetFragment).requireArguments().getString("arg_audio_url").orEmpty()

        10 -> {
            // The adapter is prepared and given the fragment as its owner before the view model
            // starts loading.
            target as AuthorsIconsFragment
            val adapter = target.adapter
            AuthorsIconsAdapter.prepare(adapter)
            adapter.owner = target
            target.viewModel.load()
            Unit
        }

        11 -> {
            (target as Refreshable2).refresh()
            Unit
        }

        12 -> FlowExtensions.asReadOnly((target as FilterViewModel2).mutableState)

        // A null target short-circuits to false. Otherwise the result of a kind-0 TaskDispatcher4
        // over the payload is cast to Boolean.
        13 -> (target as DispatchPayload?)?.let { TaskDispatcher4(it, 0).invoke() as Boolean } ?: false

        // Kinds 14, 15, 16, 18 and 19 only build message text from the target's string form.
        // Nothing is logged in these branches.
        14 -> "Error reenqueueing In-App Message from event ${target as MessageEvent}"

        15 -> "Reached maximum number of new geofences: ${(target as GeofenceUpdate).newGeofences}"

        16 -> "Exception occurred when attempting to retrieve local bitmap. ${(target as Exception).message}"

        17 -> BrazeNotificationUtils.c0((target as NotificationChannel))

        18 -> "Failed to set gender to: ${target as GenderValue}"

        19 -> "Failed to set push notification subscription to: ${target as PushSubscriptionState}"

        // Yields null when the Content-Type header is absent or when ContentMediaType.of rejects
        // it with IllegalArgumentException. Any other exception propagates.
        20 -> (target as CacheEntryMetadata)
            .headers
            .getHeader("Content-Type")
            ?.let { contentType ->
                try {
                    ContentMediaType.of(contentType)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

        21 -> {
            // A null size array becomes an empty list, so this branch always returns a list. The
            // list is logged under the CXCP tag only when level 3, debug, is loggable.
            val supportedSizes = (target as CamcorderProfileResolutionQuirk).a.b(
                ImageFormat.PRIVATE,
            )
            val supportedResolutions = if (supportedSizes != null) {
                supportedSizes.asList()
            } else {
                emptyList()
            }
            if (CameraLog.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "supportedResolutions = $supportedResolutions")
            }
            supportedResolutions
        }

        22 -> (target as CameraActivity).binding.progressView.setBackgroundResource(R.drawable.bg_video_inner_square_recording)

        23 -> CameraHolder.fromMetadata((target as CameraHolderWrapper).cameraHolder.metadata)

        24 -> (target as ProviderHolder).provider.get() as ProvidedInstance

        25 -> (target as TorchQuirkCaptureController).mCaptureResultListener.get() as ProviderHolder

        26 -> {
            // The callback is handed to the dispatcher inside also, so the instance returned is
            // the same one that was passed in.
            target as NavigationOwner
            NavigationCallback()
                .also { target.navigationEventDispatcher.b(it) }
        }

        27 -> ContentCardsFragment.J((target as CardsUpdateEvent))

        28 -> (target as TimelineState).selection

        else -> {
            // Any kind not matched above lands here. Keys 0 to 3 pair each section adapter with
            // its slot in the CompositeAdapter. The use-case adapter also takes a dispatcher and a
            // handler over the fragment, distinguished by 0 and 1, plus the value 12.
            target as CreateFragment
            CompositeAdapter(
                SparseArray().apply {
                    put(
                        0,
                        CreationsCarouselAdapter(
                            target::onCreationClick,
                            target::onSeeMoreClick,
                        ),
                    )

                    put(
                        1,
                        ActionChipsAdapter(
                            target::onCreateActionChipClick,
                        ),
                    )

                    put(
                        2,
                        HighlightedUseCasesAdapter(
                            target::onUseCaseClick,
                            target::onHighlightedSeeMoreClick,
                        ),
                    )

                    put(
                        3,
                        UseCasesByCategoryAdapter(
                            CreateFragmentDispatcher(target, 0),
                            CreateFragmentHandler(target, 1),
                            12,
                        ),
                    )
                },
            )
        }
    }
}
