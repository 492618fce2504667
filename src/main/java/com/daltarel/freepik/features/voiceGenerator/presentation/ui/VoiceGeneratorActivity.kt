package com.daltarel.freepik.features.voiceGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import unnamed.ApplyInsetsListener
import unnamed.ArgumentUtils
import unnamed.BaseActivity
import unnamed.BindingFailures
import unnamed.VoiceGeneratorFragment
import unnamed.ConstraintLayoutHolder
import unnamed.InsetsCompat
import unnamed.Pair2
import unnamed.VoiceRecreateArgs
import unnamed.ViewBinder2
import unnamed.WindowCompatHelper
import unnamed.replaceFragment

class VoiceGeneratorActivity : BaseActivity() {

    var binding: ConstraintLayoutHolder? = null
    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_voice_generator, null, false)
        // Binding proceeds only when the container view exists; otherwise the failure message
        // names the missing container's resource.
        if (ViewBinder2.findChild(R.id.container, view) as FragmentContainerView? != null) {
            val root = view as ConstraintLayout
            binding = ConstraintLayoutHolder(root)
            setContentView(root)
            WindowCompatHelper.setDecorFitsSystemWindows(window, false)

            val layout: ConstraintLayout = binding!!.layout
            InsetsCompat.impl.setOnApplyWindowInsetsListener(layout, ApplyInsetsListener(21))

            val intent = getIntent()
            val requestKey = "freepik:voice_recreate"
            // The typed getParcelableExtra overload needs API 33; earlier versions use the untyped
            // form, where `as?` turns a wrong type into null. A missing extra gives null either
            // way.
            val parcelableExtra = if (Build.VERSION.SDK_INT < 33) {
                intent.getParcelableExtra<Parcelable>(requestKey) as? VoiceRecreateArgs
            } else {
                intent.getParcelableExtra(requestKey, VoiceRecreateArgs::class.java)
            }
            val fragment = VoiceGeneratorFragment()
            val pairs = arrayOfNulls<Pair2<String?, VoiceRecreateArgs?>>(1)
            // The fragment always gets the "arg_recreate" key, even when its value is null because
            // the intent carried no extra.
            pairs[0] = Pair2("arg_recreate", parcelableExtra)
            val bundle = ArgumentUtils.bundleOf(*pairs)
            fragment.setArguments(bundle)
            replaceFragment(fragment, VoiceGeneratorFragment::class.simpleName, R.id.container)
            return
        }
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the holder releases its reference to the inflated layout once the activity is
        // destroyed.
        binding = null
    }
}
