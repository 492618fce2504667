package com.daltarel.freepik.features.tti.presentation.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.view.View
import unnamed.BaseFullScreenImageActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Shows one image over the whole screen. The image comes from the "freepik:uri_image" extra (a
 * Uri) or from the URL extra set by createIntent. A tap closes the screen.
 */
class FullScreenImageActivity : BaseFullScreenImageActivity() {

    override val snackbarContainerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            transitionName = "freepik:sharedImage"
            setOnClickListener { finishAfterTransition() }
        }
        setContentView(imageView)
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI_IMAGE) ?: intent.getStringExtra(EXTRA_IMAGE_URL)?.let(Uri::parse) ?: return
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    val scheme = uri.scheme
                    val stream = if (scheme == "http" || scheme == "https") URL(uri.toString()).openStream() else contentResolver.openInputStream(uri)
                    stream?.use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
            }
            if (bitmap != null) imageView.setImageBitmap(bitmap)
        }
    }

    companion object IntentFactory {
        const val DEFAULT_CODE = 0
        const val EXTRA_URI_IMAGE = "freepik:uri_image"
        const val EXTRA_IMAGE_URL = "freepik:image_url"
        const val EXTRA_AFTER_URL = "freepik:after_url"
        const val EXTRA_COMPARE_VISIBLE = "freepik:compare_visible"
        const val EXTRA_SCREEN = "freepik:screen"

        fun createIntent(context: Context, imageUrl: String?, afterUrl: String?, compareVisible: Boolean, screen: String?): Intent =
            Intent(context, FullScreenImageActivity::class.java)
                .putExtra(EXTRA_IMAGE_URL, imageUrl)
                .putExtra(EXTRA_AFTER_URL, afterUrl)
                .putExtra(EXTRA_COMPARE_VISIBLE, compareVisible)
                .putExtra(EXTRA_SCREEN, screen)
    }
}
