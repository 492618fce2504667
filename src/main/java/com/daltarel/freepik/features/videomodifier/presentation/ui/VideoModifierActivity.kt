package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import unnamed.BaseVideoModifierActivity
import unnamed.VideoModifierFragment

/**
 * The video modifier (the Tools tab's "video modify", which the first commit's tool navigator
 * starts as VideoEditorActivity.newInstance on the picked video's url). It hosts
 * [VideoModifierFragment] in its container and the history panel ([VideoHistoryFragment]) in
 * [Binding.historyHost], over the chat.
 */
class VideoModifierActivity : BaseVideoModifierActivity() {

    /** The two hosts of the screen: the chat's container and the history panel's. */
    class Binding(val root: FrameLayout, val historyHost: FrameLayout)

    lateinit var binding: Binding

    override val snackbarContainerView: View?
        get() = if (::binding.isInitialized) binding.root else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_modifier)
        binding = Binding(findViewById(R.id.root), findViewById(R.id.historyHost))
        // The top follows the system bars; the bottom clears the taller of the bars and the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(0, bars.top, 0, maxOf(bars.bottom, ime.bottom))
            insets
        }
        if (savedInstanceState == null) {
            val fragment = VideoModifierFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, VideoModifierFragment::class.java.simpleName)
                .commit()
        }
    }

    companion object {
        /** The picked video's url, attached to the first edit. */
        const val EXTRA_URL = "freepik:url"

        /** The picked item itself, when there is one: a creation's ids come with its url. */
        const val EXTRA_REFERENCE = "freepik:video_reference"

        @JvmStatic
        fun newInstance(context: Context, url: String, reference: ImageMetadata? = null): Intent =
            Intent(context, VideoModifierActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_REFERENCE, reference)
    }
}
