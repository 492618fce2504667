package com.daltarel.freepik.features.originals.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.media3.datasource.cache.CacheDataSource
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.OriginalEpisodeDetailActivityBase
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts

class OriginalEpisodeDetailActivity : OriginalEpisodeDetailActivityBase() {

    override val snackbarContainerView: View? get() = findViewById(android.R.id.content)
    private val viewModel by viewModels<OriginalEpisodeDetailFragmentViewModel>()

    @Inject lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /**
     * Registered as a property so registration happens before the activity reaches STARTED, as the
     * result API requires. The empty callback discards any result.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    private val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If finish() was already called during super.onCreate, no content is set and the screen
        // just closes.
        if (isFinishing) {
            return
        }

        setContent {
            RootTheme {
                OriginalEpisodeDetailScreen(
                    onNavigateToPlan = {},
                    navigateTo = { intent ->
                        resultLauncher.launch(intent)
                    },
                    onBack = this::finish,
                )
            }
        }
    }

    // Shows the generic error only while the content view is still attached.
    fun showGenericError() {
        // Snackbar.make needs a live view, so a finishing or destroyed activity gets no message.
        if (!isFinishing && !isDestroyed) {
            val view = findViewById<View>(android.R.id.content)?.takeIf { it.isAttachedToWindow }
            if (view != null) {
                Snackbar.make(
                    view,
                    view.resources.getText(R.string.generic_error_message),
                    Snackbar.LENGTH_LONG,
                ).show()
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
