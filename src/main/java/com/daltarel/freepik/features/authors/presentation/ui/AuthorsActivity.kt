/*
 * Shows one author's page. It copies the author id, name, avatar and type from the launching
 * intent into the view model, starts the detail fetch and puts a fragment chosen by type into the
 * container. The toolbar title, avatar image and error snackbar follow the view model's state
 * through collectors tied to this activity's lifecycle. The binding exists only between onCreate
 * and onDestroy, so the collectors reach it through safe calls, while showSnackbar assumes it is
 * set. A receiver is registered on each resume and unregistered on each stop.
 */
package com.daltarel.freepik.features.authors.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import coil.load
import unnamed.ActivityAuthorsBinding
import unnamed.ActivityTransitions
import unnamed.ApiError
import unnamed.AuthorsActivityBase
import unnamed.AuthorsIconsFragment
import unnamed.AuthorsVideosFragment
import unnamed.BackPressedHandler
import unnamed.UpdatesFragment
import unnamed.applyInsetsSpacing
import unnamed.collectMapped
import unnamed.collectWhenStarted
import unnamed.setUpDefaultAppBar
import unnamed.showSnackbar

class AuthorsActivity : AuthorsActivityBase() {
    companion object {
        /**
         * Author id used when the intent carries no id extra.
         */
        const val DEFAULT_VALUE = 0
    }

    private var binding: ActivityAuthorsBinding? = null
    private val viewModel by viewModels<AuthorsActivityViewModel>()

    private var backPressedCallback: BackPressedHandler? = null

    override val snackbarContainerView: View? get() = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finishing activity skips all setup, so binding stays null and no fragment is added.
        if (isFinishing) return

        backPressedCallback = BackPressedHandler(this, 0)

        binding = ActivityAuthorsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.appBarLayout.applyInsetsSpacing()

        setUpDefaultAppBar(this, binding!!.toolbar)

        viewModel.uiState.collectWhenStarted(this, { it.name }) {
            binding?.customTitleTb?.text = it
        }

        viewModel.uiState.collectMapped(this, { it.avatar }, Lifecycle.State.STARTED) {
            binding?.authorAvatarIv?.load(it)
        }

        viewModel.uiState.collectMapped(this, { it.error }, Lifecycle.State.STARTED) {
            // A null error shows no snackbar.
            it?.let { error ->
                // Network and provider errors get their own messages; any other error the generic one.
                showSnackbar(
                    when (error) {
                        is ApiError.NetworkError -> R.string.failure_network_connection
                        is ApiError.ProviderError -> R.string.failure_server_error
                        else -> R.string.failure_unknown_error
                    }
                )
            }
        }

        intent.apply {
            // This is set before getAuthorInfo, whose fetch uses this id; a missing extra gives 0.
            viewModel.authorId = getIntExtra("freepik:authorId", DEFAULT_VALUE)

            // The intent's name and avatar are shown at once, with missing extras becoming empty
            // strings; a successful fetch later replaces them.
            viewModel.state.update {
                it.copy(name = getStringExtra("freepik:authorName") ?: "")
            }

            viewModel.state.update {
                it.copy(avatar = getStringExtra("freepik:authorAvatar") ?: "")
            }

            viewModel.type = getStringExtra("freepik:type") ?: ""
        }

        viewModel.getAuthorInfo()

        // The fragment's name is read right after the intent values were stored, so it normally
        // holds the intent's name rather than fetched data. Type "icon" or "video" selects those
        // fragments; any other value, including an empty one, gets UpdatesFragment.
        val fragment = when (viewModel.type) {
            "icon" -> {
                AuthorsIconsFragment.newInstance(
                    authorId = viewModel.authorId,
                    authorName = viewModel.uiState.value.name ?: ""
                )
            }
            "video" -> {
                AuthorsVideosFragment.newInstance(
                    authorId = viewModel.authorId,
                    authorName = viewModel.uiState.value.name ?: ""
                )
            }
            else -> {
                UpdatesFragment.newInstance(
                    authorId = viewModel.authorId,
                    authorName = viewModel.uiState.value.name ?: ""
                )
            }
        }

        fragment.also {
            ActivityTransitions.replaceFragment(
                activity = this,
                fragment = it,
                tag = "AuthorsFragment",
                containerId = R.id.container
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the view hierarchy; later state emissions reach only safe calls and do
        // nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unRegisterReceiver()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow runs the same handler as back; returning true marks the navigation as
        // handled.
        backPressedCallback?.handleOnBackPressed()
        return true
    }

    fun showSnackbar(messageRes: Int) {
        // This needs a live binding, so calling it before onCreate inflates or after onDestroy
        // throws.
        binding!!.root.showSnackbar(
            text = getString(messageRes)
        )
    }
}
