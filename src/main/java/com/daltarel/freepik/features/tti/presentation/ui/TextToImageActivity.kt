package com.daltarel.freepik.features.tti.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import unnamed.TextToImageBaseActivity
import com.daltarel.freepik.R
import unnamed.ImageGeneratorWrapperView
import unnamed.UseCaseView

/**
 * Hosts the text-to-image generator (ImageGeneratorFragment). The extras are handed to the
 * fragment's arguments: the prompt, the use case to start from, the style identifier and whether
 * the agent mode is on.
 */
class TextToImageActivity : TextToImageBaseActivity() {

    override val snackbarContainerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_to_image)
        if (savedInstanceState == null) {
            val fragment = ImageGeneratorFragment.newInstance(
                useCaseParams = intent.parcelableExtra(EXTRA_USE_CASE),
                templateLangKey = intent.getStringExtra(EXTRA_STYLE_IDENTIFIER),
                isPremiumLocked = intent.getBooleanExtra(EXTRA_PREMIUM_LOCKED, false),
            )
            fragment.requireArguments().apply {
                putString(EXTRA_PROMPT, intent.getStringExtra(EXTRA_PROMPT))
                putBoolean(EXTRA_AGENT_MODE, intent.getBooleanExtra(EXTRA_AGENT_MODE, false))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        const val NO_REQUEST_CODE = -1
        const val EXTRA_PROMPT = "freepik:prompt"
        const val EXTRA_USE_CASE = "freepik:use_case_params"
        const val EXTRA_STYLE_IDENTIFIER = "freepik:style_identifier"
        const val EXTRA_PREMIUM_LOCKED = "freepik:is_premium_locked"
        const val EXTRA_AGENT_MODE = "freepik:is_agent_mode"

        fun createIntent(context: Context, prompt: String? = null, settings: UseCaseView? = null, isAgentMode: Boolean = false): Intent =
            buildIntent(context, prompt, settings, isAgentMode)

        /** [useCase] is the use case the generator starts from (a deep link's or a tool card's). */
        fun buildIntent(context: Context, prompt: String?, useCase: Parcelable?, isAgentMode: Boolean): Intent =
            Intent(context, TextToImageActivity::class.java)
                .putExtra(EXTRA_PROMPT, prompt)
                .putExtra(EXTRA_USE_CASE, useCase)
                .putExtra(EXTRA_AGENT_MODE, isAgentMode)

        private fun Intent.parcelableExtra(key: String): Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, Parcelable::class.java)
            else @Suppress("DEPRECATION") getParcelableExtra(key)
    }

    /** Intents that open the generator from another screen's settings. */
    object IntentBuilder {
        /**
         * Opens the generator with [config]'s prompt (the config itself is not Parcelable, so only
         * its prompt travels).
         */
        fun createGeneratorIntent(context: Context, config: ImageGeneratorWrapperView): Intent =
            createIntent(context, prompt = config.promptView.prompt)
    }
}
