/*
 * Builds the settings screen by inflating activity_settings and checking each required view in
 * turn, throwing a NullPointerException that names the first one missing. Once every view is
 * found, it wraps them in an ActivityContextHolder, sets the content view and configures the
 * toolbar. It then subscribes to the view model's uiState so that the NSFW switch and the theme
 * toggle group show the current state. Listeners are attached after those subscriptions, and
 * UiReady is sent last. The view model then loads stored values into the state the subscriptions
 * already watch.
 */
package com.daltarel.freepik.features.settings.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import unnamed.ActivityContextHolder
import unnamed.ActivityTransitions
import unnamed.FlowObserver
import unnamed.SettingsActivityBase
import unnamed.SettingsSwitchListener
import unnamed.ThemeMode
import unnamed.ThemeToggleListener
import unnamed.ToolbarBinding
import unnamed.ViewLookup

class SettingsActivity : SettingsActivityBase() {
    companion object {
        const val initialFlag = 0
    }

    /**
     * Holds the looked-up views; it is null until onCreate finds every view and again after
     * onDestroy.
     */
    private var binding: ActivityContextHolder? = null
    val viewModel: SettingsActivityViewModel by viewModels()
    /**
     * No snackbar container is supplied for this screen.
     */
    override val snackbarContainerView: View?
        get() = null
    /**
     * A single instance is created with the activity and added to the toggle group in onCreate.
     */
    private val themeToggleListener = ThemeToggleListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Id of the view checked last; reported when that view is missing from the layout
        var missingId = R.id.appearanceTitle
        // Lookups run in a fixed nested order, and missingId is advanced just before each one, so
        // the throw at the end names the view whose lookup returned null. For example, if both
        // titles exist but nsfwContentSwitch is null, missingId is nsfwContentSwitch.
        if (ViewLookup.findChildById(R.id.appearanceTitle, view) as TextView? != null) {
            missingId = R.id.contentPreferencesTitle
            if (ViewLookup.findChildById(R.id.contentPreferencesTitle, view) as TextView? != null) {
                missingId = R.id.nsfwContentSwitch
                val nsfwSwitch = ViewLookup.findChildById(R.id.nsfwContentSwitch, view) as SwitchMaterial?
                if (nsfwSwitch != null) {
                    // The root is cast here; a root of another type throws ClassCastException
                    // instead of the missing-view error.
                    val layout = view as CoordinatorLayout
                    missingId = R.id.themeDarkButton
                    if (ViewLookup.findChildById(R.id.themeDarkButton, view) as MaterialButton? != null) {
                        missingId = R.id.themeLightButton
                        if (ViewLookup.findChildById(R.id.themeLightButton, view) as MaterialButton? != null) {
                            missingId = R.id.themeSystemButton
                            if (ViewLookup.findChildById(R.id.themeSystemButton, view) as MaterialButton? != null) {
                                missingId = R.id.themeToggleGroup
                                val themeGroup = ViewLookup.findChildById(R.id.themeToggleGroup, view) as MaterialButtonToggleGroup?
                                if (themeGroup != null) {
                                    missingId = R.id.toolbarWrapper
                                    val toolbarWrapper = ViewLookup.findChildById<View>(R.id.toolbarWrapper, view)
                                    if (toolbarWrapper != null) {
                                        val toolbarViews = ToolbarBinding.bind(toolbarWrapper)
                                        // binding is assigned only on this success path, before
                                        // setContentView, so it stays null whenever a lookup
                                        // fails.
                                        binding = ActivityContextHolder(layout, nsfwSwitch, themeGroup, toolbarViews)
                                        setContentView(layout)
                                        // The non-null assertion holds because binding was
                                        // assigned just above.
                                        with (binding!!) {
                                            ActivityTransitions.applyInsets(15, root as CoordinatorLayout)
                                            val toolbarLayout = toolbarBinding as ToolbarBinding
                                            ActivityTransitions.setupToolbar(this@SettingsActivity, toolbarLayout.toolbar as MaterialToolbar, null, 14)
                                            (toolbarLayout.title as TextView).text = getString(R.string.settings)
                                            val uiState = viewModel.uiState
                                            // Only nsfwContentBlocked is picked from each state,
                                            // and the callback writes it to the switch's checked
                                            // state.
                                            FlowObserver.collect(uiState, this@SettingsActivity, { state: SettingsActivityViewModel.UiState ->
                                                state.nsfwContentBlocked
                                            }, { isBlocked: Boolean ->
                                                (contentSwitch as SwitchMaterial).isChecked = isBlocked
                                            })
                                            // Picks themeMode from each state, passing
                                            // Lifecycle.State.STARTED, and checks the matching
                                            // button in the toggle group.
                                            FlowObserver.observeAtLeast(uiState, this@SettingsActivity, { state: SettingsActivityViewModel.UiState ->
                                                state.themeMode
                                            }, Lifecycle.State.STARTED, { mode: ThemeMode ->
                                                val buttonId = when (mode) {
                                                    ThemeMode.LIGHT -> R.id.themeLightButton
                                                    ThemeMode.DARK -> R.id.themeDarkButton
                                                    else -> R.id.themeSystemButton
                                                }
                                                (toggleGroup as MaterialButtonToggleGroup).check(buttonId)
                                            })
                                            (contentSwitch as SwitchMaterial).setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 0))
                                            (toggleGroup as MaterialButtonToggleGroup).addOnButtonCheckedListener(themeToggleListener)
                                            // Sent after the observers and listeners are in place,
                                            // so the values loaded in response reach the views
                                            // through uiState.
                                            viewModel.onEvent(SettingsActivityViewModel.Event.UiReady)
                                        }
                                        // Returning here skips the throw below; execution only
                                        // reaches the throw when some lookup returned null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric missingId into a readable resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart(); isFinishing
    }

    /**
     * Clearing binding drops the activity's references to its views once it is destroyed.
     */
    override fun onDestroy() { super.onDestroy(); binding = null }

    /**
     * Up navigation is routed through the back-pressed dispatcher, so it behaves like a back
     * press, and true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean { onBackPressedDispatcher.onBackPressed(); return true }
}
