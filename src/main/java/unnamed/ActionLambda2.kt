/*
 * Runs one of many unrelated callbacks through a single function object, chosen by the byte kind.
 * The callbacks cover screen updates for fragments and activities, list and adapter syncing, map
 * entry text, agent message merging and a tool-to-media ranking. invoke casts target and the
 * argument to whatever types the chosen branch expects, so a mismatched kind, target and argument
 * fails with a cast exception rather than being ignored. Most branches work by side effect and
 * return Unit; a few return a computed value that the caller consumes.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.update
import streaming.PartialUpdate
import java.io.File

// Shared callback class: [kind] selects which of the callbacks below runs against [target].
class ActionLambda2(private val target: Any?, private val kind: Byte) : (Any?) -> Any? {
    /**
     * The result type depends on kind: String for 1, AgentMessage for 3, Int for 6, a DialogLambda
     * for 19, Boolean for 20, 24 and 25, and whatever accept or lookup returns for 7 and 8. Every
     * other branch returns Unit. Any kind outside 0 to 28, including negative bytes, falls through
     * to the adapter-removal branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? =
        when (kind.toInt()) {
            0 -> {
                val host = target as RouteHost
                // The host's last route is cast to String and passed along with the destination
                // taken from the argument.
                host.navigate(p1 as NavigationTarget, host.routes.last() as String)
                Unit
            }

            1 -> {
                // Formats one entry as key=value, using the same rule for both sides: if the key
                // or the value is the map itself, the text "(this Map)" is used in its place, so
                // formatting a self-containing map does not call the map's own toString again and
                // recurse.
                val entry = p1 as Map.Entry<*, *>
                val map = target as ReadOnlyMapBase<*, *>
                val key = entry.key
                val keyText: String
                if (key === map) {
                    keyText = "(this Map)"
                } else {
                    keyText = key.toString()
                }

                // For example, an entry with key "a" and value 1 yields "a=1", and an entry whose
                // value is the map yields "a=(this Map)".
                val builder = StringBuilder().append(keyText).append('=')
                val value = entry.value
                val valueText: String
                if (value === map) {
                    valueText = "(this Map)"
                } else {
                    valueText = value.toString()
                }

                builder.append(valueText).toString()
            }

            2 -> {
                (target as ActionsBottomSheet).dismissAllowingStateLoss()
                Unit
            }

            3 -> {
                val update = target as PartialUpdate
                val message = p1 as AgentMessage
                // A message with no payload is treated as having an empty map, and a missing or
                // non-list streamingPartials entry as an empty list.
                val payload = message.payload ?: emptyMap()

                val partials = payload["streamingPartials"] as? List<*> ?: emptyList<Any?>()

                // The new partial is appended after the existing ones, so the list keeps arrival
                // order.
                val updatedPartials = partials + update.partial
                val status: AgentMessageStatus = AgentMessageStatus.WAITING
                val withPartials = payload + mapOf("streamingPartials" to updatedPartials)
                val extraPayload = update.extraPayload ?: emptyMap()

                // The extra payload is added last, so its keys override existing ones, including
                // streamingPartials. For example, payload {a=1, streamingPartials=[p1]} with extra
                // {a=2} becomes {a=2, streamingPartials=[p1, p2]}. The status is always reset to
                // WAITING.
                message.copy(status = status, payload = withPartials + extraPayload)
            }

            4 -> {
                val fragment = target as ContentFragment
                val error = p1 as GenerationError?
                if (error != null) {
                    val messageRes: Int
                    if (error is ApiError.NetworkError) {
                        messageRes = R.string.failure_network_connection
                    } else if (error is ApiError.ProviderError) {
                        messageRes = R.string.failure_server_error
                    } else {
                        messageRes = R.string.failure_unknown_error
                    }

                    val root = fragment.binding.root as ConstraintLayout
                    ViewUtils.showSnackbar(root, fragment.getString(messageRes), null, null, null, 30)
                }

                Unit
            }

            5 -> {
                val fragment = target as AiToolsFragment
                // Only a true argument launches the stored input and options. pendingAction is
                // cleared after the launch, never before it.
                if (p1 as Boolean) {
                    val state = fragment.state
                    state.launcher.launch(state.input, state.options)
                    val uiState = fragment.viewModel.uiState
                    uiState.value = uiState.value.copy(pendingAction = null)
                }

                Unit
            }

            6 -> {
                val entry = p1 as ToolIdEntry
                // Groups the tool types into the media type they produce.
                val mediaType = when (ToolMetadataFactory.fromId(entry.id).ordinal) {
                    // Tool ordinals 6 to 9 map to VIDEO, 10 to 14 to AUDIO, and every other
                    // ordinal to IMAGE.
                    6, 7, 8, 9 -> MediaType.VIDEO
                    10, 11, 12, 13, 14 -> MediaType.AUDIO
                    else -> MediaType.IMAGE
                }

                // Media ordinals are remapped to a different order: 0 becomes 3, 1 becomes 0, 2
                // becomes 1, and 3 becomes 2.
                when (mediaType.ordinal) {
                    0 -> 3
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Hands the source's current value to the receiver and returns the receiver's result.
            7 -> (p1 as ValueReceiver).accept((target as ValueSource).value)
            8 -> (target as FeatureMap).lookup((p1 as FeatureEntry).key)
            9 -> {
                val receiver = p1 as DrawState
                val handleState = target as CursorHandleState
                val key = HandleKeys.handleInfo
                // Records the handle as a cursor anchored in the middle, at the position read from
                // the handle state at the moment of the call.
                val position: Long = handleState.position()
                val anchor: HandleAnchor = HandleAnchor.Middle
                val handleKind: HandleKind = HandleKind.Cursor
                receiver.set(key, HandleInfo(handleKind, position, anchor, true))
                Unit
            }

            10 -> {
                (target as FloatingToolbar).actionMode?.invalidateContentRect()
                Unit
            }

            11 -> {
                val holder = target as ViewHolderLayout
                val owner = p1 as Owner
                // The detach bookkeeping only runs when the owner is an AndroidComposeView. The
                // holder is removed from the views handler, and its entry is dropped from both
                // directions of the holder and layout-node mapping.
                val view = owner as? AndroidComposeView

                if (view != null) {
                    view.androidViewsHandler.removeViewInLayout(holder)
                    val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
                    val layoutNode = view.androidViewsHandler.holderToLayoutNode.remove(holder)
                    layoutNodeToHolder.remove(layoutNode)
                    // The value 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                    holder.setImportantForAccessibility(0)
                }

                // Child views are cleared even when the owner is not an AndroidComposeView.
                holder.removeAllViewsInLayout()
                Unit
            }

            12 -> {
                (target as FloatConsumer).update(((p1 as AnimatedValue).valueState.value as Number).toFloat())
                Unit
            }

            13 -> {
                val loading = p1 as Boolean
                val binding = (target as LoadingContentFragment).binding
                // True shows the placeholder shimmer and false hides it with GONE, so the hidden
                // shimmer takes no layout space.
                if (loading) {
                    val shimmer: ShimmerFrameLayout = (binding.placeholder as ShimmerBinding).shimmer
                    shimmer.b()
                    shimmer.setVisibility(View.VISIBLE)
                } else {
                    val shimmer: ShimmerFrameLayout = (binding.placeholder as ShimmerBinding).shimmer
                    shimmer.c()
                    shimmer.setVisibility(View.GONE)
                }

                Unit
            }

            14 -> {
                // The argument must be a non-null Float.
                val progress = p1 as Float
                ((target as AudioPreviewFragment).binding.waveform as WaveformView).setProgress(progress)
                Unit
            }

            15 -> {
                val file = p1 as PickedFile
                val sheet = target as FilePickerSheet
                val callback = sheet.onFileSelected
                // The callback receives a file Uri built from the picked path.
                if (callback != null) {
                    val uri = Uri.fromFile(File(file.path))
                    callback.invoke(uri)
                }

                // The sheet closes whether or not a callback was set.
                sheet.close()
                Unit
            }

            16 -> {
                val error = p1 as GenerationError?
                val activity = target as AuthorsActivity
                // A null error shows nothing, and any error type other than network or provider
                // uses the unknown-error message.
                if (error != null) {
                    if (error is ApiError.NetworkError) {
                        activity.showError(R.string.failure_network_connection)
                    } else if (error is ApiError.ProviderError) {
                        activity.showError(R.string.failure_server_error)
                    } else {
                        activity.showError(R.string.failure_unknown_error)
                    }
                }

                Unit
            }

            17 -> {
                (target as ErrorHandler).handle(p1 as GenerationError?)
                Unit
            }

            18 -> {
                (target as BasicLoginSignUpHostActivity).viewModel.selectMode(LoginMode.SIGN_UP)
                Unit
            }

            // Returns a new callback bound to the dialog controller rather than acting
            // immediately.
            19 -> DialogLambda(target as DialogController, 0)

            // This is an identity check, not equals: only the very same owner object matches.
            20 -> (p1 as Selection.Item).owner === target
            21 -> {
                val items = p1 as List<RowItem>
                val adapter: SelectionPagerAdapter = (target as PagerFragment).viewPagerAdapter
                // The adapter's contents are replaced wholesale, and the whole list is redrawn
                // afterwards.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
                Unit
            }

            22 -> {
                val loading = p1 as Boolean
                val fragment = target as LoadingListFragment
                val binding = fragment.binding
                // True shows the loading shimmer and false hides it.
                if (loading) {
                    val shimmer: ShimmerFrameLayout = binding.loading.shimmer
                    shimmer.b()
                    shimmer.setVisibility(View.VISIBLE)
                } else {
                    val shimmer: ShimmerFrameLayout = binding.loading.shimmer
                    shimmer.c()
                    shimmer.setVisibility(View.GONE)
                }

                // The error message is cleared on every call, whether loading starts or ends.
                fragment.viewModel.uiState.update { it.copy(errorMessage = null) }
                Unit
            }

            23 -> {
                val event = p1 as ChoiceEvent
                val fragment = target as ChoiceFragment
                val choice = event.content as Choice
                val selection = fragment.viewModel.selection
                selection.value = choice
                fragment.onChoiceSelected(choice)
                val handler = fragment.handler
                // All pending callbacks and messages on the handler are dropped before the delayed
                // action is posted. Choices made within 250 ms of each other therefore leave only
                // the last one's delayed action pending.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(DelayedAction(fragment, 19), 250L)
                Unit
            }

            24 -> {
                val receiver = target as DrawState
                val node = p1 as ConfigNode
                // The node is marked applied before its block runs against the receiver. Its
                // layout node is then invalidated so the change is picked up.
                node.isApplied = true
                node.block.invoke(receiver)
                NodeHelpers.requireLayoutNode(node).invalidate()
                // This branch always returns false.
                false
            }

            // Two effect items match when their effectId values are equal.
            25 -> (p1 as ImageEffectItem).effectId == (target as ImageEffectItem).effectId
            26 -> {
                val activity = target as CollectionDetailActivity
                // Only the public collection label gets the public icon; every other string,
                // including unknown types, gets the private icon.
                val type = p1 as String
                (activity.binding.icon as ImageView)
                    .setImageResource(
                        if (type == CollectionType.COLLECTION_PUBLIC.label)
                            R.drawable.ic_public
                        else
                            R.drawable.ic_private
                    )
                Unit
            }

            27 -> {
                val show = p1 as Boolean
                val fragment = target as ProductPriceFragment
                val binding: ProductPriceBinding? = fragment.binding
                val result: Unit
                // With no binding, nothing happens. Otherwise the loading layout is always hidden,
                // and the price runnable is posted to the image view's queue only when show is
                // true.
                if (binding != null) {
                    (binding.loadingLayout as LinearLayout).setVisibility(View.GONE)
                    if (show) {
                        (binding.image as ImageView).post(PriceRunnable(fragment, 1))
                    }

                    result = Unit
                } else {
                    result = Unit
                }

                result
            }

            28 -> {
                val activity = target as CommunityCreationDetailActivity
                val creations = p1 as List<CreationView>
                // The selected id and the previous item count are both read before the adapter is
                // updated. The scroll check below relies on the old count.
                val selectedId = activity.viewModel.stateHolder.state.value.selectedCreation?.id
                val previousSize = activity.creationsAdapter.items.size
                val adapter: RowAdapter = activity.creationsAdapter
                val items = adapter.items
                // Duplicate ids keep only their first occurrence. The change check compares ids
                // position by position, so a reordering also counts as a change.
                val unique = creations.distinctBy { it.id }

                // Only touch the adapter when the ids differ from what it already shows.
                val unchanged = items.size == unique.size &&
                    items.zip(unique).all { (before, after) -> before.id == after.id }
                if (!unchanged) {
                    val oldSize = items.size
                    val oldIds = items.map { it.id }
                    items.clear()
                    items.addAll(unique)
                    // Growth is reported as a change over the old range only if a prefix id
                    // differs, followed by an insert. Ids [a, b] becoming [a, b, c] notify
                    // insert(2, 1); [x, b, c] notify changed(0, 2) and then insert(2, 1).
                    if (unique.size > oldSize) {
                        val newIds = unique.take(oldSize).map { it.id }
                        if (oldIds.zip(newIds).any { (before, after) -> before != after }) {
                            if (oldSize > 0) {
                                adapter.notifyItemRangeChanged(0, oldSize)
                            }
                        }
                        adapter.notifyItemRangeInserted(oldSize, unique.size - oldSize)
                    } else if (unique.size < oldSize) {
                        adapter.notifyItemRangeRemoved(unique.size, oldSize - unique.size)
                        if (unique.isNotEmpty()) {
                            adapter.notifyItemRangeChanged(0, unique.size)
                        }
                    } else {
                        // The same size with different ids redraws every position.
                        adapter.notifyItemRangeChanged(0, unique.size)
                    }
                }

                // The progress indicator is hidden and the action button enabled only once at
                // least one creation has arrived.
                if (creations.isNotEmpty()) {
                    (activity.binding.progressIndicator as CircularProgressIndicator).setVisibility(View.GONE)
                    ViewUtils.setEnabled(activity.binding.actionButton as MaterialButton, true)
                }

                if (selectedId != null) {
                    val index = unique.indexOfFirst { it.id == selectedId }
                    // Scrolls to the selected creation on the first match. It also scrolls again
                    // when the list grows from a single item to several, so an early one-item load
                    // does not block the later scroll.
                    if (index != -1 && (!activity.hasScrolledToSelection || previousSize == 1 && creations.size > 1)) {
                        (activity.binding.viewPager as ViewPager2).d(index, false)
                        activity.selectPage(index)
                        // The flag is set only for lists of more than one creation, so a one-item
                        // result still allows a later scroll.
                        if (creations.size > 1) {
                            activity.hasScrolledToSelection = true
                        }
                    }
                }

                Unit
            }

            else -> {
                val adapter = target as RowAdapter
                val creation = p1 as CreationView
                val items = adapter.items
                // Removes only the first item whose id matches the creation. An unknown id changes
                // nothing and sends no notification.
                val index = items.indexOfFirst { it.id == creation.id }
                if (index != -1) {
                    items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }

                Unit
            }
        }
}
