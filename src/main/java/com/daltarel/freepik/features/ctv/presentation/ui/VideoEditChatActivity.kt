package com.daltarel.freepik.features.ctv.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.VideoEditChatActivityBase

/**
 * The video edit chat (opened from a created video or a tool): it is started on a source (the
 * entry point's tag) and, from a creation, on the video's uri. Its chat fragment is not in the
 * tree yet; the screen keeps the container it is shown in.
 */
class VideoEditChatActivity : VideoEditChatActivityBase() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    val source: String? get() = intent.getStringExtra(EXTRA_SOURCE)

    val sourceUri: Uri? get() = intent.getStringExtra(EXTRA_SOURCE_URI)?.let(Uri::parse)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }

    companion object {
        const val EXTRA_SOURCE = "freepik:source"
        const val EXTRA_SOURCE_URI = "freepik:source_uri"

        fun createIntent(context: Context, source: String? = null, sourceUri: Uri? = null): Intent =
            Intent(context, VideoEditChatActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SOURCE_URI, sourceUri?.toString())
    }
}
