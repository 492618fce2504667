/*
 * Hosts the music generator screen. onCreate inflates the layout and checks that the fragment
 * container exists. It then draws edge to edge and pads the root for the system bars. Finally it
 * adds a MusicGeneratorFragment that carries the recreate config read from the launching intent.
 * The fragment is added only on a fresh start, because after recreation the fragment manager
 * restores it itself. The binding is held from onCreate until onDestroy.
 */
package com.daltarel.freepik.features.musicGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import androidx.core.view.WindowCompat
import unnamed.ActivityMusicGeneratorBinding
import unnamed.MusicGeneratorFragment
import unnamed.BaseMusicGeneratorActivity
import unnamed.BindingFailures
import unnamed.MusicRecreateConfig
import unnamed.ViewLookup
import unnamed.addFragment

class MusicGeneratorActivity : BaseMusicGeneratorActivity() {

    private var binding: ActivityMusicGeneratorBinding? = null

    companion object {
        /**
         * Bottom padding used while the keyboard covers more than the system bars.
         */
        private val DEFAULT_VALUE: Int = 0
    }

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_music_generator, null, false)
        // Without the container there is nowhere to put the fragment, so the failure is reported
        // and onCreate stops before any content is set.
        if (ViewLookup.findChildViewById<View>(R.id.container, view) as FragmentContainerView? == null) {
            BindingFailures.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
            )
            return
        }
        val layout = view as ConstraintLayout
        binding = ActivityMusicGeneratorBinding(layout)
        setContentView(layout)
        // Turning off decor fitting lets the layout draw behind the system bars, and the insets
        // listener below restores the padding they need.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // True when the keyboard reaches above the bars. For example, a 300 px keyboard over a
            // 48 px navigation bar gives a bottom padding of 0. With the keyboard hidden its inset
            // is 0, so the bottom padding stays 48.
            val ime = insets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom > systemBars.bottom
            view.updatePadding(
                top = systemBars.top,
                bottom = if (ime) DEFAULT_VALUE else systemBars.bottom
            )
            // Insets are returned unconsumed so child views still receive them.
            insets
        }
        // From API 33 the typed lookup is used. Older versions read the extra untyped, and the
        // safe cast turns a missing or different value into null.
        val recreateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("freepik:music_recreate", MusicRecreateConfig::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("freepik:music_recreate") as? MusicRecreateConfig
        }
        val fragment = MusicGeneratorFragment().apply {
            // The config, which may be null, is handed to the fragment under arg_recreate.
            arguments = bundleOf("arg_recreate" to recreateData)
        }
        if (savedInstanceState == null) addFragment(fragment, MusicGeneratorFragment::class.qualifiedName, R.id.container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed view tree is no longer referenced.
        binding = null
    }
}
