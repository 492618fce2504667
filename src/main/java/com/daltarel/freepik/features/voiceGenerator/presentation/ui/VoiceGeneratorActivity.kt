/*
 * Sets up the voice generator screen. It inflates the layout, checks that the fragment container
 * exists, switches to edge-to-edge drawing with an insets listener on the root, and hosts a
 * VoiceGeneratorFragment. The fragment gets the launching intent's VoiceRecreateArgs extra under
 * "arg_recreate". The binding exists only between a successful onCreate and onDestroy.
 */
package com.daltarel.freepik.features.voiceGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.WindowInsetsHandler
import androidx.core.view.WindowCompat
import unnamed.ActivityVoiceGeneratorBinding
import unnamed.BaseActivity
import unnamed.BindingFailures
import unnamed.BundleBuilder
import unnamed.VoiceGeneratorFragment
import androidx.core.view.ViewCompat
import unnamed.Pair2
import unnamed.VoiceRecreateArgs
import unnamed.ViewLookup

class VoiceGeneratorActivity : BaseActivity() {

    /**
     * Set only once the container check passes and cleared in onDestroy, so it is null before
     * creation and after destruction.
     */
    var binding: ActivityVoiceGeneratorBinding? = null
    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_voice_generator, null, false)
        // If the container view is absent, control skips this block and reaches the
        // BindingFailures.fail call at the end.
        if (ViewLookup.findChildViewById<View>(R.id.container, view) as FragmentContainerView? != null) {
            val root = view as ConstraintLayout
            binding = ActivityVoiceGeneratorBinding(root)
            setContentView(root)
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val layout: ConstraintLayout = binding!!.root
            ViewCompat.setOnApplyWindowInsetsListener(layout, WindowInsetsHandler(21.toByte()))

            val intent = getIntent()
            val requestKey = "freepik:voice_recreate"
            // Below API 33 the untyped lookup is narrowed with as?, so an extra of another type
            // gives null. On 33 and later the typed overload is used. Either way the value is null
            // when the intent carries no such extra.
            val parcelableExtra = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra<Parcelable>(requestKey) as? VoiceRecreateArgs
            } else {
                intent.getParcelableExtra(requestKey, VoiceRecreateArgs::class.java)
            }
            val fragment = VoiceGeneratorFragment()
            val pairs = arrayOfNulls<Pair2<String, Any?>>(1)
            pairs[0] = Pair2("arg_recreate", parcelableExtra)
            val bundle = BundleBuilder.bundleOf(*pairs.requireNoNulls())
            fragment.setArguments(bundle)
            // The fragment is added only on first creation. When state is restored, the fragment
            // manager re-creates the earlier fragment itself, so this new instance is not
            // attached.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, VoiceGeneratorFragment::class.simpleName)
                    .commit()
            }
            // Returning here skips the missing-view failure below.
            return
        }
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
