package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.google.android.material.chip.Chip
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import unnamed.AddShotChipItem
import unnamed.CharacterSelectorBottomSheet
import unnamed.CreationDetails
import unnamed.CreationView
import unnamed.ElementsFragment
import unnamed.FramePickerModal
import unnamed.GenerationErrorFragment
import unnamed.ShotChipItem
import unnamed.VideoGeneratedFragment
import unnamed.VideoGeneratedViewModel
import unnamed.VideoGeneratorFragment
import unnamed.VideoGenModelView
import unnamed.VideoModelsFragment
import unnamed.ModelSelectorSectionHeaderView
import unnamed.UserPreferences

/** The video generator: a prompt becomes a video job on the service, followed on the generated-video screen. */
@RunWith(AppTestRunner::class)
class VideoGeneratorTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    /** Each test starts with no recent models stored, as a fresh install: a pick stores them for the app's whole run. */
    @Before fun noRecentModels() = kotlinx.coroutines.runBlocking {
        UserPreferences(ApplicationProvider.getApplicationContext()).setRecentTtvModels(emptyList())
    }

    /** Opens the generator as the app's navigator does, waits for its models, types [prompt] and taps generate. */
    private fun generate(prompt: String, check: (VideoGeneratorActivity) -> Unit) {
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            // The default mode is auto: the service picked the model (video/generate/auto).
            assertTrue(f.viewModel.state.chat.isAutoMode && f.viewModel.state.clip.model == "kling-v2")
            f.binding!!.promptEt.setText(prompt)
            f.binding!!.generateVideoBtn.performClick()
            check(activity)
        }
    }

    /** Generates from [prompt] and follows the request to the generated-video screen, which submits it. */
    private fun generated(prompt: String, check: (VideoGeneratedFragment) -> Unit) {
        var next: Intent? = null
        generate(prompt) { activity ->
            TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            next = shadowOf(activity).nextStartedActivity
        }
        ActivityScenario.launch<VideoGeneratedActivity>(next!!).onActivity { activity ->
            check(activity.supportFragmentManager.findFragmentByTag(VideoGeneratedFragment::class.java.simpleName) as VideoGeneratedFragment)
        }
    }

    @Test
    fun generatesVideoFromPrompt() {
        TestApp.signIn(server)
        generated("a red kite over the sea") { f ->
            val vm = f.viewModel
            assertTrue(TestApp.idleUntil { vm.uiStateFlow.value.video != null })
            assertEquals(VideoGeneratedViewModel.JobStatus.COMPLETED, vm.uiStateFlow.value.job?.status)
        }
    }

    @Test
    fun theFinishedVideoPlaysOnAfterAPause() {
        TestApp.signIn(server)
        var next: Intent? = null
        generate("a red kite over the sea") { activity ->
            TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            next = shadowOf(activity).nextStartedActivity
        }
        ActivityScenario.launch<VideoGeneratedActivity>(next!!).use { scenario ->
            var f: VideoGeneratedFragment? = null
            scenario.onActivity { f = it.supportFragmentManager.findFragmentByTag(VideoGeneratedFragment::class.java.simpleName) as VideoGeneratedFragment }
            assertTrue(TestApp.idleUntil { f!!.player?.playWhenReady == true })
            // Another window covers the screen a moment (the screen pauses, not stops): the video plays on.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertTrue(f!!.player?.playWhenReady == true)
        }
    }

    @Test
    fun generationWithoutCreditsFails() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        generated("a red kite over the sea") { f ->
            assertTrue(TestApp.idleUntil { f.viewModel.uiStateFlow.value.job?.status == VideoGeneratedViewModel.JobStatus.FAILED })
            assertNull(f.viewModel.uiStateFlow.value.video)
            // The generator's own no-credits sheet (with the paywall button), not the error's object name.
            assertTrue(TestApp.idleUntil { f.parentFragmentManager.findFragmentByTag("GenerationErrorBottomFragment") != null })
            val sheet = f.parentFragmentManager.findFragmentByTag("GenerationErrorBottomFragment") as GenerationErrorFragment
            assertEquals(f.getString(R.string.video_generator_error_no_credits), sheet.requireArguments().getString("freepik:message"))
            // Its call to action opens the plans (native paywall flag off: the web pricing).
            assertTrue(TestApp.idleUntil { sheet.binding != null })
            sheet.binding!!.backButton.performClick()
            var opened: Intent? = null
            assertTrue(TestApp.idleUntil { opened = shadowOf(f.requireActivity()).nextStartedActivity; opened != null })
            assertEquals("/pricing", opened!!.data?.path)
        }
    }

    @Test
    fun showsGenerationCost() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.creditsCost?.toIntOrNull() != null })
            assertEquals("10", f.viewModel.uiState.value.creditsCost)
        }
    }

    @Test
    fun emptyPromptIsRefused() {
        TestApp.signIn(server)
        generate("") { activity ->
            assertTrue(TestApp.idleUntil { texts(activity.window.decorView).contains("Prompt required") })
            assertNull(shadowOf(activity).peekNextStartedActivity())
        }
    }

    /** Seedance Lite picked in the model sheet, then 720p and 10 s: the request the generator hands on carries them. */
    @Test
    fun picksModelResolutionAndLength() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            pickModel(activity, f, "Seedance Lite")
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model?.id == "seedance-lite" })
            // What the resolution and length pickers call back with.
            f.onResolutionSelected("720p")
            f.onTimeUnitSelected(10)
            f.binding!!.promptEt.setText("a lantern drifting at night")
            f.binding!!.generateVideoBtn.performClick()
            assertTrue(TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            val options = shadowOf(activity).nextStartedActivity.getParcelableExtra<CreationDetails>("freepik:video_options")!!
            assertEquals(listOf("seedance-lite", "720p", 10), listOf(options.clip.model, options.clip.resolution, options.clip.seconds))
        }
    }

    /** A model picked in the model sheet that is not featured is listed under Recents when the sheet opens again. */
    @Test
    fun aPickedModelIsAmongTheRecentsWhenTheSheetOpensAgain() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            pickModel(activity, f, "Seedance Lite")
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model?.id == "seedance-lite" })
            val sheet = { activity.supportFragmentManager.findFragmentByTag("AiModelSelectorFragment") as? VideoModelsFragment }
            assertTrue(TestApp.idleUntil { sheet() == null })
            f.binding!!.aiModelBtn.performClick()
            val recents = ModelSelectorSectionHeaderView(activity.getString(R.string.model_selector_section_recents))
            assertTrue(TestApp.idleUntil {
                val data = sheet()?.selectorViewModel?.uiStateFlow?.value?.data.orEmpty()
                (data.getOrNull(data.indexOf(recents) + 1) as? VideoGenModelView)?.id == "seedance-lite" && recents in data
            })
        }
    }

    /** Opens the generator, taps the start frame and waits in the picker's history for the creation with [prompt]. */
    private fun pickerHistory(prompt: String, check: (VideoGeneratorActivity, VideoGeneratorFragment, FramePickerHistoryFragment, CreationView) -> Unit): ActivityScenario<VideoGeneratorActivity> {
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        return ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            f.binding!!.startFrameCard.performClick()
            var history: FramePickerHistoryFragment? = null
            var item: CreationView? = null
            assertTrue(TestApp.idleUntil {
                history = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<FramePickerHistoryFragment>().firstOrNull()
                item = history?.viewModel?.uiState?.value?.listAdapter?.filterIsInstance<CreationView>()?.firstOrNull { it.prompt == prompt }
                item != null
            })
            check(activity, f, history!!, item!!)
        }
    }

    @Test
    fun picksStartFrameFromHistory() {
        TestApp.signIn(server)
        pickerHistory("A red fox in fresh snow") { activity, f, history, fox ->
            // A tap on the creation's picture, then the picker's confirm button.
            val list = history.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            val at = history.viewModel.uiState.value.listAdapter.indexOf(fox)
            list.scrollToPosition(at)
            assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(at) != null })
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.imageResourceIv).performClick()
            assertTrue(TestApp.idleUntil { history.viewModel.uiState.value.listAdapter.any { it is CreationView && it.id == fox.id && it.isSelected } })
            history.requireParentFragment().requireView().findViewById<View>(R.id.secondaryButton).performClick()
            assertTrue(TestApp.idleUntil { f.viewModel.state.clip.references.keyframes?.start?.uri != null })
            assertEquals(fox.url, f.viewModel.state.clip.references.keyframes!!.start!!.uri.toString())
        }
    }

    /** A picture picked in the start-frame picker stays picked, its confirm button on, when the screen turns. */
    @Test
    fun aPickedStartFrameStaysPickedWhenTheScreenTurns() {
        TestApp.signIn(server)
        val confirm = { a: VideoGeneratorActivity ->
            a.supportFragmentManager.fragments.filterIsInstance<FramePickerModal>()
                .firstOrNull()?.view?.findViewById<TextView>(R.id.secondaryButton)
        }
        pickerHistory("A red fox in fresh snow") { activity, _, history, fox ->
            val list = history.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            val at = history.viewModel.uiState.value.listAdapter.indexOf(fox)
            list.scrollToPosition(at)
            assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(at) != null })
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.imageResourceIv).performClick()
            assertTrue(TestApp.idleUntil { confirm(activity)?.isEnabled == true })
        }.use { scenario ->
            scenario.recreate()
            scenario.onActivity { activity -> assertTrue(TestApp.idleUntil { confirm(activity)?.isEnabled == true }) }
        }
    }

    /** Picks the model [name] in the generator's model sheet. */
    private fun pickModel(activity: VideoGeneratorActivity, f: VideoGeneratorFragment, name: String) {
        f.binding!!.aiModelBtn.performClick()
        var row: View? = null
        assertTrue(TestApp.idleUntil {
            val sheet = activity.supportFragmentManager.findFragmentByTag("AiModelSelectorFragment")
            row = all(sheet?.view).firstOrNull { it is TextView && it.text == name }
            row != null
        })
        // The model row's own view takes the tap.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The prompt's expand opens the element (product) selector, the first commit's callback of its sheet host; a pick joins the prompt's references. */
    @Test
    fun aPickedElementJoinsThePromptsReferences() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            f.binding!!.expandButtonIv.performClick()
            var sheet: ElementsFragment? = null
            assertTrue(TestApp.idleUntil {
                sheet = f.state.fragmentManager.findFragmentByTag("ElementSelectorBottomFragment") as? ElementsFragment
                sheet?.binding != null && sheet!!.viewModel.state.value.items.any { it is LoraView } && sheet!!.adapter.itemCount == sheet!!.viewModel.state.value.items.size
            })
            val items = sheet!!.viewModel.state.value.items
            val row = items.indexOfFirst { it is LoraView }
            ProjectsScreens.rowOf(sheet!!.binding!!.recyclerView, row).performClick()
            assertTrue(TestApp.idleUntil { sheet!!.viewModel.state.value.selectedIds.isNotEmpty() })
            sheet!!.binding!!.actionButton.performClick()
            val name = (items[row] as LoraView).name
            assertTrue(TestApp.idleUntil { f.viewModel.uiStateFlow.value.referenceImages.any { it is ReferenceImageView && it.isProduct && it.label == name } })
        }
    }

    /** An "@" typed in the prompt opens the character selector; the picked character goes with the generation to the service. */
    @Test
    fun anAtInThePromptPicksACharacterForTheGeneration() {
        TestApp.signIn(server)
        val prompt = "a kite surfer gliding at sunset beside @"
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        var next: Intent? = null
        var picked: LoraView? = null
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            prompt.forEach { f.binding!!.promptEt.append(it.toString()) }
            var sheet: CharacterSelectorBottomSheet? = null
            assertTrue(TestApp.idleUntil {
                sheet = f.state.fragmentManager.findFragmentByTag("CharacterSelectorBottomFragment") as? CharacterSelectorBottomSheet
                sheet?.binding != null && sheet!!.viewModel.state.value.items.any { it is LoraView } && sheet!!.adapter.itemCount == sheet!!.viewModel.state.value.items.size
            })
            val items = sheet!!.viewModel.state.value.items
            val row = items.indexOfFirst { it is LoraView }
            picked = items[row] as LoraView
            ProjectsScreens.rowOf(sheet!!.binding!!.recyclerView, row).performClick()
            assertTrue(TestApp.idleUntil { sheet!!.viewModel.state.value.selectedIds.isNotEmpty() })
            sheet!!.binding!!.actionButton.performClick()
            f.binding!!.generateVideoBtn.performClick()
            assertTrue(TestApp.idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        }
        ActivityScenario.launch<VideoGeneratedActivity>(next!!).use {
            assertTrue(TestApp.idleUntil {
                (server.creationMetadataOf("ana@example.com", prompt, "references") as? List<*>).orEmpty()
                    .any { it is Map<*, *> && it["type"] == "character" && it["custom_model_id"] == picked!!.id.toString() }
            })
        }
    }

    /** A character picked through "@" shows as a chip; the chip's close icon takes it off the prompt's references. */
    @Test
    fun aCharacterChipClosedLeavesTheReferences() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            "a fox beside @".forEach { f.binding!!.promptEt.append(it.toString()) }
            var sheet: CharacterSelectorBottomSheet? = null
            assertTrue(TestApp.idleUntil {
                sheet = f.state.fragmentManager.findFragmentByTag("CharacterSelectorBottomFragment") as? CharacterSelectorBottomSheet
                sheet?.binding != null && sheet!!.viewModel.state.value.items.any { it is LoraView } && sheet!!.adapter.itemCount == sheet!!.viewModel.state.value.items.size
            })
            ProjectsScreens.rowOf(sheet!!.binding!!.recyclerView, sheet!!.viewModel.state.value.items.indexOfFirst { it is LoraView }).performClick()
            assertTrue(TestApp.idleUntil { sheet!!.viewModel.state.value.selectedIds.isNotEmpty() })
            sheet!!.binding!!.actionButton.performClick()
            val references = { f.viewModel.uiStateFlow.value.referenceImages }
            assertTrue(TestApp.idleUntil { references().any { it is ReferenceImageView && it.isCharacter } })
            (ProjectsScreens.rowOf(f.binding!!.referencesRecyclerView, references().indexOfFirst { it is ReferenceImageView && it.isCharacter }) as Chip).performCloseIconClick()
            assertTrue(TestApp.idleUntil { references().none { it is ReferenceImageView && it.isCharacter } })
        }
    }

    /** Kling Multi-shot: a second shot added from the shots bar and each shot's prompt typed in turn; the video reaches the service with both shots. */
    @Test
    fun aTwoShotVideoReachesTheServiceWithBothShots() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        var next: Intent? = null
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            pickModel(activity, f, "Kling Multi-shot")
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model?.id == "kling-multishot" })
            f.binding!!.promptEt.setText("a fox wakes up")
            val chips = { f.viewModel.uiStateFlow.value.shotChips }
            assertTrue(TestApp.idleUntil { chips().any { it is AddShotChipItem } })
            ProjectsScreens.rowOf(f.binding!!.shotsRecyclerView, chips().indexOfFirst { it is AddShotChipItem }).findViewById<View>(R.id.secondLayout).performClick()
            assertTrue(TestApp.idleUntil { chips().count { it is ShotChipItem } == 2 })
            ProjectsScreens.rowOf(f.binding!!.shotsRecyclerView, chips().indexOfLast { it is ShotChipItem }).performClick()
            assertTrue(TestApp.idleUntil { f.viewModel.state.clip.activeShotId == f.viewModel.state.clip.shots.last().id })
            f.binding!!.promptEt.setText("it runs into the snow")
            f.binding!!.generateVideoBtn.performClick()
            assertTrue(TestApp.idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        }
        ActivityScenario.launch<VideoGeneratedActivity>(next!!).use {
            assertTrue(TestApp.idleUntil { server.shotPromptsOf("ana@example.com") == listOf("a fox wakes up", "it runs into the snow") })
        }
    }

    /** Kling Multi-shot: a tap on the shot chip that is already active leaves it checked. */
    @Test
    fun aTapOnTheActiveShotKeepsItsChipChecked() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
            assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
            pickModel(activity, f, "Kling Multi-shot")
            f.binding!!.promptEt.setText("a fox wakes up")
            val chips = { f.viewModel.uiStateFlow.value.shotChips }
            assertTrue(TestApp.idleUntil { chips().any { it is AddShotChipItem } })
            ProjectsScreens.rowOf(f.binding!!.shotsRecyclerView, chips().indexOfFirst { it is AddShotChipItem }).findViewById<View>(R.id.secondLayout).performClick()
            assertTrue(TestApp.idleUntil { chips().count { it is ShotChipItem } == 2 })
            val active = chips().indexOfFirst { it is ShotChipItem && it.isActive }
            assertTrue(TestApp.idleUntil { (ProjectsScreens.rowOf(f.binding!!.shotsRecyclerView, active) as Chip).isChecked })
            val chip = ProjectsScreens.rowOf(f.binding!!.shotsRecyclerView, active) as Chip
            chip.performClick()
            assertTrue(TestApp.idleUntil { (chips()[active] as ShotChipItem).isActive })
            assertTrue(chip.isChecked)
        }
    }

    /** Retry on a video in the start-frame picker's history reopens the generator with that video's settings. */
    @Test
    fun retriesVideoFromFramePickerHistory() {
        TestApp.signIn(server)
        generated("a paper boat on a pond") { f -> assertTrue(TestApp.idleUntil { f.viewModel.uiStateFlow.value.video != null }) }
        pickerHistory("a paper boat on a pond") { activity, _, history, video ->
            // What the item's retry button sends.
            history.viewModel.onAction(FramePickerHistoryFragmentViewModel.Action.OnRetryCreation(video))
            assertTrue(TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            val config = shadowOf(activity).nextStartedActivity.getParcelableExtra<CreationDetails>("freepik:video_gen_config")
            assertEquals("a paper boat on a pond", config!!.clip.promptView.prompt)
        }
    }

    /** A plan with unlimited tools (the wallet profile's hasUnlimitedTools): the options sheet shows its unlimited-mode switch. */
    @Test
    fun optionsShowTheUnlimitedModeOfAnUnlimitedPlan() {
        server.setUnlimitedTools("ana@example.com", true)
        try {
            TestApp.signIn(server)
            val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
            ActivityScenario.launch<VideoGeneratorActivity>(intent).onActivity { activity ->
                val f = activity.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
                assertTrue(TestApp.idleUntil { f.viewModel.state.chat.model != null && f.viewModel.ensureModelsJob?.isCompleted == true })
                f.binding!!.settingsBtn.performClick()
                assertTrue(TestApp.idleUntil {
                    val sheet = activity.supportFragmentManager.findFragmentByTag("VideoGenerationOptionsModalBottomFragment")
                    all(sheet?.view).any { it.id == R.id.unlimitedSwitch && it.isShown && (it as TextView).text == activity.getString(R.string.unlimited_mode) }
                })
            }
        } finally {
            server.setUnlimitedTools("ana@example.com", false)
        }
    }

    /** A prompt dictated by voice: the mic records, the bar's confirm sends it to the transcription, its text fills the prompt. */
    @Test
    fun aDictatedPromptIsWrittenInThePrompt() {
        TestApp.signIn(server)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).use { scenario ->
            var f: VideoGeneratorFragment? = null
            scenario.onActivity { a ->
                f = a.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
                f!!.binding!!.voicePromptBtn.performClick()
                assertTrue(f!!.binding!!.voicePromptBar.recorder.isRecording)
                // The microphone's stand-in: Robolectric's recorder writes nothing, so the test records the words into its file.
                f!!.binding!!.voicePromptBar.recorder.outputFile!!.writeText("a fox running in the snow")
                f!!.binding!!.voicePromptBar.findViewById<View>(R.id.voicePromptConfirmBtn).performClick()
            }
            assertTrue(TestApp.idleUntil { f!!.binding!!.promptEt.text.toString() == "a fox running in the snow" })
        }
    }

    /** Without the microphone granted, the mic asks for it and records nothing. */
    @Test
    fun theMicAsksForTheMicrophoneFirst() {
        TestApp.signIn(server)
        val intent = VideoGeneratorActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null, null, null, null, false)
        ActivityScenario.launch<VideoGeneratorActivity>(intent).use { scenario ->
            scenario.onActivity { a ->
                val f = a.supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as VideoGeneratorFragment
                f.binding!!.voicePromptBtn.performClick()
                assertTrue(!f.binding!!.voicePromptBar.recorder.isRecording)
                assertTrue(android.Manifest.permission.RECORD_AUDIO in shadowOf(a).lastRequestedPermission.requestedPermissions)
            }
        }
    }

    private fun all(v: View?): List<View> = when (v) {
        null -> emptyList()
        is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
        else -> listOf(v)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
