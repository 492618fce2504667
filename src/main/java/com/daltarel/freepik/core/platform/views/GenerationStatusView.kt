package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.R

/**
 * Shows the status of a running generation and, below it, an optional prompt that asks for the
 * notification permission (so the user can leave the screen and be told when the result is ready).
 */
class GenerationStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val statusTv = TextView(context).apply { gravity = Gravity.CENTER }
    private val notificationPromptTv = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.generation_status_notify_me)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(statusTv)
        addView(notificationPromptTv)
    }

    /** Null (no job status yet or idle) shows the plain generating text. */
    fun setStatus(status: String?) {
        val generating = context.getString(R.string.generation_status_generating)
        statusTv.text = if (status.isNullOrBlank()) generating else context.getString(R.string.generation_status_format, generating, status)
    }

    fun setNotificationPromptVisible(visible: Boolean) {
        notificationPromptTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Inline puts the prompt beside the status instead of below it. */
    fun setNotificationPromptInline(inline: Boolean) {
        orientation = if (inline) HORIZONTAL else VERTICAL
    }

    fun setOnNotificationClick(onClick: () -> Unit) {
        notificationPromptTv.setOnClickListener { onClick() }
    }
}
