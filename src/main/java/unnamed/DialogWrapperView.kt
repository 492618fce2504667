/*
 * Hosts a Compose composition inside a dialog window and fits its single child view to the
 * window's padding and insets. Content() draws whatever lambda is stored in content, while
 * measuring, layout and inset handling all work on getChildAt(0). When decorFitsSystemWindows is
 * false, incoming insets and inset-animation bounds are cut down by the gap between this view and
 * its child, so the child sees only the part that overlaps it. Measuring caps the child at the
 * padded size and sizes this view from the child. It can also switch a wrap-content window to full
 * screen when the content overflows, and layout then centres the child. The flags are read during
 * every measure and inset pass, so they must be set before those run.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class DialogWrapperView(
    context: Context,
    val window: Window
) : AbstractComposeView(context), WindowInsetsListener {

    /**
     * Left false, so attaching the view does not build the composition by itself and the
     * composition has to be started explicitly.
     */
    public override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
    /**
     * Content() invokes this lambda each time it composes, and it starts out as
     * DefaultLambdas.initialContent.
     */
    val content: ObservableState<@Composable () -> Unit> =
        createInitialState(DefaultLambdas.initialContent)
    /**
     * When true, measuring keeps the parent's height limit and never resizes the window to
     * MATCH_PARENT.
     */
    var usePlatformDefaultWidth: Boolean = false
    /**
     * When false, insets are reduced to the child's area, and measuring may enlarge or resize a
     * wrap-content window.
     */
    var decorFitsSystemWindows: Boolean = false
    var extraOption: Boolean = false

    init {
        ViewCompat.d.c(this, this)

        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets descendants keep receiving the animation after
        // this callback has adjusted it.
        WindowInsetsAnimationCompat.setCallback(
            this,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    if (!decorFitsSystemWindows) {
                        // Offset the insets by the space around the child.
                        val childView = getChildAt(0)
                        // These are the gaps on each side between this view and the child, clamped
                        // at 0; a 600 px child centred in a 1000 px wide view gives 200 on the
                        // left and 200 on the right.
                        val left = max(0, childView.left)
                        val top = max(0, childView.top)
                        val right = max(0, width - childView.right)
                        val bottom = max(0, height - childView.bottom)

                        // With no gap on any side, the original insets pass through unchanged.
                        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                            return insets.mImpl.inset(left, top, right, bottom)
                        }
                    }

                    return insets
                }

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat,
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    if (!decorFitsSystemWindows) {
                        // Offset the animation bounds by the space around the child.
                        val childView = getChildAt(0)
                        val left = max(0, childView.left)
                        val top = max(0, childView.top)
                        val right = max(0, width - childView.right)
                        val bottom = max(0, height - childView.bottom)

                        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                            // Both bounds are shrunk by the same gaps, so the animation range
                            // matches the child's area rather than this view's.
                            val offset = Insets.of(left, top, right, bottom)

                            return WindowInsetsAnimationCompat.BoundsCompat(
                                WindowInsetsCompat.insetInsets(
                                    bounds.lowerBound,
                                    offset.left,
                                    offset.top,
                                    offset.right,
                                    offset.bottom
                                ),
                                WindowInsetsCompat.insetInsets(
                                    bounds.upperBound,
                                    offset.left,
                                    offset.top,
                                    offset.right,
                                    offset.bottom
                                )
                            )
                        }
                    }

                    return bounds
                }
            }
        )
    }

    @Composable
    override fun Content() {
        content.value.invoke()
    }

    /**
     * This uses the same gap calculation as the animation callback, applied to regular inset
     * dispatch; a child larger than this view is laid out at negative offsets, which the clamping
     * turns into 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!decorFitsSystemWindows) {
            // Offset the insets by the space around the child.
            val childView = getChildAt(0)
            val left = max(0, childView.left)
            val top = max(0, childView.top)
            val right = max(0, getWidth() - childView.right)
            val bottom = max(0, getHeight() - childView.bottom)

            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.mImpl.inset(left, top, right, bottom)
            }
        }

        return insets
    }

    override fun internalOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childView = getChildAt(0)
        if (childView == null) {
            // Without a child there is nothing to size against, so the default measuring runs.
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originalHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Height available to the child for a wrap-content window
        val availableHeight =
            if (heightMode == MeasureSpec.AT_MOST &&
                !usePlatformDefaultWidth &&
                window.attributes.height == WindowManager.LayoutParams.WRAP_CONTENT
            ) {
                // The extra pixel lets the child measure one pixel taller than the window, which
                // the overflow check below then detects; otherwise, below API 32 the height comes
                // from a version-specific helper, and from API 32 on it comes from the spec.
                if (!decorFitsSystemWindows) originalHeight + 1 else Build.VERSION.SDK_INT.run {
                    if (this < 30) {
                        LegacyWindowHeight.getHeight(window)
                    } else if (this < 32) {
                        Api30WindowHeight.getHeight(window)
                    } else {
                        originalHeight
                    }
                }
            } else {
                originalHeight
            }
        val paddedHorizontal = paddingLeft + paddingRight
        val paddedVertical = paddingTop + paddingBottom
        // Padding larger than the spec clamps the size to 0 instead of going negative; for
        // example, 100 px wide with 120 px of padding gives 0.
        val adjustedMeasureWidth = (originalWidth - paddedHorizontal).let { if (it >= 0) it else 0 }
        val adjustedMeasureHeight =
            (availableHeight - paddedVertical).let { if (it >= 0) it else 0 }

        // EXACTLY and AT_MOST both become AT_MOST, so the child may come out smaller than an exact
        // parent size, and internalOnLayout then centres it.
        fun buildMeasureSpec(
            specMode: Int,
            originalMeasureSpec: Int,
            paddedSize: Int,
        ): Int =
            if (specMode == MeasureSpec.UNSPECIFIED) {
                // UNSPECIFIED specs are passed on unchanged
                originalMeasureSpec
            } else {
                MeasureSpec.makeMeasureSpec(paddedSize, MeasureSpec.AT_MOST)
            }

        childView.measure(
            buildMeasureSpec(
                MeasureSpec.getMode(widthMeasureSpec),
                widthMeasureSpec,
                adjustedMeasureWidth
            ),
            buildMeasureSpec(heightMode, heightMeasureSpec, adjustedMeasureHeight)
        )
        // AT_MOST wraps the child plus padding up to the limit: a 1000 px limit, a 600 px child
        // and 40 px of padding give 640.
        val measureWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST ->
                min(originalWidth, childView.measuredWidth + paddedHorizontal)

            MeasureSpec.EXACTLY ->
                originalWidth

            else -> // MeasureSpec.UNSPECIFIED
                childView.measuredWidth + paddedHorizontal
        }
        val measuredHeight = when (heightMode) {
            MeasureSpec.AT_MOST ->
                min(originalHeight, childView.measuredHeight + paddedVertical)

            MeasureSpec.EXACTLY ->
                originalHeight

            else -> // MeasureSpec.UNSPECIFIED
                childView.measuredHeight + paddedVertical
        }
        setMeasuredDimension(measureWidth, measuredHeight)

        // When the content is taller than the available height, let the window
        // draw the system bar backgrounds and, if allowed, fill the screen.
        val heightOfComposition = childView.measuredHeight + paddedVertical
        // With AT_MOST and the extra pixel, a child that uses all of availableHeight makes
        // heightOfComposition equal to originalHeight + 1, which counts as overflowing.
        if (!decorFitsSystemWindows && heightOfComposition > originalHeight && window
                .attributes.height == WindowManager.LayoutParams.WRAP_CONTENT
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (!usePlatformDefaultWidth) {
                // After this the window height is MATCH_PARENT, so neither this branch nor the
                // enlarged availableHeight applies on later measures.
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun internalOnLayout(layoutChanged: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childView: View? = getChildAt(0)
        if (childView == null) {
            return
        }
        val left = paddingLeft
        val xPaddingTotal = left + paddingRight
        val top = paddingTop
        val yPaddingTotal = top + paddingBottom
        val measuredWidth = childView.measuredWidth
        val measuredHeight = childView.measuredHeight
        // This centres the child inside the padding: with r - l = 1000, a 600 px child and 20 px
        // of padding on each side, x = 20 + (1000 - 600 - 40) / 2 = 200. Integer division drops an
        // odd pixel, and an oversized child gets a negative offset.
        val x = paddingLeft + (r - l - measuredWidth - xPaddingTotal) / 2
        val y = paddingTop + (b - t - measuredHeight - yPaddingTotal) / 2

        childView.layout(x, y, x + measuredWidth, y + measuredHeight)
    }
}
