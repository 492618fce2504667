package com.daltarel.freepik.features.settings.presentation.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import stubs.server.StubServer
import unnamed.ThemeMode

/** The settings screen the profile menu opens: theme mode and the NSFW content switch, kept across visits. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            // firebase-sessions sends to a service Robolectric binds with no binder: its thread's NPE would end the run.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
            server = TestApp.startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun openSettings(): SettingsActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        // Lets the screen read the stored choices before the user acts.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        return activity
    }

    @Test
    fun choosingDarkModeAppliesItAndKeepsIt() {
        openSettings().findViewById<MaterialButton>(R.id.themeDarkButton).performClick()
        TestApp.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = openSettings()
        TestApp.idleUntil { again.viewModel.uiState.value.themeMode == ThemeMode.DARK }
        assertEquals(R.id.themeDarkButton, again.findViewById<MaterialButtonToggleGroup>(R.id.themeToggleGroup).checkedButtonId)
    }

    @Test
    fun hidingNsfwContentIsKept() {
        openSettings().findViewById<SwitchMaterial>(R.id.nsfwContentSwitch).performClick()
        val again = openSettings()
        TestApp.idleUntil { again.viewModel.uiState.value.nsfwContentBlocked }
        assertTrue(again.findViewById<SwitchMaterial>(R.id.nsfwContentSwitch).isChecked)
    }
}
