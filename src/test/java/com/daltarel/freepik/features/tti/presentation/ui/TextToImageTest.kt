package com.daltarel.freepik.features.tti.presentation.ui

import android.app.DownloadManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import unnamed.CarouselSectionAdapter
import unnamed.CharacterSelectorBottomSheet
import unnamed.CinematographerCellAdapter
import unnamed.CinematographerCellView
import unnamed.CinematographerSectionItem
import unnamed.CinematographerSelectorFragment
import unnamed.CinematicStyleSelectorFragment
import unnamed.CounterAdapter
import unnamed.EffectSelectorBottomFragment
import unnamed.ImageEffectsFragment
import unnamed.StyleReferencesItem
import unnamed.ElementsFragment
import unnamed.GeneratorOptionAdapter
import unnamed.GeneratorOptionView
import unnamed.ImageGenerationOptionsModalFragment
import unnamed.OptionType
import unnamed.ImageGeneratorFamily
import unnamed.ImageGeneratorFamilyModeViewAdapterDelegate
import unnamed.ImageModelsDialogFragment
import unnamed.ImageSizeAdapter
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.io.File
import java.net.URL
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.PromptRoutes
import unnamed.FramePickerModal
import unnamed.InspirationType
import unnamed.InspirationView
import unnamed.TemplateSelectorBottomSheet
import unnamed.TemplateView

