package com.daltarel.freepik.features.tti.presentation.ui

import android.os.Bundle
import android.view.View
import com.daltarel.freepik.R
import unnamed.BackPressedHandler
import unnamed.BaseActivity

/**
 * Hosts ImageGeneratorFragment (tagged with its class name) to show a generation's results; the
 * intent's extras become the fragment's arguments. Back goes through BackPressedHandler type 6,
 * which closes only once the generation has finished.
 */
class ImageGeneratorResultsActivity : BaseActivity() {

    override val snackbarContainerView: View?
        get() = findViewById(R.id.fragment_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_to_image)
        if (savedInstanceState == null) {
            val fragment = ImageGeneratorFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, ImageGeneratorFragment::class.simpleName)
                .commit()
        }
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 6.toByte()))
    }

    companion object {
        /** Read by the window-insets listeners only to load this class. */
        @JvmField val INITIAL_MODE: Int = 0
        @JvmField val classInitTrigger: Int = 0
    }
}
