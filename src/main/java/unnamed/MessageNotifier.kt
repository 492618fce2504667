/*
 * Shows a text message to the user as a Snackbar, a custom Toast or an animated PopupWindow,
 * chosen by the component in MessageOptions. showMessage does the routing, and each branch colours
 * its view through backgroundColorFor and textColorFor, so INFO and ERROR keep one palette across
 * all three forms. The popup branch falls back to showToast when no Activity can be found. The
 * DialogNavigator overrides build MessageOptions from a fragment's view and pass them to
 * showMessage. The popups list is the only instance state, and it is appended to each time a popup
 * window is created.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.daltarel.freepik.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

/**
 * Maintains a [MessageConfig] and manages the display of messages with specific styles.
 *
 */
class MessageNotifier : DialogNavigator {
    // Weak references to the popups that have been shown
    val popups = ArrayList<WeakReference<PopupWindow>>()
    
    /**
     * The Snackbar and Toast paths always call show. The popup path can return with nothing shown:
     * for a finishing or destroyed activity, a content view with no window, or a window token
     * rejected at show time.
     */
    fun showMessage(view: View, options: MessageOptions) {
        val style = options.component
        val duration = options.duration
        val marginVertical = options.marginVertical
        val messageType = options.type
        val message = options.message
        
        when (style) {
            MessageComponent.SNACKBAR -> {
                // Find the view to anchor the Snackbar
                var anchorView: View? = null
                
                // First, look for the nearest CoordinatorLayout ancestor
                var currentView: View? = view
                // Walks up the parent chain and stops at the first CoordinatorLayout, which may be
                // the passed view itself; reaching a non-View parent ends the walk with no anchor.
                while (currentView != null) {
                    if (currentView is CoordinatorLayout) {
                        anchorView = currentView
                        break
                    }
                    
                    // Move up to the parent view, if there is one
                    val parent = currentView.parent
                    if (parent is View) {
                        currentView = parent
                    } else {
                        currentView = null
                    }
                }
                
                // If we didn't find a CoordinatorLayout, try to get one from the activity
                if (anchorView == null) {
                    // Find the activity and use its content view
                    var context = view.context
                    var contentView: View? = null
                    // Unwraps ContextWrapper layers until an Activity appears; a context that is
                    // neither ends the search with contentView still null.
                    while (context != null) {
                        when (context) {
                            is Activity -> {
                                contentView = context.findViewById(android.R.id.content)
                                break
                            }
                            is android.content.ContextWrapper -> {
                                context = context.baseContext
                            }
                            else -> break
                        }
                    }
                    // The activity content view is used only when it is a CoordinatorLayout or
                    // FrameLayout; a null or any other type falls back to the passed view, so
                    // anchorView is never null below.
                    anchorView = when {
                        contentView is CoordinatorLayout || contentView is android.widget.FrameLayout -> contentView
                        else -> {
                            // Last resort: use the original view
                            view
                        }
                    }
                }
                
                // Create custom Snackbar with colored background
                val snackbar = Snackbar.make(
                    anchorView!!,
                    message,
                    if (duration == null) BaseTransientBottomBar.LENGTH_LONG 
                    else BaseTransientBottomBar.LENGTH_INDEFINITE
                )
                
                // Get the snackbar view for customization
                val snackbarView = snackbar.view

                // With an explicit duration the Snackbar is dismissed manually
                if (duration != null) {
                    // A non-null duration switches the Snackbar to LENGTH_INDEFINITE and relies on
                    // this delayed dismiss, e.g. 5000 dismisses it after 5000 ms; a null duration
                    // uses LENGTH_LONG with no extra timer.
                    snackbarView.postDelayed({ snackbar.dismiss() }, duration)
                }
                
                // Apply custom styling based on type
                val backgroundColor = backgroundColorFor(view.context, messageType)
                val textColor = textColorFor(view.context, messageType)

                // Set the background color
                val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, view.context.resources.displayMetrics)
                // The 8dp radius is converted to pixels first, e.g. 16 px at a density of 2; this
                // drawable replaces the Snackbar's default background.
                val backgroundDrawable = GradientDrawable().apply {
                    this.cornerRadius = cornerRadius
                    setColor(backgroundColor)
                }
                snackbarView.background = backgroundDrawable
                
                // Set text color
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(textColor)
                
                // Apply vertical offset if specified - account for parent type
                if (marginVertical > 0) {
                    // The horizontal margin is 0dp, so only the bottom margin changes:
                    // marginVertical 16 at density 2 gives 32 px. Zero or negative values skip
                    // this block and keep the default placement.
                    val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, view.context.resources.displayMetrics).toInt()
                    val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginVertical.toFloat(), view.context.resources.displayMetrics).toInt()
                    val layoutParams = snackbarView.layoutParams
                    
                    // Only CoordinatorLayout and FrameLayout params get the margin and
                    // bottom-centre gravity; any other params type is left untouched.
                    when (layoutParams) {
                        is CoordinatorLayout.LayoutParams -> {
                            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin)
                            // Anchor to the bottom center
                            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        is android.widget.FrameLayout.LayoutParams -> {
                            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin)
                            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                    }
                    // Assigning the params back makes the view request a new layout, so the edited
                    // margins and gravity take effect.
                    snackbarView.layoutParams = snackbarView.layoutParams
                }
                // Clears any anchor view, so the Snackbar sits against the bottom of its parent,
                // where the margin set above applies.
                snackbar.setAnchorView(null as View?)
                snackbar.show()
            }
            MessageComponent.TOAST -> {
                // Only the view's context is used here; the Toast is not attached to the view.
                showToast(view.context, options)
            }
            MessageComponent.POPUP_WINDOW -> {
                // Find activity context by traversing the context chain
                var activity: Activity? = null
                var ctx: Context? = view.context
                while (ctx != null) {
                    if (ctx is Activity) {
                        activity = ctx
                        break
                    }
                    ctx = if (ctx is ContextWrapper) ctx.baseContext else null
                }
                // Without an Activity there is no content view to anchor a popup to, so the same
                // message is shown as a toast instead.
                if (activity == null) {
                    // Fallback to Toast if we can't find an activity
                    showToast(view.context, options)
                    return
                }
                // A finishing or destroyed activity gets no message at all, not even the toast
                // fallback.
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                
                val inflater = activity.layoutInflater
                // Inflated without a parent; the PopupWindow built below supplies the size.
                val popupView = inflater.inflate(R.layout.custom_popup_layout, null)
                
                val messageText = popupView.findViewById<TextView>(R.id.popup_message)
                // dismissOnTouch drives both the window's focusability and, further down, whether
                // touches outside the popup count.
                val focusable = options.dismissOnTouch
                
                messageText.text = message
                
                // Apply custom styling based on type
                val backgroundColor = backgroundColorFor(activity, messageType)
                val textColor = textColorFor(activity, messageType)
                
                // strokeColor only tints the error icon; the 1dp border below uses
                // mc_surface_panel for both types.
                val strokeColor = when (messageType) {
                    MessageType.ERROR -> activity.getColor(R.color.error_color)
                    MessageType.INFO -> activity.getColor(R.color.white)
                }
                val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics)
                val backgroundDrawable = GradientDrawable().apply {
                    this.cornerRadius = cornerRadius
                    setColor(backgroundColor)
                    // The 1dp width is truncated to whole pixels by toInt, e.g. density 1.5 gives
                    // 1 px.
                    setStroke(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, activity.resources.displayMetrics).toInt(),
                        activity.getColor(R.color.mc_surface_panel)
                    )
                }

                popupView.background = backgroundDrawable
                messageText.setTextColor(textColor)
                
                // Show the icon only when type is ERROR
                val iconView = popupView.findViewById<ImageView>(R.id.popup_icon)
                // The icon is set and tinted only for ERROR; every other type hides it with GONE,
                // so it takes no space.
                when (messageType) {
                    MessageType.ERROR -> {
                        iconView.setImageResource(R.drawable.ic_error)
                        iconView.setColorFilter(strokeColor)
                        iconView.visibility = View.VISIBLE
                    }
                    else -> {
                        iconView.visibility = View.GONE
                    }
                }
                
                // Initial state for animation
                popupView.scaleX = 0f
                // The popup starts at zero scale so it stays invisible until the animator below
                // grows it to full size.
                popupView.scaleY = 0f
                
                // -2 is WRAP_CONTENT for width and height, so the window sizes itself to the
                // inflated layout.
                val popupWindow = PopupWindow(popupView, -2, -2, focusable)
                
                // Track the popup and drop references to collected ones
                popups.add(WeakReference(popupWindow))
                // Pruning on every add stops entries whose popup has been garbage-collected from
                // piling up; the new popup is recorded even if a check below stops it from being
                // shown.
                popups.removeAll { it.get() == null }
                
                // Use setOutsideTouchable based on focusable parameter
                popupWindow.isOutsideTouchable = focusable
                
                // Attach to the activity's content view
                val anchor = activity.findViewById<View>(android.R.id.content)
                // A missing content view or window token means the activity has no attached window
                // yet, so the popup is dropped instead of shown.
                if (anchor == null || anchor.windowToken == null) {
                    return
                }
                
                // Position the popup window
                val verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (40 + marginVertical).toFloat(), activity.resources.displayMetrics).toInt()
                try {
                    if (options.position == MessagePosition.TOP) {
                        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, verticalOffset)
                    } else {
                        popupWindow.showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, verticalOffset)
                    }
                } catch (e: WindowManager.BadTokenException) {
                    // A token rejected at show time ends the call before the animation and the
                    // dismiss timer are set up.
                    return
                }
                
                // Animate the popup appearance
                val scaleX = ObjectAnimator.ofFloat(popupView, "scaleX", 0f, 1f)
                val scaleY = ObjectAnimator.ofFloat(popupView, "scaleY", 0f, 1f)
                val animatorSet = AnimatorSet().apply {
                    playTogether(scaleX, scaleY)
                    // An overshoot tension of 1.2 makes the scale pass slightly beyond 1 before it
                    // settles, over 300 ms.
                    interpolator = OvershootInterpolator(1.2f)
                    this.duration = 300
                }
                // Dismissal is posted on the anchor view after the given duration, or after 3000
                // ms when none is set; the timer starts when the animation starts, not when it
                // ends.
                animatorSet.start()
                
                // Auto dismiss after duration
                anchor.postDelayed(
                    { popupWindow.dismiss() },
                    duration ?: 3000L
                )
            }
        }
    }

    override fun showSheet(sheet: Fragment, gravity: String) {
        // A fragment without a view shows nothing; otherwise the gravity string becomes the text
        // of an INFO Snackbar, with MessageOptions defaults for every other setting.
        val view = sheet.view ?: return
        showMessage(view, MessageOptions(message = gravity, type = MessageType.INFO, component = MessageComponent.SNACKBAR))
    }

    override fun showFragment(fragment: Fragment, gravity: String) {
        // Same as showSheet but as an ERROR popup, so it falls back to a toast when no Activity is
        // reachable from the view's context.
        val view = fragment.view ?: return
        showMessage(view, MessageOptions(message = gravity, type = MessageType.ERROR, component = MessageComponent.POPUP_WINDOW))
    }

    override fun findDialogState(key: String): MessageConfig {
        // Each call builds a new MessageConfig whose message is the key; every other field starts
        // at its declared default.
        return MessageConfig(key)
    }

    companion object {
        /**
         * Both colour lookups are exhaustive over MessageType, so a new type must be handled in
         * both of them.
         */
        fun backgroundColorFor(context: Context, type: MessageType): Int = when (type) {
            MessageType.INFO -> context.getColor(R.color.message_info_background)
            MessageType.ERROR -> context.getColor(R.color.message_error_background)
        }

        fun textColorFor(context: Context, type: MessageType): Int = when (type) {
            MessageType.INFO -> context.getColor(R.color.message_info_text)
            MessageType.ERROR -> context.getColor(R.color.message_error_text)
        }
        
        // Shows the message as a custom Toast
        fun showToast(context: Context, options: MessageOptions) {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, because the Toast hosts this view directly.
            val customView = inflater.inflate(R.layout.custom_toast_layout, null)
            val textView = customView.findViewById<TextView>(R.id.toast_message)
            
            textView.text = options.message
            
            // Apply custom styling based on type
            val backgroundColor = backgroundColorFor(context, options.type)
            val textColor = textColorFor(context, options.type)
            
            val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
            val backgroundDrawable = android.graphics.drawable.GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(backgroundColor)
            }

            customView.background = backgroundDrawable
            textView.setTextColor(textColor)
            
            val toast = Toast(context)
            // Toast supports only two lengths: durations above 3500 ms, e.g. 4000, map to
            // LENGTH_LONG, while null or anything up to 3500, e.g. 3000, map to LENGTH_SHORT.
            toast.duration = if (options.duration != null && options.duration > 3500L) {
                Toast.LENGTH_LONG
            } else {
                Toast.LENGTH_SHORT
            }
            toast.view = customView

            val position = options.position
            val marginVertical = options.marginVertical
            // The offset is 40dp plus marginVertical from the chosen edge, the same spacing the
            // popup uses; any position other than TOP places the toast at the bottom.
            if (position == MessagePosition.TOP) {
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f + marginVertical, context.resources.displayMetrics).toInt())
            } else {
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f + marginVertical, context.resources.displayMetrics).toInt())
            }

            toast.show()
        }
    }

    /**
     * Holds per-message settings whose defaults describe a dismissible INFO Snackbar at the bottom
     * with no fixed duration and zero offset; as an inner class, each instance keeps a reference
     * to its MessageNotifier.
     */
    inner class MessageConfig(val message: String?) {
        var type: MessageType = MessageType.INFO
        var style: MessageComponent = MessageComponent.SNACKBAR
        var position: MessagePosition = MessagePosition.BOTTOM
        var duration: Long? = null
        var dismissible = true
        var offset: Byte = 0
    }
}
