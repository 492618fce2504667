package com.daltarel.freepik.features.camera.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.google.android.material.chip.Chip
import unnamed.EditChatConfiguratorFragment
import unnamed.UseCaseView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.EditorToolType
import unnamed.UseCasesByCategoryView
import unnamed.UseImageChipsView

/** A picture taken or picked for the Create tools: the preview uploads it and its sheet lists what can be done with it. */
@RunWith(AppTestRunner::class)
class PhotoPreviewTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    /**
     * The preview's intent as CameraActivity.openPhotoPreview builds it. The picture is one of the app's own PNGs: a
     * file or content uri would be shown through a file descriptor that this JVM's Robolectric cannot close.
     */
    private fun preview(context: Context, resource: Int = R.drawable.avatar_placeholder_01) = Intent(context, PhotoPreviewActivity::class.java)
        .putExtra("freepik:image_uri", Uri.parse("android.resource://${context.packageName}/$resource"))

    /** The sheet, the start of the navigation graph in the activity's bottom container. */
    private fun sheet(activity: PhotoPreviewActivity) = activity.supportFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer)
        ?.childFragmentManager?.fragments?.filterIsInstance<PhotoPreviewBottomSheet>()?.firstOrNull()

    /** Taps the chip of the sheet's tools row whose title is [title], once the picture is uploaded. */
    private fun tapTool(activity: PhotoPreviewActivity, title: String) {
        assertTrue(TestApp.idleUntil { ViewModelProvider(activity)[PhotoPreviewActivityViewModel::class.java].state.value.imageMetadata != null })
        var chip: Chip? = null
        assertTrue(TestApp.idleUntil {
            val list = sheet(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list?.measure(0, 0); list?.layout(0, 0, 1080, 1920)
            chip = (list?.findViewHolderForAdapterPosition(0)?.itemView as? ViewGroup)?.children?.filterIsInstance<Chip>()?.firstOrNull { it.text == title }
            chip != null
        })
        chip!!.performClick()
    }

    @Test
    fun aToolTapOpensThePhotoChatOnTheUploadedPicture() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<PhotoPreviewActivity>(preview(context)).use { scenario ->
            lateinit var activity: PhotoPreviewActivity
            scenario.onActivity { activity = it }
            tapTool(activity, context.getString(R.string.edit_with_ai_title))
            val host = activity.supportFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer) as NavHostFragment
            assertTrue(TestApp.idleUntil { host.navController.currentDestination?.id == R.id.photoChatFragment })
            val chat = host.childFragmentManager.fragments.filterIsInstance<EditChatConfiguratorFragment>().single()
            val useCase = chat.requireArguments().getParcelable("freepik:use_case_params", UseCaseView::class.java)!!
            assertEquals("edit_with_ia", useCase.id)
            val upload = ViewModelProvider(activity)[PhotoPreviewActivityViewModel::class.java].state.value.imageMetadata!!
            assertEquals(upload.identifier, useCase.imageMetadata!!.identifier)
        }
    }

    @Test
    fun aPremiumToolTapOpensThePlansForAnUnpaidUser() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<PhotoPreviewActivity>(preview(context)).use { scenario ->
            lateinit var activity: PhotoPreviewActivity
            scenario.onActivity { activity = it }
            tapTool(activity, context.getString(R.string.video_generator_action))
            var next: Intent? = null
            assertTrue(TestApp.idleUntil { next = shadowOf(activity).peekNextStartedActivity(); next != null })
            assertEquals(SubscriptionsActivity::class.java.name, next!!.component?.className)
        }
    }

    @Test
    fun thePictureIsUploadedAndItsUseCasesListed() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<PhotoPreviewActivity>(preview(context)).use { scenario ->
            lateinit var activity: PhotoPreviewActivity
            scenario.onActivity { activity = it }
            val upload = ViewModelProvider(activity)[PhotoPreviewActivityViewModel::class.java]
            // The picture becomes an upload creation of the user's, served by the server.
            assertTrue(TestApp.idleUntil { upload.state.value.imageMetadata != null })
            assertTrue(upload.state.value.imageMetadata!!.identifier in server.creationIdentifiers("ana@example.com"))
            // The sheet lists the use cases the service suggests for a picture, by category.
            fun sections() = sheet(activity)
                ?.let { ViewModelProvider(it)[PhotoPreviewBottomSheetViewModel::class.java].state.value.data.filterIsInstance<UseCasesByCategoryView>() }.orEmpty()
            assertTrue(TestApp.idleUntil { sections().isNotEmpty() })
            assertTrue(sections().all { !it.useCases.isNullOrEmpty() })
        }
    }

    @Test
    fun aFileThatIsNoPictureIsNotUploaded() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A video clip of the app's: its bytes are no picture, so the service refuses to make a creation of them.
        ActivityScenario.launch<PhotoPreviewActivity>(preview(context, R.raw.whale)).use { scenario ->
            lateinit var upload: PhotoPreviewActivityViewModel
            scenario.onActivity { upload = ViewModelProvider(it)[PhotoPreviewActivityViewModel::class.java] }
            assertTrue(TestApp.idleUntil { upload.state.value.error != null })
            assertEquals("Failed to prepare image", upload.state.value.error)
            assertEquals(null, upload.state.value.imageMetadata)
        }
    }

    @Test
    fun theBundledToolsAreOfferedAndEditImageOpensTheEditor() {
        TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<PhotoPreviewActivity>(preview(context)).use { scenario ->
            lateinit var activity: PhotoPreviewActivity
            scenario.onActivity { activity = it }
            // The sheet's chips row holds the tools of the bundled list (resource_uses.json) that the app draws.
            fun chips() = sheet(activity)
                ?.let { ViewModelProvider(it)[PhotoPreviewBottomSheetViewModel::class.java].state.value.data.filterIsInstance<UseImageChipsView>() }
                ?.firstOrNull()?.chips.orEmpty()
            assertTrue(TestApp.idleUntil { chips().isNotEmpty() })
            assertTrue(chips().map { it.type }.containsAll(listOf(EditorToolType.EDIT_WITH_AI, EditorToolType.BG_REMOVER)))
            // Once the picture is uploaded, the preview offers "edit image" (the bundled edit_with_ia use case)...
            val edit = { activity.findViewById<android.view.View>(R.id.editImageContainer) }
            assertTrue(TestApp.idleUntil { edit()?.visibility == android.view.View.VISIBLE })
            edit().performClick()
            // ...which opens the image editor on the uploaded picture.
            var next: Intent? = null
            assertTrue(TestApp.idleUntil { next = shadowOf(activity).peekNextStartedActivity(); next != null })
            assertEquals("ImageEditorActivity", next!!.component?.shortClassName?.substringAfterLast('.'))
            val upload = ViewModelProvider(activity)[PhotoPreviewActivityViewModel::class.java].state.value.imageMetadata!!
            assertEquals(upload.identifier, next!!.getStringExtra("freepik:creation_sqid"))
        }
    }
}
