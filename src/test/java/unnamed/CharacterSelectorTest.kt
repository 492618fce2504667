package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The character picker (opened over the generator): the server's characters load, one is ticked and applied. */
@RunWith(AppTestRunner::class)
class CharacterSelectorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun picksACharacterForGeneration() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            var applied: List<LoraView>? = null
            lateinit var sheet: CharacterSelectorBottomSheet
            scenario.onActivity { a ->
                sheet = CharacterSelectorBottomSheet().apply { onSelectionChanged = { applied = it } }
                sheet.show(a.supportFragmentManager, "characters")
            }
            assertTrue(TestApp.idleUntil { sheet.viewModel.state.value.items.any { it is LoraView } && sheet.adapter.itemCount == sheet.viewModel.state.value.items.size })
            scenario.onActivity {
                val list: RecyclerView = sheet.binding!!.recyclerView
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val first = sheet.viewModel.state.value.items.indexOfFirst { it is LoraView }
                list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            }
            TestApp.idleUntil { sheet.viewModel.state.value.selectedIds.isNotEmpty() }
            scenario.onActivity { sheet.binding!!.actionButton.performClick() }
            TestApp.idleUntil { applied != null }
            assertEquals(1, applied!!.size)
        }
    }
}
