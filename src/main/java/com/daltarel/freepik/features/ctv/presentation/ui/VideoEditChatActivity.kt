package com.daltarel.freepik.features.ctv.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VideoEditChatFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }

    companion object {
        // The extras are the chat's arguments as they are.
        const val EXTRA_SOURCE = VideoEditChatFragment.ARG_SOURCE
        const val EXTRA_SOURCE_URI = VideoEditChatFragment.ARG_SOURCE_URI

        fun createIntent(context: Context, source: UseCaseView? = null, sourceUri: Uri? = null): Intent =
            Intent(context, VideoEditChatActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SOURCE_URI, sourceUri?.toString())
    }
}
