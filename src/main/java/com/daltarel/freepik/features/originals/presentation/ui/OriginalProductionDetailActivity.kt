package com.daltarel.freepik.features.originals.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.media3.datasource.cache.CacheDataSource
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.OriginalProductionDetailActivityBase
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts

class OriginalProductionDetailActivity : OriginalProductionDetailActivityBase() {

    override val snackbarContainerView: View? get() = findViewById(android.R.id.content)

    private val viewModel by viewModels<OriginalsDetailViewModel>()

    @Inject lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /**
     * Registered during construction, before STARTED, as the result API requires. Any returned
     * result is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip building the UI when finish() was already called in super.onCreate.
        if (isFinishing) {
            return
        }

        // Setting this to false asks for light status bar icons. It is applied before the content
        // is composed.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        setContent {
            RootTheme {
                OriginalProductionDetailScreen(
                    onNavigateToPlan = {},
                    navigateTo = { intent ->
                        resultLauncher.launch(intent)
                    },
                    onBack = ::finish
                )
            }
        }
    }

    // Shows the generic error only while the content view is still attached.
    fun showGenericError() {
        if (!isFinishing && !isDestroyed) {
            // takeIf yields null when the content view is detached, so no Snackbar is shown then.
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
