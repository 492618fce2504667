package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.render.RenderActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows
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

    /** Signs [email] in, opens the product-photo form, types [text] in its field and taps Next; gives the form's view model after ([after] gets the screen and the sheet then). */
    private fun fillAndSend(
        text: String, email: String = "ana@example.com", password: String = "password123",
        after: (ActivityScenario<TextToImageActivity>, FormUseCaseBottomSheet) -> Unit = { _, _ -> },
    ): FormUseCaseViewModel {
        TestApp.signIn(server, email, password)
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
            after(scenario, sheet)
        }
        return form
    }

    @Test
    fun aFilledFormOpensTheRenderScreenAndCloses() {
        var started: Intent? = null
        fillAndSend("a teapot on a marble table") { scenario, sheet ->
            assertTrue(TestApp.idleUntil { scenario.onActivity { started = Shadows.shadowOf(it).peekNextStartedActivity() }; started != null })
            assertTrue(TestApp.idleUntil { !sheet.isAdded })
        }
        assertEquals(RenderActivity::class.java.name, started!!.component!!.className)
        assertEquals("product-photo", started!!.getStringExtra("freepik:extra_use_case_id"))
    }

    @Test
    fun aFilledFormRendersItsCreation() {
        val form = fillAndSend("a teapot on a marble table")
        assertEquals(1, form.uiState.value.toAction)
        rendersAPicture(form)
    }

    /** A picture form (remove background): its row opens the picker; the picked creation goes to the render. */
    @Test
    fun aPictureFormRendersWithAPickedCreation() {
        TestApp.signIn(server)
        val picked = server.creationIdentifiers("ana@example.com").first()
        lateinit var form: FormUseCaseViewModel
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            lateinit var sheet: FormUseCaseBottomSheet
            scenario.onActivity { a ->
                sheet = FormUseCaseBottomSheet().apply { arguments = androidx.core.os.bundleOf("freepik:arg_use_case" to UseCaseView(id = "remove-bg", title = "Remove background")) }
                sheet.show(a.supportFragmentManager, "form")
            }
            fun row() = sheet.currentPageFragment()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(0) as? ImageFormFieldAdapter.ImageViewHolder
            assertTrue(TestApp.idleUntil { sheet.isAdded && row() != null })
            val page = sheet.currentPageFragment()!!
            row()!!.itemView.performClick()
            lateinit var picker: FramePickerModal
            assertTrue(TestApp.idleUntil { page.childFragmentManager.fragments.filterIsInstance<FramePickerModal>().firstOrNull()?.also { picker = it } != null })
            // The picker hands over the user's picture the way its confirm button does.
            scenario.onActivity { picker.onSelectionChanged!!.invoke(listOf(ImageMetadata(Uri.parse(server.baseUrl() + "files/image.png?w=8&h=8"), Uri.EMPTY, identifier = picked))) }
            assertTrue(TestApp.idleUntil { row()?.binding?.photoGroup?.visibility == View.VISIBLE })
            scenario.onActivity { form = ViewModelProvider(sheet)[FormUseCaseViewModel::class.java]; sheet.view!!.findViewById<View>(R.id.nextButton).performClick() }
            assertTrue(TestApp.idleUntil { form.uiState.value.toAction > 0 })
        }
        assertEquals(picked, form.pages.flatMap { it.fields }.first { it.type == "image" }.fieldValue.imageMetadata!!.identifier)
        rendersAPicture(form)
    }

    /** The render screen, opened with what the form hands it, follows the job to the finished picture. */
    private fun rendersAPicture(form: FormUseCaseViewModel) {
        // The job is polled every 5 s (wall clock).
        assertTrue(renderState(form) { it.showCreationReady }.previewUrl!!.startsWith(server.baseUrl()))
    }

    /** Opens the render screen with the extras the form's startRender builds; its state once [done] holds. */
    private fun renderState(form: FormUseCaseViewModel, done: (CreationViewModel.UiState) -> Boolean): CreationViewModel.UiState {
        val render = Intent(ApplicationProvider.getApplicationContext(), RenderActivity::class.java)
            .putExtra("freepik:extra_use_case_id", form.useCaseView!!.id)
            .putParcelableArrayListExtra("freepik:extra_form_pages", ArrayList(form.pages))
        var state: CreationViewModel.UiState? = null
        ActivityScenario.launch<RenderActivity>(render).use { scenario ->
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> state = a.supportFragmentManager.fragments.filterIsInstance<RenderPreviewFragment>().firstOrNull()?.viewModel?.uiState?.value }
                state?.let(done) == true
            })
        }
        return state!!
    }

    @Test
    fun aRenderWithoutCreditsShowsTheLimitMessage() {
        val form = fillAndSend("a teapot on a marble table", "ben@example.com", "letmein-please")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(context.getString(R.string.limit_reached_tools_message), renderState(form) { it.error != null }.error)
    }

    @Test
    fun anEmptyRequiredFieldIsNotSent() = assertEquals(0, fillAndSend("").uiState.value.toAction)
}
