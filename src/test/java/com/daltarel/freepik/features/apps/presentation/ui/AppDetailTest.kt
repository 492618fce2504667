package com.daltarel.freepik.features.apps.presentation.ui

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.io.File
import java.net.URL
import stubs.server.StubServer
import unnamed.AppDetailBottomSheet
import unnamed.AppDetailViewModel
import unnamed.AppView
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.AppsFragment
import unnamed.FlowsViewModel
import unnamed.EditorItem
import unnamed.FormFieldsFragment
import unnamed.FormMultiImagePickerPageFragment
import unnamed.FormMultiTextPickerFragment
import unnamed.FormListOptionItemView
import unnamed.FormListOptionsModalFragment
import unnamed.FramePickerModal
import unnamed.MultiTextEditorDialogFragment
import unnamed.SelectionFragment
import unnamed.ViewerFragment
import unnamed.VoicePickerPageFragment
import unnamed.VoicesModalFragment
import unnamed.ServiceHosts

/**
 * An app's detail sheet, opened from the apps list: its inputs filled in on its pages, its cost, its run (ending on the latest
 * creations modal), and the save to my apps.
 * The run needs the user's credits from the user service, whose client the app builds while it starts (before a
 * test's @Before): so the local server listens on a port chosen before the app starts, one server per test.
 */
@RunWith(AppTestRunner::class)
class AppDetailTest {
    companion object {
        private var port = 0
        private var previousBase: String? = null

        @BeforeClass @JvmStatic fun choosePort() {
            port = java.net.ServerSocket(0).use { it.localPort }
            previousBase = System.getProperty(ServiceHosts.PROPERTY)
            System.setProperty(ServiceHosts.PROPERTY, "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic fun restoreBase() {
            previousBase?.let { System.setProperty(ServiceHosts.PROPERTY, it) } ?: System.clearProperty(ServiceHosts.PROPERTY)
        }
    }

    private lateinit var server: StubServer

    @Before fun setUp() { server = StubServer.start(port); TestApp.signIn(server) }
    @After fun tearDown() = server.stop()

    /** The apps list's tab [tab] (PUBLIC or MY_FLOWS) once loaded. */
    private fun appsTab(tab: String, check: (AppsFragment) -> Unit) =
        ActivityScenario.launch(FlowsActivity::class.java).use { scenario ->
            var shown: AppsFragment? = null
            TestApp.idleUntil {
                scenario.onActivity { a ->
                    a.window.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
                    shown = a.supportFragmentManager.findFragmentByTag("AppsListFragment")?.childFragmentManager?.fragments
                        ?.filterIsInstance<AppsFragment>()?.firstOrNull { it.requireArguments().getString("apps_tab") == tab }
                }
                shown?.let { ViewModelProvider(it)[FlowsViewModel::class.java].uiState.value.showSkeleton } == false
            }
            check(shown!!)
        }

    /** Taps the public tab's app [name] (the first, "Poster maker") and hands [check] its detail sheet once the app is loaded. */
    private fun posterMakerSheet(name: String = "Poster maker", check: (AppDetailBottomSheet, AppDetailViewModel) -> Unit) = appsTab("PUBLIC") { public ->
        val row = ViewModelProvider(public)[FlowsViewModel::class.java].uiState.value.data.indexOfFirst { (it as? AppView)?.name == name }
        ProjectsScreens.rowOf(public.requireView().findViewById<RecyclerView>(R.id.dataListRv), row).performClick()
        var sheet: AppDetailBottomSheet? = null
        assertTrue(TestApp.idleUntil {
            sheet = public.parentFragmentManager.findFragmentByTag("AppDetailBottomSheet") as? AppDetailBottomSheet
            sheet?.view != null && ViewModelProvider(sheet!!)[AppDetailViewModel::class.java].uiState.value.appDetail != null
        })
        check(sheet!!, ViewModelProvider(sheet!!)[AppDetailViewModel::class.java])
    }

    /** The latest creations modals shown over [sheet], once one shows its creations. */
    private fun modalsOver(sheet: AppDetailBottomSheet): List<LatestCreationsModalFragment> {
        TestApp.idleUntil {
            sheet.parentFragmentManager.fragments.filterIsInstance<LatestCreationsModalFragment>()
                .any { (it.view?.findViewById<RecyclerView>(R.id.creationsRv)?.adapter?.itemCount ?: 0) > 0 }
        }
        return sheet.parentFragmentManager.fragments.filterIsInstance<LatestCreationsModalFragment>()
    }

    /** The sheet's input page of type [F] once its pager shows it (the current page is the resumed one). */
    private inline fun <reified F : Fragment> page(sheet: AppDetailBottomSheet): F {
        var page: F? = null
        assertTrue(TestApp.idleUntil {
            sheet.dialog!!.window!!.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
            page = sheet.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }
            page != null
        })
        return page!!
    }

