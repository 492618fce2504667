package unnamed

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The colour palette picker (opened over the generator): the server's palettes load, one is picked and applied. */
@RunWith(AppTestRunner::class)
class ColorPaletteSelectorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun picksAPalette() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            var picked: ColorPalette? = null
            lateinit var sheet: ColorPaletteSelectorFragment
            scenario.onActivity { a ->
                sheet = ColorPaletteSelectorFragment().apply { onSelectionChanged = { picked = it } }
                sheet.show(a.supportFragmentManager, "palettes")
            }
            assertTrue(TestApp.idleUntil { sheet.adapter.itemCount > 1 })
            scenario.onActivity {
                val list = sheet.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val first = (0 until sheet.adapter.itemCount).first { sheet.adapter.getItemViewType(it) == 0 }
                list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            }
            TestApp.idleUntil { sheet.paletteViewModel.uiState.value.selectedId != null }
            scenario.onActivity { sheet.view!!.findViewById<android.view.View>(R.id.applyBtn).performClick() }
            assertTrue(TestApp.idleUntil { picked != null })
        }
    }

    /** Each tap on apply hands the palette on once: not again when the sheet comes back to the front, and again on a second tap. */
    @Test
    fun eachApplyHandsThePaletteOnOnce() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            val picked = mutableListOf<ColorPalette>()
            lateinit var sheet: ColorPaletteSelectorFragment
            scenario.onActivity { a ->
                sheet = ColorPaletteSelectorFragment().apply { onSelectionChanged = { picked += it } }
                sheet.show(a.supportFragmentManager, "palettes")
            }
            assertTrue(TestApp.idleUntil { sheet.adapter.itemCount > 1 })
            scenario.onActivity {
                val list = sheet.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val first = (0 until sheet.adapter.itemCount).first { sheet.adapter.getItemViewType(it) == 0 }
                list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            }
            TestApp.idleUntil { sheet.paletteViewModel.uiState.value.selectedId != null }
            val apply = { scenario.onActivity { sheet.view!!.findViewById<android.view.View>(R.id.applyBtn).performClick() } }
            apply()
            assertTrue(TestApp.idleUntil { picked.size == 1 })
            // The app goes to the background and comes back.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            TestApp.idleUntil(5) { picked.size > 1 }
            assertEquals(1, picked.size)
            apply()
            assertTrue(TestApp.idleUntil(10) { picked.size == 2 })
        }
    }
}
