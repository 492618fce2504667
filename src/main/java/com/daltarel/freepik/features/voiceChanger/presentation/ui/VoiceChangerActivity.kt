package com.daltarel.freepik.features.voiceChanger.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.VoiceChangerBaseActivity
import unnamed.VoiceChangerFragment

/** The voice changer tool (opened by the tool navigator): it hosts [VoiceChangerFragment]. */
class VoiceChangerActivity : VoiceChangerBaseActivity() {

    private var container: FragmentContainerView? = null

    override val snackbarContainerView: View?
        get() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.container }.also { this.container = it }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VoiceChangerFragment(), VoiceChangerFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }
}
