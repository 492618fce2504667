package com.daltarel.freepik.features.ctv.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.UseCaseView
import unnamed.VideoEditChatActivityBase
import unnamed.VideoEditChatFragment

/**
 * The video edit chat (opened from a created video or a tool): it is started on a source (the use
 * case that opened it) and, from a creation, on the video's uri, and shows the chat
 * ([VideoEditChatFragment]) with both.
 */
class VideoEditChatActivity : VideoEditChatActivityBase() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    val source: UseCaseView?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_SOURCE, UseCaseView::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_SOURCE)
        }

    val sourceUri: Uri? get() = intent.getStringExtra(EXTRA_SOURCE_URI)?.let(Uri::parse)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VideoEditChatFragment().apply {
                    arguments = bundleOf(
                        VideoEditChatFragment.ARG_SOURCE to source,
                        VideoEditChatFragment.ARG_SOURCE_URI to sourceUri?.toString(),
                    )
                })
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }

    companion object {
        const val EXTRA_SOURCE = "freepik:source"
        const val EXTRA_SOURCE_URI = "freepik:source_uri"

        fun createIntent(context: Context, source: UseCaseView? = null, sourceUri: Uri? = null): Intent =
            Intent(context, VideoEditChatActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SOURCE_URI, sourceUri?.toString())
    }
}
