package com.daltarel.freepik.features.camera.presentation.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * The camera screen: a shot, the gallery pick and the permissions. Robolectric has no camera device, so the shot
 * runs CameraX on a stand-in one (StandInCamera).
 */
@RunWith(AppTestRunner::class)
class CameraTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun aShotOpensItsPreview() {
        TestApp.signIn(server)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*CameraActivity.REQUIRED_PERMISSIONS)
        ProcessCameraProvider.configureInstance(StandInCamera.config(app))
        try {
            ActivityScenario.launch(CameraActivity::class.java).use { scenario ->
                // The screen binds the back camera, then the shutter takes the shot.
                assertTrue(TestApp.idleUntil { var bound = false; scenario.onActivity { bound = it.camera != null }; bound })
                scenario.onActivity { it.findViewById<View>(R.id.captureButtonContainer).performClick() }
                var preview: Intent? = null
                assertTrue(TestApp.idleUntil {
                    scenario.onActivity { a -> preview = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == PhotoPreviewActivity::class.java.name } }
                    preview != null
                })
                // The preview gets the saved photo through the app's file provider.
                val photo = preview!!.getParcelableExtra("freepik:image_uri", Uri::class.java)!!
                assertEquals("${app.packageName}.fileprovider", photo.authority)
                assertTrue(photo.lastPathSegment!!.startsWith("temp_photo_"))
                assertNotNull(app.contentResolver.openInputStream(photo)!!.use { BitmapFactory.decodeStream(it) })
            }
        } finally {
            ProcessCameraProvider.shutdown().get()
        }
    }

    @Test
    fun theFlashStaysOnAcrossALensSwitch() {
        TestApp.signIn(server)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*CameraActivity.REQUIRED_PERMISSIONS)
        ProcessCameraProvider.configureInstance(StandInCamera.config(app))
        try {
            ActivityScenario.launch(CameraActivity::class.java).use { scenario ->
                assertTrue(TestApp.idleUntil { var bound = false; scenario.onActivity { bound = it.camera != null }; bound })
                // The user turns the flash on, then switches to the front lens and back.
                var capture: ImageCapture? = null
                scenario.onActivity { it.findViewById<View>(R.id.flashButton).performClick(); capture = it.imageCapture }
                repeat(2) {
                    scenario.onActivity { it.findViewById<View>(R.id.cameraSwitchButton).performClick() }
                    assertTrue(TestApp.idleUntil { var next = false; scenario.onActivity { next = it.imageCapture !== capture }; next })
                    scenario.onActivity { capture = it.imageCapture }
                }
                scenario.onActivity {
                    assertTrue(it.findViewById<View>(R.id.flashButton).isSelected)
                    assertEquals(ImageCapture.FLASH_MODE_ON, it.imageCapture!!.flashMode)
                }
            }
        } finally {
            ProcessCameraProvider.shutdown().get()
        }
    }

    @Test
    fun aPictureFromTheGalleryOpensItsPreview() {
        TestApp.signIn(server)
        ActivityScenario.launch(CameraActivity::class.java).use { scenario ->
            val picked = Uri.parse("content://media/external/images/media/7")
            scenario.onActivity { a ->
                val gallery = a.findViewById<android.view.View>(R.id.galleryPreview)
                // The system picker is asked for a picture; leaving it without one opens nothing.
                gallery.performClick()
                val cancelled = shadowOf(a).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, cancelled.intent.action)
                assertEquals("image/*", cancelled.intent.type)
                shadowOf(a).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
                shadowOf(a.mainLooper).idle()
                assertTrue(generateSequence { shadowOf(a).nextStartedActivity }.none { it.component?.className == PhotoPreviewActivity::class.java.name })
                // The second time the user picks one.
                gallery.performClick()
                shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
            }
            var preview: Intent? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> preview = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == PhotoPreviewActivity::class.java.name } }
                preview != null
            })
            assertEquals(picked, preview!!.getParcelableExtra("freepik:image_uri", Uri::class.java))
        }
    }

    @Test
    fun refusedPermissionsCloseTheCamera() {
        TestApp.signIn(server)
        ActivityScenario.launch(CameraActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                // The screen asked for the camera and the microphone; the user refuses.
                val asked = shadowOf(a).lastRequestedPermission
                assertEquals(CameraActivity.REQUIRED_PERMISSIONS.toList(), asked.requestedPermissions.toList())
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                assertEquals(a.getString(R.string.camera_permission_required), ShadowToast.getTextOfLatestToast())
                assertTrue(a.isFinishing)
            }
        }
    }
}
