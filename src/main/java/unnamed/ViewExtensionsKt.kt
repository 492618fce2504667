/*
 * Extension helpers for views, published to Java under the class name ViewExtensionsKt. They cover
 * focus and keyboard handling, visibility changes animated by scale and alpha, expandable text,
 * premium button styling, snackbars and a flow of EditText changes. Every animation here runs for
 * 300 ms and scales or fades between 0 and 1. animateOutThen leaves a view GONE, while
 * animateVisibility leaves it INVISIBLE, and both leave scale and alpha at 0 for the next show to
 * reset.
 */
@file:JvmName("ViewExtensionsKt")

package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

// Requests focus now and repeats it once the window itself has focus.
public fun View.requestFocusWhenAttached() {
    requestFocus()

    // If the window already has focus and the focus request worked, requestFocusFromTouch is
    // posted to the next loop pass and no listener is added.
    if (hasWindowFocus()) {
        if (isFocused) {
            post { requestFocusFromTouch() }
        }

        return
    }

    // Otherwise the listener waits for the first gain of window focus. Loss events are ignored and
    // keep it registered. It removes itself once it has handled a gain.
    viewTreeObserver.addOnWindowFocusChangeListener(
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (isFocused) {
                        post { requestFocusFromTouch() }
                    }

                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        }
    )
}

public fun View.setGone() {
    visibility = View.GONE
}

public fun View.setGoneIf(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

public fun View.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view's window token is used, and it is null while the view is detached.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

public fun View.isVisibleView(): Boolean = visibility == View.VISIBLE

// Shrinks and fades the view out before running the action; runs it at once when the view is not visible.
public fun View.animateOutThen(action: () -> Unit) {
    // A view that is INVISIBLE or GONE runs the action at once. A visible view shrinks and fades
    // out first, then becomes GONE, and only then runs the action. Its scale and alpha are left at
    // 0.
    if (visibility != View.VISIBLE) {
        action()
    } else {
        animate()
            .scaleX(0f).scaleY(0f).alpha(0f)
            .setDuration(300)
            .withEndAction {
                visibility = View.GONE
                action()
            }
            .start()
    }
}

public fun View.animateVisibility(visible: Boolean) {
    // No-op when the state already matches, unless a shown view is still shrunk by a fade-out;
    // GONE and INVISIBLE both count as hidden.
    if (visible) {
        // A hidden view starts from zero scale and alpha. This also undoes the leftovers of a
        // fade-out. Example: a shown view stopped at scaleX 0.4 skips the early return and
        // animates back to 1.
        if (visibility != View.VISIBLE) {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            visibility = View.VISIBLE
        } else if (scaleX >= 1f) {
            return
        }
        // Replacing a running fade-out cancels it, so its end action never hides the view.
        animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(300)
            .start()
    } else if (visibility == View.VISIBLE) {
        // The view ends INVISIBLE, not GONE, so it keeps its layout space.
        animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(300)
            .withEndAction { visibility = View.INVISIBLE }
            .start()
    }
}

// Watches the root view's layout and reports keyboard visibility changes.
public fun View.addKeyboardVisibilityListener(
    onChange: (Boolean) -> Unit,
): ViewTreeObserver.OnGlobalLayoutListener {
    val rootView = this.rootView
    var previousVisibility = false
    val visibleRect = Rect()

    // The keyboard counts as visible when it covers more than 15% of the root's height. Example:
    // root height 2000 and visible bottom 1200 give 800, which is more than 300, so it is visible.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        rootView.getWindowVisibleDisplayFrame(visibleRect)
        val screenHeight = rootView.height
        val keypadHeight = screenHeight - visibleRect.bottom
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        // Only changes are reported. previousVisibility starts false, so a keyboard that is hidden
        // at the start is never reported.
        if (isKeyboardVisible != previousVisibility) {
            previousVisibility = isKeyboardVisible

            onChange(isKeyboardVisible)
        }
    }

    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

    // The listener is returned so the caller can remove it, because nothing here ever does.
    return listener
}

