/*
 * Hosts the sound-effects generator screen. It inflates its view binding, turns off system-window
 * fitting, reads an optional SfxRecreateData extra and passes it to a new SfxGeneratorFragment
 * under the argument key arg_recreate. The binding lives from onCreate until onDestroy clears it.
 */
package com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import unnamed.ActivitySfxGeneratorBinding
import unnamed.BaseActivity
import unnamed.InsetsListener
import unnamed.SfxGeneratorFragment
import unnamed.SfxRecreateData
import unnamed.addFragment

class SfxGeneratorActivity : BaseActivity() {

    private var binding: ActivitySfxGeneratorBinding? = null
    override val snackbarContainerView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySfxGeneratorBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding!!.root.setOnApplyWindowInsetsListener(InsetsListener())

        // From API 33 the typed getParcelableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a missing or differently typed extra gives null either
        // way.
        val recreate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("freepik:sfx_recreate", SfxRecreateData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("freepik:sfx_recreate") as? SfxRecreateData
        }

        val fragment: Fragment = SfxGeneratorFragment()
        fragment.arguments = bundleOf("arg_recreate" to recreate)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment with its arguments, so adding another would stack a
        // duplicate.
        if (savedInstanceState == null) addFragment(fragment, SfxGeneratorFragment::class.simpleName, R.id.container)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
