/*
 * Builds a custom confirmation dialog on top of an AlertDialog, using a lazily inflated
 * ConstraintLayout that holds the title, message, two buttons and two checkboxes. bindContent
 * fills and wires those views and installs the layout as the dialog's view, while showDialog shows
 * the dialog and restyles its window. The dialog and the layout are each created on first use and
 * reused afterwards, so binding again replaces texts and listeners on the same views.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R

class ConfirmDialog(context: Context, layoutRes: Int?) {
    val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.ConfirmDialogTheme).create()
    }

    /**
     * Inflates the given layout, or the default one when null, straight into this layout; any id
     * missing from that layout leaves its field null, and bindContent then skips the matching
     * setup.
     */
    private val views: DialogLayout by lazy {
        DialogLayout(context, null, 0).apply {
            LayoutInflater.from(context).inflate(layoutRes ?: R.layout.dialog_confirm, this, true)
            titleView = findViewById(R.id.tvTitle)
            messageView = findViewById(R.id.tvMessage)
            secondaryButton = findViewById(R.id.btnSecondary)
            primaryButton = findViewById(R.id.btnPrimary)
            optionCheckBox = findViewById(R.id.cbOption)
            reminderCheckBox = findViewById(R.id.cbReminder)
        }
    }

    fun showDialog() {
        // The panel lookups come after show() so that the dialog's own views exist to be hidden or
        // unpadded.
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_dark)

        dialog.findViewById<View>(R.id.topPanel)?.visibility = View.GONE
        dialog.findViewById<View>(R.id.customPanel)?.setPadding(0, 0, 0, 0)
    }

    fun dismiss2() {
        dialog.dismiss()
    }

    fun bindContent(
        title: SpannableString?,
        message: SpannableString,
        primaryBtnName: String?,
        primaryOnClickListener: (() -> Unit)?,
        secondaryBtnName: String?,
        secondaryOnClickListener: (() -> Unit)?,
        optionCheckListener: ((Boolean) -> Unit)? = null,
        optionName: String? = null,
    ) {
        val dv = views
        val secondaryButton = dv.secondaryButton
        val primaryButton = dv.primaryButton

        // A null title leaves the title view as it was, while an empty one hides it.
        title?.let { text ->
            dv.titleView?.let { tv ->
                if (text.isEmpty()) {
                    tv.visibility = View.GONE
                } else {
                    tv.text = text
                    tv.visibility = View.VISIBLE
                }
            }
        }
        dv.messageView?.apply {
            text = message
            // Lets clickable spans in the message respond to taps.
            movementMethod = LinkMovementMethod()
        }
        // A null or empty name hides the button; a null listener leaves the button visible but
        // doing nothing on click.
        if (!primaryBtnName.isNullOrEmpty()) {
            primaryButton?.apply {
                visibility = View.VISIBLE
                text = primaryBtnName
                setOnClickListener { primaryOnClickListener?.invoke() }
            }
        } else {
            primaryButton?.visibility = View.GONE
        }

        if (!secondaryBtnName.isNullOrEmpty()) {
            secondaryButton?.apply {
                visibility = View.VISIBLE
                text = secondaryBtnName
                // The reminder's state is read at click time, so checking it at any point after
                // binding is enough.
                setOnClickListener {
                    // With a reminder option shown, the action needs it to be checked
                    if (optionName == null || dv.reminderCheckBox?.isChecked == true) {
                        secondaryOnClickListener?.invoke()
                    }
                }
            }
        } else {
            secondaryButton?.visibility = View.GONE
        }

        // The option checkbox appears only when a listener is given, and it forwards each
        // checked-state change to that listener.
        dv.optionCheckBox?.let { checkBox ->
            if (optionCheckListener != null) {
                checkBox.visibility = View.VISIBLE
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    optionCheckListener.invoke(isChecked)
                }
            } else {
                checkBox.visibility = View.GONE
            }
        }
        // The reminder checkbox is shown and labelled with optionName exactly when optionName is
        // non-null, so an empty string still shows it.
        dv.reminderCheckBox?.let { checkBox ->
            if (optionName != null) {
                checkBox.apply {
                    visibility = View.VISIBLE
                    text = optionName
                }
            } else {
                checkBox.visibility = View.GONE
            }
        }
        dialog.setView(dv)
    }

    inner class DialogLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        ConstraintLayout(context, attrs, defStyleAttr) {
        var titleView: TextView? = null
        var messageView: TextView? = null
        var secondaryButton: TextView? = null
        var primaryButton: TextView? = null
        var optionCheckBox: CheckBox? = null
        var reminderCheckBox: CheckBox? = null
    }
}
