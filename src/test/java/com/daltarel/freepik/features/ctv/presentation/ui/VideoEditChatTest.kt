package com.daltarel.freepik.features.ctv.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.StubServer
import unnamed.FramePickerModal
import unnamed.ImageGeneratedItem
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity
import unnamed.UseCaseCategoryFragment
import unnamed.UseCaseCategorySection
import unnamed.UseCaseView
import unnamed.VideoEditChatFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The video edit chat: opened on a video of mine from its page, or from the Create tab's use case; an instruction makes a new video. */
@RunWith(AppTestRunner::class)
class VideoEditChatTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** The chat a created video's page opens: its options menu's edit entry. */
    private fun chatIntentFromVideoPage(): Intent {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        var opened: Intent? = null
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night") { page ->
            val host = page.requireActivity() as CreationDetailActivity
            assertTrue(host.onMenuItemSelected(R.id.more_item))
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit_item))
            opened = shadowOf(host).nextStartedActivity
        }
        assertEquals(VideoEditChatActivity::class.java.name, opened!!.component!!.className)
        return opened!!
    }

    /** Runs [block] on the chat of [intent] once it shows its video and its model. */
    private fun withChat(intent: Intent, block: (ActivityScenario<VideoEditChatActivity>, VideoEditChatFragment) -> Unit) =
        ActivityScenario.launch<VideoEditChatActivity>(intent).use { scenario ->
            var chat: VideoEditChatFragment? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> chat = a.supportFragmentManager.fragments.filterIsInstance<VideoEditChatFragment>().firstOrNull() }
                chat?.viewModel?.uiState?.value?.let { it.mainVideo != null && it.selectedModel != null } == true
            })
            block(scenario, chat!!)
        }

    /** Types [instruction] and sends it. */
    private fun send(chat: VideoEditChatFragment, instruction: String) {
        val binding = chat.binding!!
        binding.promptInput.setText(instruction)
        assertTrue(TestApp.idleUntil { binding.generateButton.isEnabled })
        binding.generateButton.performClick()
    }

    /** Picks the pictures [names] from the references' add entry; a name starting with "gone" can no longer be read. */
    private fun pickReferences(chat: VideoEditChatFragment, vararg names: String) {
        ProjectsScreens.rowOf(chat.binding!!.referenceList, chat.referenceAdapter.itemCount - 1).performClick()
        var picker: FramePickerModal? = null
        assertTrue(TestApp.idleUntil { picker = chat.childFragmentManager.findFragmentByTag("FramePickerModalFragment") as? FramePickerModal; picker != null })
        val cache = ApplicationProvider.getApplicationContext<Context>().cacheDir
        picker!!.onSelectionChanged!!(names.map { name ->
            val file = File(cache, name)
            if (!name.startsWith("gone")) ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
            Uri.fromFile(file).let { ImageMetadata(it, it) }
        })
        picker!!.dismiss()
    }

    @Test
    fun anInstructionOnACreatedVideoComesBackAsANewVideoAndTheCreateTabsUseCaseOpensTheSameChat() {
        val intent = chatIntentFromVideoPage()
        withChat(intent) { _, chat ->
            val state = chat.viewModel.uiState
            val source = state.value.mainVideo.toString()
            assertEquals(intent.getStringExtra(VideoEditChatActivity.EXTRA_SOURCE_URI), source)
            // The chat lists the video it started on, and the server's default edit mode.
            assertEquals(listOf(source), state.value.carouselVideos.map { (it as ImageGeneratedItem).imageUrl })
            assertEquals("Auto", chat.binding!!.titleText.text.toString())

            send(chat, "Make it snow")
            // A new video comes back from the server's job: it is listed after the first and plays.
            assertTrue(TestApp.idleUntil { state.value.isVariationGenerated })
            val videos = state.value.carouselVideos.map { it as ImageGeneratedItem }
            assertEquals(2, videos.size)
            assertTrue(videos.none { it.isLoading })
            assertEquals(videos[1].imageUrl, state.value.mainVideo.toString())
            assertEquals(listOf("Make it snow"), server.creationPromptsBy("ana@example.com", "video-edit-chat"))

            // A second edit: only the newest of the three videos is ticked in the chat's list.
            send(chat, "Make it rain")
            assertTrue(TestApp.idleUntil {
                state.value.carouselVideos.let { it.size == 3 && it.none { v -> (v as ImageGeneratedItem).isLoading } && chat.listAdapter.currentList == it }
            })
            val list = chat.binding!!.videosRecyclerView
            assertEquals(listOf(false, false, true), (0..2).map { (ProjectsScreens.rowOf(list, it) as android.widget.CheckedTextView).isChecked })
        }

        // The Create tab's use case (its video category's "Edit a video by chat") opens the same chat, on a video to pick.
        val section = UseCaseCategorySection("video", "Video")
        val category = Intent(ApplicationProvider.getApplicationContext(), UseCaseCategoryActivity::class.java)
            .putExtra("freepik:selected_category", section)
            .putParcelableArrayListExtra("freepik:categories", arrayListOf(section))
        val fromUseCase = ActivityScenario.launch<UseCaseCategoryActivity>(category).use { scenario ->
            var list: RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> list = a.supportFragmentManager.fragments.filterIsInstance<UseCaseCategoryFragment>().firstOrNull()?.view?.findViewById(R.id.useCasesRecyclerView) }
                list?.findViewHolderForAdapterPosition(1) != null
            })
            list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            var opened: Intent? = null
            scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
            opened!!
        }
        assertEquals(VideoEditChatActivity::class.java.name, fromUseCase.component!!.className)
        assertEquals("edit-video-chat", fromUseCase.getParcelableExtra<UseCaseView>(VideoEditChatActivity.EXTRA_SOURCE)!!.id)
        ActivityScenario.launch<VideoEditChatActivity>(fromUseCase).use { scenario ->
            var picker: FramePickerModal? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    picker = a.supportFragmentManager.fragments.filterIsInstance<VideoEditChatFragment>().firstOrNull()
                        ?.childFragmentManager?.fragments?.filterIsInstance<FramePickerModal>()?.firstOrNull()
                }
                picker != null
            })
        }
    }

    /** The model picked in the chat (its title and cost say Restyle, 5 credits for the 5 s trim) is the one the server makes the video with and charges. */
    @Test
    fun aPickedModelReachesTheServerAndCostsWhatTheScreenSaid() {
        val intent = chatIntentFromVideoPage()
        withChat(intent) { _, chat ->
            val binding = chat.binding!!
            binding.titleText.performClick()
            var list: RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                list = chat.childFragmentManager.findFragmentByTag("VideoEditModelSelectorFragment")?.view?.findViewById(R.id.modelsRecyclerView)
                list != null
            })
            val restyle = chat.viewModel.uiState.value.availableModels.indexOfFirst { it.name == "Restyle" }
            ProjectsScreens.rowOf(list!!, restyle).performClick()
            assertTrue(TestApp.idleUntil { binding.titleText.text.toString() == "Restyle" })
            val rows = (0 until binding.referencesContainer.childCount).map { binding.referencesContainer.getChildAt(it).findViewById<TextView>(R.id.titleTv).text.toString() }
            assertEquals(listOf("5", "720p"), rows)

            server.setCredits("ana@example.com", 100)
            send(chat, "Make it snow")
            assertTrue(TestApp.idleUntil { chat.viewModel.uiState.value.isVariationGenerated })
            assertEquals("restyle-v1", server.creationModelOf("ana@example.com", "Make it snow"))
            assertEquals(95, server.setCredits("ana@example.com", 95))
        }
    }

    @Test
    fun withTooFewCreditsTheInstructionIsRefusedAndNothingIsMade() {
        val intent = chatIntentFromVideoPage()
        withChat(intent) { scenario, chat ->
            server.setCredits("ana@example.com", 3)
            send(chat, "Make it snow")
            // The placeholder of the video being made goes, and the refusal is told.
            val state = chat.viewModel.uiState
            var told: String? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> told = a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
                told != null && state.value.carouselVideos.none { (it as ImageGeneratedItem).isLoading }
            })
            assertEquals(chat.getString(R.string.error_server_overload), told)
            assertEquals(2, state.value.carouselVideos.size)
            assertTrue(!state.value.isVariationGenerated)
            assertEquals(emptyList<String>(), server.creationPromptsBy("ana@example.com", "video-edit-chat"))
            assertEquals(3, server.setCredits("ana@example.com", 3))
        }
    }

    /** The first of two picked references fails to upload: the second is added, and the failure is told. */
    @Test
    fun aFailedReferenceUploadIsToldWhenALaterOneIsAdded() {
        withChat(chatIntentFromVideoPage()) { scenario, chat ->
            pickReferences(chat, "gone.png", "kite.png")
            val state = chat.viewModel.uiState
            var told: String? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> told = a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
                told != null && state.value.referenceImages.isNotEmpty()
            })
            assertEquals(chat.getString(R.string.error_server_overload), told)
            assertEquals(listOf("@Img1"), state.value.referenceImages.map { it.label })
        }
    }

    /** The last of two picked references fails to upload: the first is still named in the references' tags. */
    @Test
    fun aReferenceAddedBeforeAFailedUploadIsInTheTags() {
        withChat(chatIntentFromVideoPage()) { _, chat ->
            pickReferences(chat, "kite.png", "gone.png")
            val state = chat.viewModel.uiState
            assertTrue(TestApp.idleUntil { state.value.referenceImages.isNotEmpty() && !state.value.isUploadingReference })
            assertEquals("@Img1", state.value.referenceTags)
        }
    }
}
