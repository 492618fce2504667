package com.daltarel.freepik.features.designer.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import unnamed.ActivityDesignerBinding
import unnamed.BaseActivity
import unnamed.DesignerActivityInjector
import unnamed.DesignerFragment
import unnamed.addFragment
import unnamed.applyTransitionTarget
import unnamed.setupTransitions

/**
 * Hosts [DesignerFragment], the web designer. The design to open comes as the int extra
 * "freepik:id"; the fragment reads it as "freepik:uri" (0 or none opens a new design).
 */
class DesignerActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    private var injected = false
    private val viewModel: DesignerActivityViewModel by viewModels()
    private var binding: ActivityDesignerBinding? = null

    override val snackbarContainerView: View? = null

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as DesignerActivityInjector).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { viewModel.selectedId = it.getInt("freepik:id") }
        setupTransitions(15)
        val binding = ActivityDesignerBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.root)
        applyTransitionTarget(15, binding.root)
        if (savedInstanceState == null) {
            addFragment(
                DesignerFragment().apply { arguments = bundleOf("freepik:uri" to (this@DesignerActivity.viewModel.selectedId ?: 0)) },
                DesignerFragment::class.simpleName,
                R.id.container
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
