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
            fun sections() = activity.supportFragmentManager.fragments.filterIsInstance<PhotoPreviewBottomSheet>().firstOrNull()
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
            fun chips() = activity.supportFragmentManager.fragments.filterIsInstance<PhotoPreviewBottomSheet>().firstOrNull()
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
