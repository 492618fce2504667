package com.daltarel.freepik.features.checkout.presentation.ui

import unnamed.BaseActivity

/**
 * Base of screens always drawn in night mode, whatever the app's setting; [VB] is the type of
 * the screen's binding.
 */
abstract class BaseNightModeActivity<VB> : BaseActivity() {
    override val forceNightMode: Boolean = true
}