    /** Taps the view [find] gives once the sheet shows it, as a user can: shown, with a size on the laid-out sheet. */
    private fun tap(sheet: AppDetailBottomSheet, find: () -> View?) {
        var view: View? = null
        assertTrue(TestApp.idleUntil {
            sheet.dialog!!.window!!.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
            view = find()?.takeIf { it.isShown && it.width > 0 && it.height > 0 }
            view != null
        })
        view!!.performClick()
    }

    /** Types [prompt] into the text page's prompt field. */
    private fun typePrompt(sheet: AppDetailBottomSheet, prompt: String) {
        val fields = page<FormFieldsFragment>(sheet).requireView().findViewById<RecyclerView>(R.id.fieldsList)
        ProjectsScreens.rowOf(fields, 0).findViewById<EditText>(R.id.inputField).setText(prompt)
    }

    /** Fills in the prompt and runs the app from the sheet's button. */
    private fun run(sheet: AppDetailBottomSheet, viewModel: AppDetailViewModel, prompt: String) {
        typePrompt(sheet, prompt)
        assertTrue(TestApp.idleUntil {
            viewModel.uiState.value.let { !it.isSimulatingCost && it.simulatedCost?.canExecute == true && it.hasEnoughCredits }
        })
        sheet.requireView().findViewById<View>(R.id.nextButton).performClick()
    }

