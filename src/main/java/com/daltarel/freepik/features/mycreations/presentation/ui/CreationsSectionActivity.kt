package com.daltarel.freepik.features.mycreations.presentation.ui

import android.os.Bundle
import android.view.View
import unnamed.BaseInjectActivity
import unnamed.CreationTypeActivityBinding

/**
 * One section of the user's creations (history, collections), opened from the creations tab: the
 * selected project's chip over the section's container, which holds the list of the user's creations.
 */
class CreationsSectionActivity : BaseInjectActivity() {

    lateinit var binding: CreationTypeActivityBinding

    override val snackbarContainerView: View?
        get() = if (::binding.isInitialized) binding.container else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreationTypeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.container.id, CreationsHomeFragment()).commit()
    }
}
