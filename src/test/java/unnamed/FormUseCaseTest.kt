package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.render.RenderActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** A use case's form (opened over a screen) loads its fields from the server; the filled form renders on the render screen. */
@RunWith(AppTestRunner::class)
class FormUseCaseTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /** Opens the product-photo form, types [text] in its field and taps Next; gives the form's view model after. */
    private fun fillAndSend(text: String): FormUseCaseViewModel {
        TestApp.signIn(server)
        lateinit var form: FormUseCaseViewModel
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            lateinit var sheet: FormUseCaseBottomSheet
            scenario.onActivity { a ->
                sheet = FormUseCaseBottomSheet().apply { arguments = androidx.core.os.bundleOf("freepik:arg_use_case" to UseCaseView(id = "product-photo", title = "Product photo")) }
                sheet.show(a.supportFragmentManager, "form")
            }
            assertTrue(TestApp.idleUntil { sheet.isAdded && sheet.currentPageFragment()?.view?.let(::editText) != null })
            scenario.onActivity {
                form = ViewModelProvider(sheet)[FormUseCaseViewModel::class.java]
                // The form's price is shown on the sheet.
                assertEquals("5", sheet.view!!.findViewById<android.widget.TextView>(R.id.creditsInfoTv).text.toString())
                sheet.currentPageFragment()!!.view!!.let(::editText)!!.setText(text)
                sheet.view!!.findViewById<View>(R.id.nextButton).performClick()
            }
            TestApp.idleUntil { form.uiState.value.toAction > 0 }
        }
        return form
    }

    @Test
    fun aFilledFormRendersItsCreation() {
        val form = fillAndSend("a teapot on a marble table")
        assertEquals(1, form.uiState.value.toAction)
        // The render screen, opened with what the form hands it, follows the job to the finished picture.
        val render = Intent(ApplicationProvider.getApplicationContext(), RenderActivity::class.java)
            .putExtra("freepik:extra_use_case_id", form.useCaseView!!.id)
            .putParcelableArrayListExtra("freepik:extra_form_pages", ArrayList(form.pages))
        ActivityScenario.launch<RenderActivity>(render).use { scenario ->
            var url: String? = null
            val finished = {
                scenario.onActivity { a ->
                    val state = a.supportFragmentManager.fragments.filterIsInstance<RenderPreviewFragment>().firstOrNull()?.viewModel?.uiState?.value
                    url = state?.takeIf { it.showCreationReady }?.previewUrl
                }
                url != null
            }
            // The job is polled every 5 s (wall clock): give it two rounds of waiting.
            assertTrue(TestApp.idleUntil(finished) || TestApp.idleUntil(finished))
            assertTrue(url!!.startsWith(server.baseUrl()))
        }
    }

    @Test
    fun anEmptyRequiredFieldIsNotSent() = assertEquals(0, fillAndSend("").uiState.value.toAction)
}