public fun TextView.setExpandableText(
    text: String,
    linkText: String,
    onClickUnderline: () -> Unit,
) {
    // The text color and maxLines are read from the view before setText, and the color is reused
    // for the link suffix.
    val currentTextColor = this.currentTextColor
    val maxLines = this.maxLines

    // Drops the pre-draw listener of an earlier call before attaching a new one.
    (getTag(R.id.tag_view_more_predraw) as? PreDrawListener)?.detach()

    setText(text)

    val listener = EllipsizeRunnable(
        view = this,
        textView = this,
        text = text,
        maxLines = maxLines,
        suffix = linkText,
        onClickListener = onClickUnderline,
        suffixColor = currentTextColor,
    )
    val predraw = PreDrawListener.attachTo(this, listener)

    // The tag lets a later call on the same view find and detach this listener.
    setTag(R.id.tag_view_more_predraw, predraw)
}

/**
 * This enables the button, tints it gold, makes the text and icon black, and sets the title and
 * click action. Nothing here restores the earlier look.
 */
public fun MaterialButton.styleAsPremiumButton(itemClickAction: () -> Unit) {
    isEnabled = true

    backgroundTintList =
        ColorStateList.valueOf(context.getColor(R.color.premium_gold_500))

    setTextColor(Color.BLACK)
    icon = context.getDrawable(R.drawable.ic_premium_crown)
    iconTint = ColorStateList.valueOf(Color.BLACK)

    setText(R.string.create_menu_title)
    setOnClickListener { itemClickAction() }
}

// Shows a snackbar whose "%1$s" placeholder becomes a bold, clickable link.
public fun View.showSnackbarWithLink(
    message: String,
    underlineText: String,
    link: String,
    linkClickAction: () -> Unit,
    retryAction: () -> Unit,
) {
    // The index is taken from the raw message, but the span is applied to the formatted text. That
    // only matches when nothing before the placeholder changes on formatting. Example: "Tap %1$s
    // now" with "here" gives index 4 and a span from 4 to 8. With no placeholder, index is -1 and
    // no span is added.
    val index = message.indexOf("%1\$s")
    val text = message.format(underlineText)

    val spannableString =
        SpannableString(text).also {
            val color = context.getColor(R.color.white)

            if (index >= 0) {
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + underlineText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                it.setSpan(
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)

                            // This replaces ClickableSpan's default underline and link color with
                            // plain white.
                            ds.isUnderlineText = false
                            ds.color = color
                        }

                        override fun onClick(widget: View) {
                            linkClickAction()
                        }
                    },
                    index,
                    index + underlineText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    // Duration in milliseconds.
    val snackbar =
        Snackbar.make(this, spannableString, 4000)
            .setAction(link) { retryAction() }

    val snackbarView = snackbar.view
    val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)

    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
    textView?.movementMethod = LinkMovementMethod.getInstance()

    val params =
        snackbarView.layoutParams as ViewGroup.MarginLayoutParams

    val margins = resources.getDimensionPixelSize(
        R.dimen.gap_regular,
    )

    // Left, right and bottom margins become gap_regular, and the top margin is kept.
    params.setMargins(
        margins,
        params.topMargin,
        margins,
        margins,
    )

    snackbarView.layoutParams = params
    snackbar.show()
}

@JvmOverloads
public fun View.showSnackbar(
    text: String,
    anchorView: View? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
    actionText: String? = null,
    action: (() -> Unit)? = null,
) {
    // A detached view returns without showing anything.
    if (!isAttachedToWindow) return

    val snackbar = Snackbar.make(this, text, duration)

    anchorView?.let {
        snackbar.setAnchorView(it)
    }

    // An action button is added only when action is non-null, even if actionText is given.
    if (action != null) {
        snackbar.setAction(actionText) { action() }
    }

    snackbar.show()
}

// The Java callers' form: duration is the default, and mask marks the arguments they left out.
public fun View.showSnackbar(text: String, anchorView: View?, actionText: String?, action: (() -> Unit)?, mask: Int) =
    showSnackbar(text, anchorView, Snackbar.LENGTH_SHORT, actionText, action)

// Emits the text after every change until the collector stops.
public fun EditText.editTextChanges() =
    callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is sent as the string "null". trySend does not suspend, and its
                // result is ignored, so a value is lost if the channel cannot take it.
                trySend(editable.toString())
            }
        }

        // Each collector adds its own watcher, and awaitClose removes that watcher when the
        // collector cancels.
        addTextChangedListener(watcher)

        awaitClose {
            removeTextChangedListener(watcher)
        }
    }

/**
 * true makes the view VISIBLE and false makes it INVISIBLE, so it keeps its layout space.
 */
public fun View.setInvisibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
