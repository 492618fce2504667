/*
 * Applies one kind of screen update to a ResourceDetailFragment each time it is invoked, with the
 * kind chosen by the flag byte fixed at construction. Flags 0 to 3 act only on a true Boolean:
 * they open a prompt dialog, a download dialog, the subscriptions screen or the video generator.
 * Each then clears the matching show flag in the view model state so the request does not repeat.
 * Flags 4, 5 and any flag outside 0 to 7 bind an error, an author or a content access value into
 * views and ignore null. Flag 6 opens a series item and 7 attaches a pre-draw listener.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity

import timber.log.Timber

class ResourceStateHandler(
    val host: ResourceDetailFragment,
    val flag: Byte
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (flag) {
            0.toByte() -> { // prompt requested
                // A null or non-Boolean value fails this cast; false leaves everything unchanged.
                if (value as Boolean) {
                    val state = host.resourceState
                    // The resource must already be loaded here, since !! throws when
                    // resourceDetail is null.
                    val resource = host.viewModel.resourceDetail!!

                    state.showToolOptionsDialog(resource, FlagId.SHOW_PROMPT.id)
                    host.viewModel.updateState { copy(showPrompt = false) }
                }
            }
            1.toByte() -> { // download dialog requested
                if (value as Boolean) {
                    val state = host.resourceState
                    val resource = host.viewModel.resourceDetail
                    val format = host.viewModel.selectedFormat
                    // A resource with id 0 or below only logs, and a null resource does nothing,
                    // yet showDownloadDialog is still cleared below in both cases.
                    if (resource != null && resource.id <= 0) {
                        Timber.Forest.k("Download dialog requested without a loaded resource (id=${resource.id})")
                    } else if (resource != null) {
                        val fragmentManager = state.fragmentManager
                        // When no format is selected, cid and sid are passed as null.
                        val dialog = DownloadingFragment.newInstance(
                            "/resource",
                            resource.id,
                            resource.image?.url.orEmpty(),
                            resource.type,
                            author = resource.author?.id,
                            authorName = resource.author?.name,
                            cid = format?.name,
                            sid = format?.formatId
                        )
                        dialog.show(fragmentManager, dialog.tag)
                    }

                    host.viewModel.updateState { copy(showDownloadDialog = false) }
                }
            }
            2.toByte() -> { // subscriptions requested
                if (value as Boolean) {
                    val context = host.resourceState.context
                    context.startActivity(SubscriptionsActivity.callingIntent(context))
                    host.viewModel.updateState { copy(showSubscriptions = false) }
                }
            }
            3.toByte() -> { // video generator requested
                if (value as Boolean) {
                    val state = host.resourceState
                    val metadata = host.viewModel
                        .buildImageMetadata()

                    state.navigator.openVideoGenerator(
                            state.context,
                            metadata.sourceUri,
                            contentAccess = ImageContentAccess(generatorParams = GeneratorParams(originId = "20"))
                    )

                    host.viewModel.updateState { copy(showVideoGenerator = false) }
                }
            }
            4.toByte() -> { // error
                val error = value as ApiError?
                if (error != null) {
                    // Each error replaces the text view's click listener with a
                    // ResourceClickHandler built with flag 1 before the snackbar appears.
                    host.binding.constraintBinding.textView.setOnClickListener(ResourceClickHandler(host,
                        1.toByte()
                    ))
                    // A NetworkError picks the network message, a ProviderError the server
                    // message, and any other ApiError the unknown message.
                    val messageRes = when (error) {
                        is ApiError.NetworkError -> R.string.failure_network_connection
                        is ApiError.ProviderError -> R.string.failure_server_error
                        else -> R.string.failure_unknown_error
                    }

                    host.binding.root.showSnackbar(host.getString(messageRes))
                }
            }
            5.toByte() -> { // author
                // A null author leaves the name and avatar views as they were; this branch only
                // ever makes them visible.
                val author = value as AuthorView?
                author?.let {
                    host.binding.authorName.apply {
                        text = author.name.orEmpty()
                        setOnClickListener(ResourceClickHandler(host,
                            2.toByte())
                        )
                        visibility = View.VISIBLE
                    }

                    host.binding.authorAvatar.apply {
                        val request = ImageRequestBuilder(this)
                        request.fetchById(300)
                        request.rotation(R.drawable.bg_skeleton)
                        request.width(R.drawable.avatar_placeholder_01)
                        // an empty avatar loads nothing
                        request.loadImage(author.avatar.orEmpty().takeIf { it.isNotEmpty() }?.normalizeImageUrl())

                        visibility = View.VISIBLE
                    }
                }
            }
            6.toByte() -> { // series item clicked
                // The cast is non-null, so a null item throws.
                val item = value as SerieResourceView
                val itemId = item.id
                val originalClass = host.viewModel.originalActivityClassName
                val defaultClass = ResourceDetailsActivity::class.java.name
                val state = host.resourceState

                // The stored origin class name and ResourceDetailsActivity's name are both passed
                // to the navigator along with the item id.
                state.navigator.openResourceDetailsByName(
                    originalClass,
                    itemId,
                    state.context,
                    defaultClass
                )

                // The current fragment reloads its resource right after the navigation call.
                host.refreshResource()
            }
            7.toByte() -> { // image pre-draw
                // The value is only cast, so any non-Boolean throws; every invocation registers
                // one more pre-draw listener on the image view.
                value as Boolean
                val imageView = host.binding.imageView

                imageView.viewTreeObserver.addOnPreDrawListener(
                    ResourcePreDrawListener(imageView, host)
                )
            }
            else -> { // content access
                // Reached for any flag outside 0 to 7; FREE hides the access overlay, while
                // UNLOCKED and LOCKED show it with different crown icons.
                val access = value as ResourceContentAccess?
                if (access != null) {
                    when (access) {
                        ResourceContentAccess.FREE -> {
                            host.binding.accessOverlay.root.visibility = View.GONE
                        }

                        ResourceContentAccess.UNLOCKED -> {
                            host.binding.accessOverlay.root.visibility = View.VISIBLE
                            host.binding.accessOverlay.accessButton.setImageResource(R.drawable.ic_crown_check)
                        }

                        ResourceContentAccess.LOCKED -> {
                            host.binding.accessOverlay.root.visibility = View.VISIBLE
                            host.binding.accessOverlay.accessButton.setImageResource(R.drawable.ic_crown)
                        }
                    }
                }
            }
        }
        // Always returns Unit, whatever the flag.
        return Unit
    }
}