/** The text-to-image screen: a prompt typed and Generate tapped gives finished images from the server. */
@RunWith(AppTestRunner::class)
class TextToImageTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun fragment(a: TextToImageActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<ImageGeneratorFragment>().first()

    /** Opens the generator signed in as [email], types [prompt] and taps Generate; [before] runs on the screen first. */
    private fun generate(email: String, password: String, prompt: String, before: (ImageGeneratorFragment) -> Unit = {},
                         check: (ActivityScenario<TextToImageActivity>) -> Unit) {
        TestApp.signIn(server, email, password)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            scenario.onActivity { a ->
                before(fragment(a))
                fragment(a).binding!!.promptEt.setText(prompt)
                fragment(a).binding!!.btnGenerate.performClick()
            }
            check(scenario)
        }
    }

    private fun results(s: ActivityScenario<TextToImageActivity>): ImageGeneratorViewModel.ResultsState {
        var r: ImageGeneratorViewModel.ResultsState? = null
        s.onActivity { r = fragment(it).viewModel.uiState.value.results }
        return r!!
    }

    @Test
    fun generatesAnImageFromAPromptAndDownloadsIt() = generate("ana@example.com", "password123", "a red fox in the snow") { s ->
        assertTrue(TestApp.idleUntil { results(s).selectedImage != null })
        s.onActivity { a ->
            val f = fragment(a)
            val url = f.viewModel.uiState.value.results.selectedImage!!.url
            // The result replaces the inspiration list; the loader is gone.
            assertTrue(url.startsWith(server.baseUrl()))
            assertFalse(f.binding!!.inspirationView.root.isVisible)
            assertFalse(f.binding!!.resultsView.loadingContainer.root.isVisible)
            // The toolbar's download item hands the image to the system's downloads.
            assertTrue(f.onMenuItemSelected(R.id.download_item))
            val downloads = shadowOf(a.getSystemService(DownloadManager::class.java))
            assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        }
    }

    @Test
    fun theImageCountChosenInTheOptionsIsGenerated() {
        var chosen = 0
        generate("ana@example.com", "password123", "two lighthouses", before = { f ->
            f.binding!!.settingButton.performClick()
            val sheet = { f.childFragmentManager.fragments.filterIsInstance<ImageGenerationOptionsModalFragment>().firstOrNull() }
            // The sheet builds its rows (ratios, AI prompt, counter...) once its loads are done.
            var counter: CounterAdapter.CounterViewHolder? = null
            assertTrue(TestApp.idleUntil {
                val list = sheet()?.binding?.recyclerView
                counter = list?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
                    ?.filterIsInstance<CounterAdapter.CounterViewHolder>()?.firstOrNull()
                counter != null
            })
            // The counter shows 4 before the model's limits land and the model's minimum (1) after; whichever
            // it shows, one step changes it, and the new count is reported to the screen at once.
            val b = counter!!.binding
            if (b.buttonMinus.isEnabled) b.buttonMinus.performClick() else b.buttonPlus.performClick()
            chosen = f.viewModel.options.counterView?.amount ?: 0
            assertTrue(chosen in 2..3)
            sheet()!!.dismiss()
        }) { s ->
            assertTrue(TestApp.idleUntil { results(s).images.size == chosen })
        }
    }

    @Test
    fun theRatioPickedInTheOptionsIsTheOneGenerated() = generate("ana@example.com", "password123", "a wide harbour", before = { f ->
        // The screen takes the default model once the models are loaded; the sheet then lists its ratios.
        assertTrue(TestApp.idleUntil { f.viewModel.options.aiMode != null })
        f.binding!!.settingButton.performClick()
        val sheet = { f.childFragmentManager.fragments.filterIsInstance<ImageGenerationOptionsModalFragment>().firstOrNull() }
        var wide: TextView? = null
        assertTrue(TestApp.idleUntil {
            val list = sheet()?.binding?.recyclerView
            val row = list?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
                ?.filterIsInstance<ImageSizeAdapter.ImageSizeViewHolder>()?.firstOrNull()?.binding?.recyclerView
            wide = row?.let { r -> (0 until r.childCount).map { r.getChildAt(it) as TextView } }?.firstOrNull { it.text.contains("16") }
            wide != null
        })
        wide!!.performClick()
        assertEquals("widescreen_16_9", f.viewModel.options.aspectRatio?.ratio)
        sheet()!!.dismiss()
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        assertEquals("widescreen_16_9", server.creationRatioOf("ana@example.com", "a wide harbour"))
    }

    @Test
    fun theModelPickedInTheModelPickerIsTheOneGenerated() = generate("ana@example.com", "password123", "a misty forest", before = { f ->
        assertTrue(TestApp.idleUntil { f.viewModel.options.aiMode != null })
        f.binding!!.aiModelBtn.performClick()
        val picker = { f.parentFragmentManager.fragments.filterIsInstance<ImageModelsDialogFragment>().firstOrNull() }
        assertTrue(TestApp.idleUntil { picker()?.binding != null })
        // The picker's search opens the Mystic family alone; its model row is tapped.
        picker()!!.binding!!.searchEditText.setText("mystic")
        assertTrue(TestApp.idleUntil {
            val pos = picker()!!.adapter.currentList.indexOfFirst { it is ImageGeneratorFamily && it.family.name == "Mystic" }
            val family = picker()!!.binding!!.dataListRv.findViewHolderForAdapterPosition(pos) as? ImageGeneratorFamilyModeViewAdapterDelegate.FamilyViewHolder
            family?.binding?.recyclerView?.getChildAt(0)?.performClick() != null
        })
        assertTrue(TestApp.idleUntil { picker() == null })
        assertEquals("mystic", f.viewModel.options.aiMode?.mode)
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        assertEquals("mystic", server.creationModelOf("ana@example.com", "a misty forest"))
    }

    private fun optionsSheet(f: ImageGeneratorFragment) =
        f.childFragmentManager.fragments.filterIsInstance<ImageGenerationOptionsModalFragment>().firstOrNull()

    /** The sheet's row holder of the first item [match] picks, scrolled into view once the sheet shows it. */
    private fun sheetRow(f: ImageGeneratorFragment, match: (Any) -> Boolean): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        assertTrue(TestApp.idleUntil {
            val sheet = optionsSheet(f) ?: return@idleUntil false
            val pos = sheet.adapter.currentList.indexOfFirst(match)
            val list = sheet.binding?.recyclerView ?: return@idleUntil false
            holder = if (pos < 0) null else list.findViewHolderForAdapterPosition(pos)
            if (pos >= 0 && holder == null) list.scrollToPosition(pos)
            holder != null
        })
        return holder!!
    }

    private fun optionRow(f: ImageGeneratorFragment, id: OptionType) =
        sheetRow(f) { it is GeneratorOptionView && it.optionId == id } as GeneratorOptionAdapter.GeneratorOptionViewHolder

    /** Opens the model picker from the sheet's mode row and picks the Cinematic model. */
    private fun pickCinematicMode(f: ImageGeneratorFragment) {
        assertTrue(TestApp.idleUntil { f.viewModel.options.aiMode != null })
        f.binding!!.settingButton.performClick()
        optionRow(f, OptionType.MODE).itemView.performClick()
        val picker = { f.parentFragmentManager.fragments.filterIsInstance<ImageModelsDialogFragment>().firstOrNull() }
        assertTrue(TestApp.idleUntil { picker()?.binding != null })
        picker()!!.binding!!.searchEditText.setText("cinematic")
        assertTrue(TestApp.idleUntil {
            val pos = picker()!!.adapter.currentList.indexOfFirst { it is ImageGeneratorFamily && it.family.name == "Cinematic" }
            val family = picker()!!.binding!!.dataListRv.findViewHolderForAdapterPosition(pos) as? ImageGeneratorFamilyModeViewAdapterDelegate.FamilyViewHolder
            family?.binding?.recyclerView?.getChildAt(0)?.performClick() != null
        })
        assertTrue(TestApp.idleUntil { picker() == null && f.viewModel.options.aiMode?.mode == "cinematic" })
    }

    /** Ticks the first lora of a character (or element) picker opened on [fm] and applies it. */
    private fun applyFirstLora(fm: FragmentManager, kind: Class<out CharacterSelectorBottomSheet>) {
        val picker = { fm.fragments.firstOrNull { it.javaClass == kind } as CharacterSelectorBottomSheet? }
        assertTrue(TestApp.idleUntil { picker()?.binding != null && picker()!!.adapter.currentList.any { it is LoraView } })
        val sheet = picker()!!
        val list = sheet.binding!!.recyclerView
        val pos = sheet.adapter.currentList.indexOfFirst { it is LoraView }
        assertTrue(TestApp.idleUntil {
            list.findViewHolderForAdapterPosition(pos)?.itemView?.performClick() != null || run { list.scrollToPosition(pos); false }
        })
        assertTrue(TestApp.idleUntil { sheet.binding!!.actionButton.isEnabled && sheet.viewModel.state.value.selectedIds.isNotEmpty() })
        sheet.binding!!.actionButton.performClick()
        assertTrue(TestApp.idleUntil { picker() == null })
    }

    /** The cinematographer picker opened from the sheet's camera cell, once its sections are shown. */
    private fun openCameraPicker(f: ImageGeneratorFragment): CinematographerSelectorFragment {
        sheetRow(f) { it is CinematographerCellView }.itemView.performClick()
        val picker = { f.parentFragmentManager.fragments.filterIsInstance<CinematographerSelectorFragment>().firstOrNull() }
        assertTrue(TestApp.idleUntil { picker()?.binding?.sectionsRecyclerView?.findViewHolderForAdapterPosition(0) != null })
        return picker()!!
    }

    /** The camera carousel of the picker is moved to its second camera; the picker's camera section then selects it. */
    private fun scrollToSecondCamera(picker: CinematographerSelectorFragment) {
        val sections = picker.binding!!.sectionsRecyclerView
        val camera = sections.findViewHolderForAdapterPosition(0) as CarouselSectionAdapter.ViewHolder
        assertTrue(TestApp.idleUntil { camera.recyclerView.childCount > 0 && camera.paddingApplied })
        camera.recyclerView.smoothScrollToPosition(1)
        assertTrue(TestApp.idleUntil {
            ((sections.adapter as com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter).currentList[0] as CinematographerSectionItem).selectedIndex == 1
        })
    }

    /**
     * The options' pickers: the Cinematic model from the mode row, a character, a product and another camera each
     * shown in its row, and the generation the server records carries them.
     */
    @Test
    fun theModeCharacterProductAndCameraPickedInTheOptionsAreGenerated() = generate("ana@example.com", "password123", "a chase at night", before = { f ->
        pickCinematicMode(f)
        val fm = f.parentFragmentManager
        optionRow(f, OptionType.CHARACTER).itemView.performClick()
        applyFirstLora(fm, CharacterSelectorBottomSheet::class.java)
        assertTrue(TestApp.idleUntil { optionRow(f, OptionType.CHARACTER).binding.valueTv.text.toString() == "Ana's face" })
        optionRow(f, OptionType.PRODUCT).itemView.performClick()
        applyFirstLora(fm, ElementsFragment::class.java)
        assertTrue(TestApp.idleUntil { optionRow(f, OptionType.PRODUCT).binding.valueTv.text.toString() == "Glass bottle" })
        val camera = openCameraPicker(f)
        scrollToSecondCamera(camera)
        camera.binding!!.confirmButton.performClick()
        assertTrue(TestApp.idleUntil {
            (sheetRow(f) { it is CinematographerCellView } as CinematographerCellAdapter.ViewHolder).binding.titleTv.text.toString() == "Vintage 16mm"
        })
        optionsSheet(f)!!.dismiss()
        assertEquals(listOf("Ana's face"), f.viewModel.options.characters.map { it.name })
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        assertEquals("cinematic", server.creationModelOf("ana@example.com", "a chase at night @Ana's face"))
        @Suppress("UNCHECKED_CAST")
        val modifiers = server.creationMetadataOf("ana@example.com", "a chase at night @Ana's face", "modifiers") as List<Map<String, Any?>>
        assertEquals(listOf("character" to "Ana's face", "product" to "Glass bottle"), modifiers.map { it["type"] to it["key"] })
        @Suppress("UNCHECKED_CAST")
        val camera = server.creationMetadataOf("ana@example.com", "a chase at night @Ana's face", "cinematographer") as Map<String, Any?>
        assertEquals("Vintage 16mm", camera["camera"])
    }

    /** The camera picker closed without confirming: the camera stays the mode's default, in the options and in its cell. */
    @Test
    fun aCameraPickerClosedWithoutAPickKeepsTheCamera() {
        TestApp.signIn(server)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            scenario.onActivity { a ->
                val f = fragment(a)
                pickCinematicMode(f)
                val cell = { (sheetRow(f) { it is CinematographerCellView } as CinematographerCellAdapter.ViewHolder).binding.titleTv.text.toString() }
                assertTrue(TestApp.idleUntil { cell() == "Standard" })
                val picker = openCameraPicker(f)
                scrollToSecondCamera(picker)
                picker.binding!!.closeView.performClick()
                assertTrue(TestApp.idleUntil { f.parentFragmentManager.fragments.none { it is CinematographerSelectorFragment } })
                assertEquals("Standard", optionsSheet(f)!!.viewModel.optionsWrapper.cinematographer?.camera?.value)
                assertEquals("Standard", cell())
            }
        }
    }

    /** Taps the inspiration chip of [type] in the list under the prompt. */
    private fun tapIdea(f: ImageGeneratorFragment, type: InspirationType) {
        val ideas = f.inspirationAdapter
        assertTrue(TestApp.idleUntil { (0 until ideas.itemCount).any { (ideas.getItemAtPosition(it) as InspirationView).type == type } })
        val list = f.binding!!.inspirationView.inspirationRv
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val position = (0 until ideas.itemCount).first { (ideas.getItemAtPosition(it) as InspirationView).type == type }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A picture of the user's, as the gallery picker hands it over. */
    private fun picked(name: String, bytes: ByteArray): List<ImageMetadata> {
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, name).apply { writeBytes(bytes) }
        return listOf(ImageMetadata(Uri.fromFile(file), Uri.fromFile(file)))
    }

    /** Opens the picker from the describe chip and picks [images]. */
    private fun describe(f: ImageGeneratorFragment, images: List<ImageMetadata>) {
        tapIdea(f, InspirationType.UploadImage)
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil { picker = f.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as FramePickerModal?; picker != null })
        picker!!.onSelectionChanged!!(images)
        picker!!.dismiss()
    }

    /**
     * The prompt's tools, then a generation and its result's actions: the user's credits, a random prompt
     * from the server's templates, a picture described into the prompt, a template whose picture becomes a reference, the
     * cost following the image count, the result opened over the whole screen, then reported.
     */
    @Test
    fun thePromptToolsFillThePromptAndTheResultIsOpenedAndReported() {
        TestApp.signIn(server)
        val credits = server.setCredits("ana@example.com", 0).also { server.setCredits("ana@example.com", it) }
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            scenario.onActivity { a ->
                val f = fragment(a)
                // The toolbar shows the credits the server counts for the user.
                assertTrue(TestApp.idleUntil { f.binding!!.userCredits.root.isVisible && f.binding!!.userCredits.creditsTv.text.toString() == credits.toString() })
                val prompt = { f.binding!!.promptEt.text.toString() }
                tapIdea(f, InspirationType.RandomPrompt)
                assertTrue(TestApp.idleUntil { prompt() in PromptRoutes.IMAGE_PROMPTS })

                // The server reads the sent picture: 64 by 48 is a landscape.
                describe(f, picked("to-describe.png", URL(server.baseUrl() + "files/image.png?w=64&h=48&seed=describe").readBytes()))
                assertTrue(TestApp.idleUntil { prompt().startsWith("A landscape picture, 64 by 48 pixels, mostly ") })

                tapIdea(f, InspirationType.CreateFromTemplates)
                var sheet: TemplateSelectorBottomSheet? = null
                assertTrue(TestApp.idleUntil { sheet = f.childFragmentManager.findFragmentByTag("TemplateSelectorBottomFragment") as TemplateSelectorBottomSheet?; sheet?.view != null })
                sheet!!.view!!.findViewById<android.widget.EditText>(R.id.searchEditText).setText("poster")
                var rows: androidx.recyclerview.widget.RecyclerView? = null
                assertTrue(TestApp.idleUntil {
                    rows = sheet!!.childFragmentManager.fragments.filterIsInstance<unnamed.TemplateGridFragment>().firstOrNull { it.isResumed }
                        ?.view?.findViewById(R.id.recyclerView)
                    val items = rows?.adapter as com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter?
                    items != null && (0 until items.itemCount).map { (items.getItemAtPosition(it) as TemplateView).identifier } == listOf("tpl-poster")
                })
                rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
                rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                // The template's prompt replaces the prompt; its picture is stored on the server as the reference.
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.references.isNotEmpty() })
                assertEquals("A bright summer poster with palm trees and a setting sun", prompt())
                val reference = f.viewModel.uiState.value.references.single().image
                assertEquals(96, javax.imageio.ImageIO.read(URL(server.baseUrl() + "files/temporal/$reference.png")).width)

                // The cost (the server's 5 credits an image) follows the count chosen in the options, under the prompt.
                val count = { f.viewModel.options.counterView?.resolveAmount() ?: 1 }
                val cost = { f.viewModel.toolsState.value.cost }
                assertTrue(TestApp.idleUntil { f.viewModel.options.aiMode != null && cost() == 5 * count() })
                val before = count()
                f.binding!!.settingButton.performClick()
                val options = { f.childFragmentManager.fragments.filterIsInstance<ImageGenerationOptionsModalFragment>().firstOrNull() }
                var counter: CounterAdapter.CounterViewHolder? = null
                assertTrue(TestApp.idleUntil {
                    val list = options()?.binding?.recyclerView
                    counter = list?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
                        ?.filterIsInstance<CounterAdapter.CounterViewHolder>()?.firstOrNull()
                    counter != null
                })
                counter!!.binding.let { b -> if (b.buttonMinus.isEnabled) b.buttonMinus.performClick() else b.buttonPlus.performClick() }
                options()!!.dismiss()
                assertTrue(TestApp.idleUntil { count() != before && cost() == 5 * count() })
                val shown = f.binding!!.resumeOptionsContainer.getChildAt(0).findViewById<TextView>(R.id.titleTv).text.toString()
                assertEquals(a.getString(R.string.credits_format, (5 * count()).toString()), shown)

                f.binding!!.btnGenerate.performClick()
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.results.images.size == count() })
                val url = f.viewModel.uiState.value.results.selectedImage!!.url

                // A tap on the result opens it over the whole screen.
                f.binding!!.resultsView.imageGeneratedIv.performClick()
                var opened: android.content.Intent? = null
                assertTrue(TestApp.idleUntil { opened = shadowOf(a).peekNextStartedActivity(); opened != null })
                assertEquals(FullScreenImageActivity::class.java.name, opened!!.component!!.className)
                @Suppress("DEPRECATION")
                assertEquals(Uri.parse(url), opened!!.getParcelableExtra<Uri>(FullScreenImageActivity.EXTRA_URI_IMAGE))

                // The menu's Report: a reason, then Report, and the screen confirms it.
                assertTrue(f.onMenuItemSelected(R.id.report_item))
                assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                dialog.listView.performItemClick(dialog.listView, 0, 0L)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                assertTrue(TestApp.idleUntil { !dialog.isShowing })
                assertTrue(TestApp.idleUntil {
                    a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == a.getString(R.string.report_sent)
                })
            }
        }
    }

    /**
     * A picked file that is no picture is not described: the prompt stays as typed and the screen says why.
     * Android's own decoder reads the file (Robolectric's stand-in decoder takes any bytes for a picture).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedFileThatIsNoPictureIsNotDescribed() {
        TestApp.signIn(server)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            scenario.onActivity { a ->
                val f = fragment(a)
                f.binding!!.promptEt.setText("a quiet harbour")
                describe(f, picked("notes.png", "not a picture".toByteArray()))
                assertTrue(TestApp.idleUntil {
                    a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == a.getString(R.string.image_format_error)
                })
                assertFalse(f.viewModel.toolsState.value.isDescribing)
                assertEquals("a quiet harbour", f.binding!!.promptEt.text.toString())
                assertEquals("a quiet harbour", f.viewModel.uiState.value.prompt)
            }
        }
    }

    @Test
    fun aBlankPromptStartsNothing() = generate("ana@example.com", "password123", "   ") { s ->
        TestApp.idleUntil { true }
        s.onActivity { a ->
            val state = fragment(a).viewModel.uiState.value
            assertFalse(state.isLoading)
            assertTrue(state.results.images.isEmpty())
            assertEquals(null, state.error)
        }
    }

    @Test
    fun aGenerationWithoutCreditsShowsTheError() = generate("ben@example.com", "letmein-please", "a castle at dusk") { s ->
        var shown = false
        assertTrue(TestApp.idleUntil { s.onActivity { shown = fragment(it).binding!!.resultsView.errorContainer.root.isVisible }; shown })
        s.onActivity { a ->
            val f = fragment(a)
            assertEquals(a.getString(R.string.error_generate_image), f.binding!!.resultsView.errorContainer.errorTitleTv.text.toString())
            assertTrue(f.viewModel.uiState.value.results.images.isEmpty())
        }
    }

    /** A prompt dictated by voice: the mic records, the bar's confirm sends it to the transcription, its text fills the prompt. */
    @Test
    fun aDictatedPromptIsWrittenInThePrompt() {
        TestApp.signIn(server)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            scenario.onActivity { a ->
                val f = fragment(a)
                f.binding!!.voicePromptBtn.performClick()
                assertTrue(f.binding!!.voicePromptBar.recorder.isRecording)
                // The microphone's stand-in: Robolectric's recorder writes nothing, so the test records the words into its file.
                f.binding!!.voicePromptBar.recorder.outputFile!!.writeText("a lighthouse at dawn")
                f.binding!!.voicePromptBar.findViewById<android.view.View>(R.id.voicePromptConfirmBtn).performClick()
            }
            assertTrue(TestApp.idleUntil { var t = ""; scenario.onActivity { t = fragment(it).binding!!.promptEt.text.toString() }; t == "a lighthouse at dawn" })
        }
    }

    // The options' effect, camera (framing) and cinematic style pickers.

    /** Opens the model picker from the sheet's mode row and picks the model [mode] of the family [family]. */
    private fun pickModeInSheet(f: ImageGeneratorFragment, family: String, mode: String) {
        assertTrue(TestApp.idleUntil { f.viewModel.options.aiMode != null })
        f.binding!!.settingButton.performClick()
        optionRow(f, OptionType.MODE).itemView.performClick()
        val picker = { f.parentFragmentManager.fragments.filterIsInstance<ImageModelsDialogFragment>().firstOrNull() }
        assertTrue(TestApp.idleUntil { picker()?.binding != null })
        picker()!!.binding!!.searchEditText.setText(mode)
        assertTrue(TestApp.idleUntil {
            val pos = picker()!!.adapter.currentList.indexOfFirst { it is ImageGeneratorFamily && it.family.name == family }
            val holder = picker()!!.binding!!.dataListRv.findViewHolderForAdapterPosition(pos) as? ImageGeneratorFamilyModeViewAdapterDelegate.FamilyViewHolder
            holder?.binding?.recyclerView?.getChildAt(0)?.performClick() != null
        })
        assertTrue(TestApp.idleUntil { picker() == null && f.viewModel.options.aiMode?.mode == mode })
    }

    /** Taps the effect labelled [name] on the effects page that [host] holds, once the page lists it. */
    private fun tapEffect(host: androidx.fragment.app.Fragment, name: String) {
        assertTrue(TestApp.idleUntil {
            val page = host.childFragmentManager.fragments.filterIsInstance<ImageEffectsFragment>().firstOrNull { it.isResumed }
            val list = page?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@idleUntil false
            val cell = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.labelView)?.text == "#$name" }
            cell?.findViewById<android.view.View>(R.id.rootLayout)?.performClick() != null
        })
    }

    /** The effects names the page of [host] lists. */
    private fun listedEffects(host: androidx.fragment.app.Fragment): List<String> {
        val page = host.childFragmentManager.fragments.filterIsInstance<ImageEffectsFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.labelView)?.text?.toString() }
    }

    private fun effectSheet(f: ImageGeneratorFragment) =
        f.parentFragmentManager.fragments.filterIsInstance<EffectSelectorBottomFragment>().firstOrNull()

    /**
     * Mystic takes two effects: its effects sheet closed without a pick leaves the row as it was; two effects
     * picked show on the row and a third is refused; the camera sheet lists the framing effect alone, and its
     * pick shows on the camera row. The generation the server records carries the three.
     */
    @Test
    fun theEffectsAndFramingPickedInTheOptionsAreGenerated() = generate("ana@example.com", "password123", "a quiet harbour", before = { f ->
        pickModeInSheet(f, "Mystic", "mystic")
        val effectsRow = { optionRow(f, OptionType.EFFECTS).binding.valueTv.text.toString() }
        assertEquals("Effect none", effectsRow())
        optionRow(f, OptionType.EFFECTS).itemView.performClick()
        assertTrue(TestApp.idleUntil { effectSheet(f)?.isResumed == true })
        effectSheet(f)!!.dismiss()
        assertTrue(TestApp.idleUntil { effectSheet(f) == null })
        assertEquals("Effect none", effectsRow())
        assertEquals(null, optionsSheet(f)!!.viewModel.optionsWrapper.effects)

        optionRow(f, OptionType.EFFECTS).itemView.performClick()
        assertTrue(TestApp.idleUntil { effectSheet(f)?.isResumed == true })
        val sheet = effectSheet(f)!!
        tapEffect(sheet, "Glow")
        tapEffect(sheet, "Golden hour")
        tapEffect(sheet, "Pastel")
        assertEquals(listOf("#Glow", "#Golden hour", "#Pastel"), listedEffects(sheet))
        assertTrue(TestApp.idleUntil { effectsRow() == "Glow, Golden hour" })
        sheet.dismiss()
        assertTrue(TestApp.idleUntil { effectSheet(f) == null })

        optionRow(f, OptionType.CAMERA).itemView.performClick()
        assertTrue(TestApp.idleUntil { effectSheet(f)?.isResumed == true })
        val camera = effectSheet(f)!!
        tapEffect(camera, "Wide shot")
        assertEquals(listOf("#Wide shot"), listedEffects(camera))
        assertTrue(TestApp.idleUntil { optionRow(f, OptionType.CAMERA).binding.valueTv.text.toString() == "Wide shot" })
        camera.dismiss()
        assertTrue(TestApp.idleUntil { effectSheet(f) == null })
        assertEquals("Glow, Golden hour", effectsRow())
        optionsSheet(f)!!.dismiss()
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        @Suppress("UNCHECKED_CAST")
        val modifiers = server.creationMetadataOf("ana@example.com", "a quiet harbour", "modifiers") as List<Map<String, Any?>>
        assertEquals(setOf("framing" to "Wide shot", "effect" to "Glow", "lighting" to "Golden hour"), modifiers.map { it["type"] to it["key"] }.toSet())
    }

    /** The Cinematic model's styles row opens the style picker; the style picked there shows on the row and is generated. */
    @Test
    fun theCinematicStylePickedInTheOptionsIsGenerated() = generate("ana@example.com", "password123", "a rooftop chase", before = { f ->
        pickCinematicMode(f)
        val stylesRow = { (sheetRow(f) { it is StyleReferencesItem }.itemView as TextView).text.toString() }
        assertEquals("Style none", stylesRow())
        sheetRow(f) { it is StyleReferencesItem }.itemView.performClick()
        val picker = { f.parentFragmentManager.fragments.filterIsInstance<CinematicStyleSelectorFragment>().firstOrNull() }
        assertTrue(TestApp.idleUntil { picker()?.isResumed == true })
        tapEffect(picker()!!, "Noir")
        picker()!!.binding!!.closeView.performClick()
        assertTrue(TestApp.idleUntil { picker() == null && stylesRow() == "Noir" })
        optionsSheet(f)!!.dismiss()
    }) { s ->
        assertTrue(TestApp.idleUntil { results(s).images.isNotEmpty() })
        @Suppress("UNCHECKED_CAST")
        val modifiers = server.creationMetadataOf("ana@example.com", "a rooftop chase", "modifiers") as List<Map<String, Any?>>
        assertEquals(listOf("movieLook" to "Noir"), modifiers.map { it["type"] to it["key"] })
    }
}
