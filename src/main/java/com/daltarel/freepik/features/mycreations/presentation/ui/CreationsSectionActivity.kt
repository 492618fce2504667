package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.BaseInjectActivity
import unnamed.CreationTypeActivityBinding
import unnamed.MyUploadsFragment
import unnamed.NavigationTarget
import unnamed.ProjectsBottomSheetFragment
import unnamed.collectMapped

/**
 * One section of the user's creations (history, collections), opened from the creations tab: the
 * selected project's chip over the section's container, which holds the list of the user's creations.
 */
class CreationsSectionActivity : BaseInjectActivity() {

    lateinit var binding: CreationTypeActivityBinding

    val viewModel: CreationsSectionActivityViewModel by viewModels()

    override val snackbarContainerView: View?
        get() = if (::binding.isInitialized) binding.container else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreationTypeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The my-uploads row opens the user's uploads; every other section the creations list.
        val page = if (intent.getStringExtra(EXTRA_TARGET) == NavigationTarget.MY_UPLOADS.name) MyUploadsFragment() else CreationsHomeFragment()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(binding.container.id, page).commit()
        // The selected project's chip opens the project picker, once (repeated taps leave one sheet open).
        binding.chipView.setOnClickListener {
            val shown = supportFragmentManager.findFragmentByTag("ProjectsBottomSheetDialogFragment")
            if (shown == null || !shown.isAdded) ProjectsBottomSheetFragment().show(supportFragmentManager, "ProjectsBottomSheetDialogFragment")
        }
        // The chip shows the selected project once there is one (SelectedProjectCollector keeps it in the state).
        viewModel.collectJob?.cancel()
        viewModel.collectJob = viewModel.viewModelScope.launch { ObserveSelectedProjectCoroutine(viewModel)() }
        viewModel.uiState.collectMapped(this, CreationsSectionActivityViewModel.UiState::selectedProject, Lifecycle.State.STARTED) { project ->
            if (project != null) binding.chipView.bindProject(project)
        }
    }

    companion object {
        private const val EXTRA_TARGET = "freepik:navigation_target"

        /** The section of the projects tab's row [target] (ProjectsHomeCallback and FileRunnable open it so). */
        @JvmStatic
        fun createIntent(context: Context, target: NavigationTarget): Intent =
            Intent(context, CreationsSectionActivity::class.java).putExtra(EXTRA_TARGET, target.name)
    }
}
