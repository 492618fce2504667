/*
 * Shows a popup under an anchor view that lists a folder tree as indented rows; tapping a row
 * selects that folder and expanding a row toggles its node. show inflates the views, sizes the
 * list to the space below the anchor and opens with a circular reveal, while refreshList flattens
 * the tree through rows. The popup closes through animateReveal, dismiss or an outside tap. Each
 * of these clears the views and adapter and runs scope. isShowing and isDismissing keep opening
 * and closing from overlapping.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.views.MaxHeightRecyclerView
import com.google.android.material.card.MaterialCardView

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class FolderSelectorPopup(
    val context: Context,
    val config: (FolderItem) -> Unit,
    val scope: () -> Unit,
    val onFolderSelected: ((FolderItem) -> Unit)?
) {
    /**
     * The window, binding and adapter are created in show and set back to null on each close path.
     */
    var popupWindow: PopupWindow? = null
    var binding: PopupFolderSelectorBinding? = null
    var adapter: CompositeAdapter? = null

    /**
     * isShowing holds from the moment the window is shown until it closes; isDismissing holds
     * while the close animation plays.
     */
    var isShowing = false
    var isDismissing = false

    /**
     * The tree and selected reference are read by refreshList and rows; expand clicks change the
     * tree's nodes in place.
     */
    var folders: FolderTreeNode? = null
    var selectedId: String? = null

    /**
     * Half the anchor width, the x where both reveal animations are centred.
     */
    var anchorCenterX: Int = 0

    // This function will show the popup
    fun show(anchorView: View, folders: FolderTreeNode, selectedId: String?) {
        if (isShowing || isDismissing) {
            return
        }

        this.folders = folders
        this.selectedId = selectedId

        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; each required view is looked up by id, and a missing one
        // throws with its resource name.
        val rootView = inflater.inflate(R.layout.popup_folder_selector, null, false)
        val contentContainer = ViewBindings.findChildViewById<View>(rootView, R.id.contentContainer) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentContainer)
            )
        val emptyStateTv = ViewBindings.findChildViewById<View>(rootView, R.id.emptyStateTv) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.emptyStateTv)
            )
        val foldersRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.foldersRecyclerView) as MaxHeightRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.foldersRecyclerView)
            )
        val popupView = rootView as MaterialCardView
        binding = PopupFolderSelectorBinding(popupView, contentContainer, emptyStateTv, foldersRecyclerView)

        val folderAdapters = SparseArray<FolderTreeAdapter>().apply {
            // One delegate is registered under key 0. A folder click stores the folder's reference
            // as the selection, rebuilds the rows so the highlight moves, then passes the folder
            // to config.
            put(
                0,
                FolderTreeAdapter(
                    onFolderClick = { node ->
                        this@FolderSelectorPopup.selectedId = node.folder.reference
                        refreshList()
                        config(node.folder)
                    },
                    onExpandClick = { node ->
                        // Opens or closes the folder's row in place.
                        folders?.findNode(node.folder.reference)?.let { it.isExpanded = !it.isExpanded }
                        refreshList()
                    },
                    onCreateFolderClick = onFolderSelected?.let { callback ->
                        {
                            // This callback exists only when onFolderSelected was given; otherwise
                            // the adapter receives null for it.
                            callback.invoke(it.folder)
                        }
                    }
                )
            )
        }
        adapter = CompositeAdapter(folderAdapters)
        foldersRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FolderSelectorPopup.adapter
            // With no item animator, rows appear and vanish at once when a node expands or
            // collapses.
            itemAnimator = null
        }

        // The last argument makes the window focusable; with outside touch enabled, a tap outside
        // closes it and runs the dismiss listener.
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT, // Initial width is wrap_content
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            setOnDismissListener {
                // scope runs here only if isShowing was still set, as after an outside tap;
                // dismiss and the animated close clear it first and call scope themselves, so that
                // path does not call it twice.
                val notify = this@FolderSelectorPopup.isShowing
                popupWindow = null
                this@FolderSelectorPopup.isShowing = false
                isDismissing = false
                if (notify) {
                    binding = null
                    adapter = null
                    scope()
                }
            }
        }

        // Set initial visibility to INVISIBLE to allow measurement
        popupView.visibility = View.INVISIBLE
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Fills the rows now that the binding, adapter and tree are all set; refreshList returns
        // early if any of them is missing.
        refreshList()

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]
        val anchorBottom = anchorY + anchorView.height
        this.anchorCenterX = anchorView.width / 2

        binding?.let { b ->
            val container = b.contentContainer as ConstraintLayout
            val maxHeightFromRes = context.resources.getDimensionPixelSize(R.dimen.folder_selector_popup_max_height)
            val gapRegular = context.resources.getDimensionPixelSize(R.dimen.gap_regular)

            val rootHeight = anchorView.rootView.height

            val space = rootHeight - anchorBottom - gapRegular

            val verticalPadding = container.paddingTop + container.paddingBottom

            val minHeight = context.resources.getDimensionPixelSize(R.dimen.folder_selector_popup_min_height)

            val recyclerView = b.foldersRecyclerView as MaxHeightRecyclerView

            val contentHeight = space - verticalPadding

            // The list height is the space left, raised to the minimum and then capped at the
            // resource maximum. For example, root 2000, bottom 800, gap 16 and padding 32 give
            // 1152, which a 600 maximum cuts down; only 100 left would be raised to a 200 minimum.
            recyclerView.setMaxHeightPx(min(maxHeightFromRes, max(contentHeight, minHeight)))
        }

        popupWindow?.apply {
            // Matching the anchor width keeps anchorCenterX at the popup's centre.
            width = anchorView.width
            showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorX, anchorBottom)
            this@FolderSelectorPopup.isShowing = true

            // Post the animation to run once the view is laid out and measured
            val cardView = binding?.root as MaterialCardView?
            cardView?.post {
                // Posted so the card has its laid-out size. The diagonal, for example 1000 for a
                // 600 by 800 card, is enough to cover the card from any point on its top edge.
                val revealRadius = hypot(cardView.width.toDouble(), cardView.height.toDouble()).toFloat()
                cardView.visibility = View.VISIBLE
                ViewAnimationUtils.createCircularReveal(cardView, anchorCenterX, 0, 0f, revealRadius).apply {
                    duration = 200L
                    start()
                }
            }
        }
    }

    /**
     * Rebuilds every row from the tree on each call and submits the whole list, so selection and
     * expand changes show up together.
     */
    fun refreshList() {
        val b = binding ?: return
        val progressView = b.emptyStateTv as TextView
        val adapter = adapter ?: return
        val data = folders ?: return
        val adapterItems = rows(data, 0)

        val recyclerView = b.foldersRecyclerView as MaxHeightRecyclerView
        if (adapterItems.isEmpty()) {
            recyclerView.visibility = View.GONE
            progressView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            progressView.visibility = View.GONE

            adapter.submitList(adapterItems)
        }
    }

    /**
     * Runs the reveal in reverse, shrinking from the card's diagonal to zero around the same
     * point, then closes; isDismissing blocks show and repeated calls while it plays.
     */
    fun animateReveal() {
        if (!isShowing || isDismissing) return
        isDismissing = true

        // The action to execute when the animation is complete (or skipped)
        val dismissAction: () -> Unit = {
            popupWindow?.dismiss()
        }

        // Without a card, or if the animation cannot be built, the window is dismissed directly
        // with isShowing still set, so the dismiss listener clears the state and runs scope.
        val cardView = binding?.root as MaterialCardView?
        if (cardView == null) {
            // Can't animate if the view is gone, just run the action.
            dismissAction()
            return
        }

        // The diagonal of the card is used as the starting radius
        val revealRadius = hypot(cardView.width.toDouble(), cardView.height.toDouble()).toFloat()

        try {
            val anim = ViewAnimationUtils.createCircularReveal(
                cardView,
                anchorCenterX,
                0, // startY is 0 as it's attached to the top
                revealRadius,
                0f
            )
            anim.apply {
                duration = 200L
                interpolator = AccelerateInterpolator()

                addListener(CardHideAnimatorListener(cardView) {
                    // Both flags are cleared before dismissing; the popup, binding and adapter are dropped, and scope runs last.
                    isShowing = false
                    isDismissing = false
                    // The flags are cleared before this call, so the dismiss listener skips scope,
                    // and the call below is the only one on this path.
                    popupWindow?.dismiss()
                    popupWindow = null
                    binding = null
                    adapter = null
                    scope.invoke()
                })

                start()
            }
        } catch (e: IllegalStateException) {
            // The animation could not be created, run the action directly.
            dismissAction()
        }
    }

    /** The node's row, then its children's rows while it is expanded, one level deeper. */
    private fun rows(node: FolderTreeNode, depth: Int): List<FolderTreeItem> {
        // A folder counts as having children if the tree holds child nodes for it or its
        // totalFolders count is positive, even when the tree has no child nodes for it.
        val row = FolderTreeItem(
            folder = node.folder,
            depth = depth,
            isExpanded = node.isExpanded,
            hasChildren = node.children.isNotEmpty() || node.folder.totalFolders > 0,
            isSelected = node.folder.reference == selectedId,
        )
        // Depth-first, parent before children: an expanded root with children A and B, where only
        // A is expanded with child C, gives root at 0, A at 1, C at 2 and B at 1.
        val children = if (node.isExpanded) node.children.flatMap { rows(it, depth + 1) } else emptyList()
        return listOf(row) + children
    }

    /**
     * Closes the popup at once, without the animation, and drops its views; [scope] runs last.
     */
    fun dismiss() {
        // isShowing is cleared before dismissing so the dismiss listener does not call scope a
        // second time.
        isShowing = false
        isDismissing = false
        popupWindow?.dismiss()
        popupWindow = null
        binding = null
        adapter = null
        scope()
    }
}