    /**
     * The prompt is typed into the sheet's text field, the cost shows on the sheet, and its button runs the app:
     * the latest creations modal then shows the user's newest creations, the run's own first; a finished one opens its
     * detail, and closing the modal closes the sheet too.
     */
    @Test
    fun anAppIsFilledInPricedAndRun() = posterMakerSheet { sheet, viewModel ->
        assertEquals("Poster maker", sheet.requireView().findViewById<TextView>(R.id.introTitleTv).text.toString())
        typePrompt(sheet, "A red fox at dawn")
        val cost = sheet.requireView().findViewById<TextView>(R.id.totalCostTv)
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.userCredits != null && cost.visibility == View.VISIBLE })
        assertTrue(cost.text.toString().startsWith("5"))
        val host = sheet.requireActivity()
        sheet.requireView().findViewById<View>(R.id.nextButton).performClick()
        assertTrue(TestApp.idleUntil { server.creationPromptsBy("ana@example.com", "workflow-app") == listOf("A red fox at dawn") })
        // The run ends on the latest creations modal, shown over the sheet, with the newest creations first.
        val modal = modalsOver(sheet).single()
        val list = modal.requireView().findViewById<RecyclerView>(R.id.creationsRv)
        assertEquals(listOf("A red fox at dawn", "Beach huts in a row, pastel colours", "A red fox in fresh snow", "A lighthouse at dawn, watercolor"),
            (list.adapter as CompositeAdapter).currentList.map { (it as CreationView).prompt })
        assertTrue(sheet.isAdded)
        // A finished creation opens its detail.
        ProjectsScreens.rowOf(list, 1).findViewById<View>(R.id.imageResourceIv).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CreationDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals("Beach huts in a row, pastel colours", next.getParcelableExtra<CreationView>("freepik:creation")!!.prompt)
        // Closing the modal closes the app's sheet too.
        modal.requireView().findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(TestApp.idleUntil { !modal.isAdded && !sheet.isAdded })
    }

    /** Running the app again while the modal is shown sends the sheet its event again, and leaves one modal. */
    @Test
    fun aRunWhileTheModalIsShownOpensNoSecondModal() = posterMakerSheet { sheet, viewModel ->
        run(sheet, viewModel, "A red fox at dawn")
        assertEquals(1, modalsOver(sheet).size)
        var events = 0
        sheet.viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect { events++ } }
        // The first run's event, replayed to this late collector.
        assertTrue(TestApp.idleUntil { events == 1 })
        run(sheet, viewModel, "A grey wolf at dusk")
        assertTrue(TestApp.idleUntil { events == 2 })
        assertEquals(1, sheet.parentFragmentManager.fragments.filterIsInstance<LatestCreationsModalFragment>().size)
    }

    /**
     * The modal follows the creations: the run's own tile, in progress while the server runs it, turns finished once the
     * server completes it (its job followed by the app), and a tap then opens its page.
     */
    @Test
    fun theRunsTileTurnsFinishedOnceTheServerCompletesItAndOpensItsPage() = posterMakerSheet { sheet, viewModel ->
        val host = sheet.requireActivity()
        run(sheet, viewModel, "A red fox at dawn")
        val list = modalsOver(sheet).single().requireView().findViewById<RecyclerView>(R.id.creationsRv)
        fun runsTile() = (list.adapter as CompositeAdapter).currentList.first() as CreationView
        assertEquals("A red fox at dawn", runsTile().prompt)
        assertTrue(TestApp.idleUntil { runsTile().status == CreationStatus.COMPLETED })
        ProjectsScreens.rowOf(list, 0).findViewById<View>(R.id.imageResourceIv).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CreationDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals("A red fox at dawn", next.getParcelableExtra<CreationView>("freepik:creation")!!.prompt)
    }

    /** With the required prompt left blank no cost is asked for, and the run button starts nothing. */
    @Test
    fun anAppWithItsPromptLeftBlankDoesNotRun() = posterMakerSheet { sheet, viewModel ->
        typePrompt(sheet, "  ")
        assertTrue(TestApp.idleUntil { (viewModel.uiState.value.formState?.getValue("prompt") as? unnamed.SearchFilterValue.Text)?.value == "  " })
        sheet.requireView().findViewById<View>(R.id.nextButton).performClick()
        TestApp.idleUntil(5) { false }
        assertEquals(null, viewModel.uiState.value.simulatedCost)
        assertEquals(emptyList<String>(), server.creationPromptsBy("ana@example.com", "workflow-app"))
    }

    /**
     * An app with a prompt, a picture and model parameters (its image generator's model, its video generator's resolution
     * for Seedance Lite), filled in on the sheet's pages: the prompt typed, a picture picked from the device, then the
     * model picked from the models its dropdown offers; the run sends the three, and the server keeps the picture sent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppsPromptPictureAndModelAreFilledInOnItsPagesAndRun() = posterMakerSheet("Product teaser") { sheet, viewModel ->
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.parameterOptions.size == 2 })
        assertEquals(listOf("480p", "720p"), viewModel.uiState.value.parameterOptions["video_resolution"]!!.map { it.value })
        val next = sheet.requireView().findViewById<View>(R.id.nextButton)
        typePrompt(sheet, "A teapot on a shelf")
        next.performClick()

        // The picture page: its card opens the picker, which hands over a picture of the device's.
        val viewer = page<ViewerFragment>(sheet)
        viewer.requireView().findViewById<View>(R.id.coverCard).performClick()
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil { picker = sheet.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?; picker != null })
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "teapot.png")
            .apply { writeBytes(URL(server.baseUrl() + "files/image.png?w=64&h=48&seed=teapot").readBytes()) }
        picker!!.onSelectionChanged!!(listOf(ImageMetadata(Uri.fromFile(file), Uri.fromFile(file))))
        picker!!.dismiss()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.let { it.uploadingInputs.isEmpty() && it.previewUrls["photo"] != null } })
        next.performClick()

        // The parameters page: the model's dropdown offers the image models; the pick goes to the form.
        val parameters = page<SelectionFragment>(sheet).requireView().findViewById<RecyclerView>(R.id.fieldsList)
        ProjectsScreens.rowOf(parameters, 0).findViewById<View>(R.id.selectText).performClick()
        var modal: FormListOptionsModalFragment? = null
        assertTrue(TestApp.idleUntil { modal = sheet.childFragmentManager.findFragmentByTag("FormListOptionsModalFragment") as FormListOptionsModalFragment?; modal?.view != null })
        val options = modal!!.requireView().findViewById<RecyclerView>(R.id.options)
        val offered = { (options.adapter as CompositeAdapter).currentList.map { (it as FormListOptionItemView).value } }
        assertTrue(TestApp.idleUntil { offered().isNotEmpty() })
        assertEquals(listOf("flux", "classic", "mystic", "cinematic"), offered())
        ProjectsScreens.rowOf(options, offered().indexOf("classic")).performClick()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.let { it.isLastPage && !it.isSimulatingCost && it.simulatedCost?.canExecute == true } })
        next.performClick()
        assertTrue(TestApp.idleUntil { server.creationModelOf("ana@example.com", "A teapot on a shelf") == "classic" })
        assertEquals(listOf("A teapot on a shelf"), server.creationPromptsBy("ana@example.com", "workflow-app"))
        assertEquals("64x48", server.creationMetadataOf("ana@example.com", "A teapot on a shelf", "photo"))
    }

    /**
     * An app of picks, filled in on its pages: two texts added on its texts page (each typed in the editor it opens), one
     * mood picked on its list page, two device pictures on its pictures page and a voice from the voices sheet on its voice
     * page. With its voice, the last page, still empty no cost is asked for and the button starts nothing; picked, the run
     * sends each pick under its input.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppsTextsMoodPicturesAndVoiceArePickedOnItsPagesAndRun() = posterMakerSheet("Story reel") { sheet, viewModel ->
        val next = sheet.requireView().findViewById<View>(R.id.nextButton)
        val texts = page<FormMultiTextPickerFragment>(sheet).requireView().findViewById<RecyclerView>(R.id.itemsRv)
        for (line in listOf("A fox finds a lantern", "The forest lights up", "An owl")) {
            tap(sheet) { texts.findViewHolderForAdapterPosition(0)?.itemView }
            var editor: MultiTextEditorDialogFragment? = null
            assertTrue(TestApp.idleUntil { editor = sheet.childFragmentManager.findFragmentByTag("FormMultiTextEditorDialogFragment") as MultiTextEditorDialogFragment?; editor?.view != null })
            editor!!.requireView().findViewById<EditText>(R.id.editorEt).setText(line)
            editor!!.requireView().findViewById<View>(R.id.confirmBtn).performClick()
            assertTrue(TestApp.idleUntil { !editor!!.isAdded })
        }
        // The third text is removed with its row's remove button.
        tap(sheet) { texts.findViewHolderForAdapterPosition(3)?.itemView?.findViewById(R.id.removeBtn) }
        assertTrue(TestApp.idleUntil { texts.adapter?.itemCount == 3 })
        assertEquals("The forest lights up", ProjectsScreens.rowOf(texts, 2).findViewById<TextView>(R.id.valueTv).text.toString())
        next.performClick()

        // The list page: its field offers the app's moods.
        val list = page<FormFieldsFragment>(sheet).requireView().findViewById<RecyclerView>(R.id.fieldsList)
        ProjectsScreens.rowOf(list, 0).findViewById<View>(R.id.selectText).performClick()
        var modal: FormListOptionsModalFragment? = null
        assertTrue(TestApp.idleUntil { modal = sheet.childFragmentManager.findFragmentByTag("FormListOptionsModalFragment") as FormListOptionsModalFragment?; modal?.view != null })
        val options = modal!!.requireView().findViewById<RecyclerView>(R.id.options)
        assertEquals(listOf("Calm", "Playful", "Epic"), (options.adapter as CompositeAdapter).currentList.map { (it as FormListOptionItemView).label })
        ProjectsScreens.rowOf(options, 2).performClick()
        assertTrue(TestApp.idleUntil { !modal!!.isAdded })
        next.performClick()

        // The pictures page: its add card opens the picker, which hands over two pictures of the device's.
        val pictures = page<FormMultiImagePickerPageFragment>(sheet).requireView().findViewById<RecyclerView>(R.id.itemsRv)
        val add = (pictures.adapter as CompositeAdapter).currentList.indexOfFirst { it is EditorItem.AddButton }
        tap(sheet) { pictures.findViewHolderForAdapterPosition(add)?.itemView?.findViewById(R.id.addCard) }
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil { picker = sheet.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?; picker != null })
        val files = listOf("64x48", "32x40").map { size ->
            File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "shot-$size.png").apply {
                writeBytes(URL(server.baseUrl() + "files/image.png?w=${size.substringBefore('x')}&h=${size.substringAfter('x')}&seed=$size").readBytes())
            }
        }
        picker!!.onSelectionChanged!!(files.map { ImageMetadata(Uri.fromFile(it), Uri.fromFile(it)) })
        picker!!.dismiss()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.uploadingInputs.isEmpty() && (pictures.adapter as CompositeAdapter).currentList.count { it is EditorItem.ImagePreview } == 2 })
        next.performClick()

        // The voice page, the last: left empty, no cost is asked for and the button starts nothing.
        val voicePage = page<VoicePickerPageFragment>(sheet)
        assertTrue(viewModel.uiState.value.isLastPage)
        next.performClick()
        TestApp.idleUntil(5) { false }
        assertEquals(null, viewModel.uiState.value.simulatedCost)
        assertEquals(emptyList<String>(), server.creationPromptsBy("ana@example.com", "workflow-app"))
        // Its card's icon opens the voices sheet; the second voice is picked.
        voicePage.requireView().findViewById<View>(R.id.iconIv).performClick()
        var voices: RecyclerView? = null
        assertTrue(TestApp.idleUntil {
            voices = (voicePage.childFragmentManager.findFragmentByTag("VoicePickerSheet") as VoicesModalFragment?)?.view?.findViewById(R.id.voicesRv)
            (voices?.childCount ?: 0) > 1
        })
        (0 until voices!!.childCount).mapNotNull { voices!!.getChildAt(it).findViewById<View>(R.id.voiceCard) }[1].performClick()
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.let { !it.isSimulatingCost && it.simulatedCost?.canExecute == true } })
        assertEquals("Marco", voicePage.requireView().findViewById<TextView>(R.id.promptTv).text.toString())
        next.performClick()
        assertTrue(TestApp.idleUntil { server.creationPromptsBy("ana@example.com", "workflow-app") == listOf("Story reel") })
        assertEquals(listOf("A fox finds a lantern", "The forest lights up"), server.creationMetadataOf("ana@example.com", "Story reel", "lines"))
        assertEquals("Epic", server.creationMetadataOf("ana@example.com", "Story reel", "mood"))
        assertEquals(listOf("64x48", "32x40"), server.creationMetadataOf("ana@example.com", "Story reel", "shots"))
        assertEquals("pv-2", server.creationMetadataOf("ana@example.com", "Story reel", "narrator"))
    }

    /** The sheet's more menu saves the app: it then stands in my apps. */
    @Test
    fun anAppIsSavedToMyApps() {
        posterMakerSheet { sheet, viewModel ->
            assertFalse(viewModel.uiState.value.isSaved)
            sheet.requireView().findViewById<View>(R.id.moreBtn).performClick()
            val menu = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow!!
            menu.contentView.findViewById<View>(R.id.saveRow).performClick()
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.isSaved })
        }
        appsTab("MY_FLOWS") { mine ->
            assertEquals(listOf("Poster maker"),
                ViewModelProvider(mine)[FlowsViewModel::class.java].uiState.value.data.filterIsInstance<AppView>().map { it.name })
        }
    }
}
