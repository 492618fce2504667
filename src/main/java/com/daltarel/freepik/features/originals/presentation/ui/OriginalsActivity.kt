package com.daltarel.freepik.features.originals.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import unnamed.OriginalsActivityBase
import unnamed.StartActivityContract
import unnamed.setContent

class OriginalsActivity : OriginalsActivityBase() {

    /**
     * Snackbars attach to the window's decor view rather than the content frame.
     */
    override val snackbarContainerView: View? get() = window.decorView

    private val viewModel by viewModels<OriginalsListViewModel>()

    /**
     * Registered at construction, before STARTED, as the result API requires. Results are
     * discarded.
     */
    private val resultLauncher = registerForActivityResult(StartActivityContract()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) {
            return
        }

        setContent {
            RootTheme {
                Navigation(
                    navigateTo = { intent ->
                        resultLauncher.launch(intent)
                    },
                    onBack = { finish() },
                )
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
