package com.daltarel.freepik.features.imageEditor.presentation.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.core.view.allViews
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CreationView
import unnamed.EditChatConfiguratorFragment
import unnamed.UseCaseView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AdjustmentType
import unnamed.DependencyGraph
import unnamed.GeneratedComponentApplication
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import unnamed.BackgroundMode
import unnamed.CameraAngleParam
import unnamed.EditJobType
import unnamed.EditorTool
import unnamed.ImageEditorFragment
import unnamed.ImageEditorViewModel.EditorAction

/** The image editor's AI tools on one of the user's pictures, each applied as a new version. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AppTestRunner::class)
class ImageEditorTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)

        private fun call(path: String, token: String?, body: String?): JSONObject {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(body.toByteArray())
            }
            return JSONObject(c.inputStream.reader().readText())
        }

        private fun token(): String = call(StubServer.IDENTITY + "v2/login", null, """{"email":"ana@example.com","password":"password123"}""")
            .getJSONObject("data").getString("idToken")

        /** The user's newest picture on the service (what the creation screen opens the editor with). */
        fun picture(): JSONObject = call(StubServer.MAIN + "creations", token(), null).getJSONArray("data").getJSONObject(0)

        /**
         * A picture of the user's with two objects, red over blue on the left, and on the right a fine
         * black and white checkerboard whose squares are each too small to be an object.
         */
        fun twoObjects(): JSONObject {
            val img = BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until 640) for (x in 0 until 640) {
                img.setRGB(x, y, if (x >= 480) (if ((x / 20 + y / 20) % 2 == 0) 0 else 0xFFFFFF) else if (y < 320) 0xFF0000 else 0x0000FF)
            }
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            return call(StubServer.MAIN + "creations", token(), """{"image":"${Base64.getEncoder().encodeToString(png)}"}""")
        }

        // Points of the picture above, in 0..1 of its size.
        val RED = 0.3f to 0.25f
        val BLUE = 0.3f to 0.75f
        val OUTSIDE = 0.9f to 0.5f

        /** A picture of the user's cut out: its right half transparent. */
        fun cutOut(): JSONObject {
            val img = BufferedImage(320, 320, BufferedImage.TYPE_INT_ARGB)
            for (y in 0 until 320) for (x in 0 until 160) img.setRGB(x, y, 0xFFC08040.toInt())
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            return call(StubServer.MAIN + "creations", token(), """{"image":"${Base64.getEncoder().encodeToString(png)}"}""")
        }
    }

    /** A picture of the user's of [side] by [side] pixels. */
    private fun square(side: Int): JSONObject {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        return call(StubServer.MAIN + "creations", token(), """{"image":"${Base64.getEncoder().encodeToString(png)}"}""")
    }

    /** Opens the editor on the user's picture (else the newest) with [tool] (if any) chosen, as the creation screen's "edit" does. */
    private fun edit(tool: EditJobType?, of: JSONObject? = null, check: (ImageEditorFragment) -> Unit) {
        TestApp.signIn(server)
        // The host's user sync at the app's start, which stores the member's plan.
        runBlocking { (ApplicationProvider.getApplicationContext<GeneratedComponentApplication>().generatedComponent() as DependencyGraph).userInfoSyncUseCase().syncUserInfo() }
        val p = of ?: picture()
        val intent = ImageEditorActivity.IntentFactory.newIntent(ApplicationProvider.getApplicationContext(), p.getString("url"),
            null, p.getLong("id"), p.getString("identifier"), p.optString("family"), tool)
        ActivityScenario.launch<ImageEditorActivity>(intent).onActivity { activity ->
            val f = activity.supportFragmentManager.fragments.filterIsInstance<ImageEditorFragment>().single()
            assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.versions.isNotEmpty() })
            check(f)
        }
    }

    /** Applies [tool] with [apply] and waits for the version it adds to finish. */
    private fun ImageEditorFragment.applies(tool: EditorTool, vararg apply: EditorAction) {
        val done = viewModel.uiState.value.versions.count { it.isCompleted }
        if (viewModel.uiState.value.selectedTool != tool) viewModel.onAction(EditorAction.ToolSelected(tool))
        apply.forEach { viewModel.onAction(it) }
        assertTrue("$tool", TestApp.idleUntil { viewModel.uiState.value.versions.count { it.isCompleted } > done })
    }

    /**
     * Runs [block] with the screen's frames driven by the test's compose clock (Robolectric's looper alone leaves
     * the composition behind the state), in the time a slow machine needs. Errors of the libraries' own background
     * work are not the test's (as AppTestRunner treats them).
     */
    private fun composeTest(block: ComposeUiTest.() -> Unit) {
        // kotlinx-coroutines-test's catchNonTestRelatedExceptions (internal in Kotlin, a public static setter on the JVM).
        Class.forName("kotlinx.coroutines.test.TestScopeKt").getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
        AndroidComposeUiTestEnvironment<ComponentActivity>(testTimeout = 5.minutes) { null }.runTest<Unit> { block() }
    }

    /** What the screen says for [id]. */
    private fun string(id: Int): String = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** Waits until [done], the screen kept showing the state (the test's compose clock drives its frames). */
    private fun ComposeUiTest.until(done: () -> Boolean) = assertTrue(TestApp.idleUntil { waitForIdle(); done() })

    /** Taps what shows [label] (its text or its description), scrolled into view first when [scroll]. */
    private fun ComposeUiTest.tapOn(label: String, scroll: Boolean = false) {
        val shows = hasText(label) or hasContentDescription(label)
        until { onAllNodes(shows).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(shows)[0].apply { if (scroll) performScrollTo() }.performClick()
    }

    /** Where [view] is on the screen's compose root, in pixels, plus [at] within it. */
    private fun ImageEditorFragment.rootPoint(view: View, at: Offset): Offset {
        val root = IntArray(2).also { requireView().allViews.filterIsInstance<ViewRootForTest>().single().view.getLocationInWindow(it) }
        val v = IntArray(2).also { view.getLocationInWindow(it) }
        return Offset(v[0] - root[0] + at.x, v[1] - root[1] + at.y)
    }

    @Test
    fun upscalesPicture() = edit(EditJobType.UPSCALE) { f ->
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.UPSCALE))
        // The service's presets set the chosen mode's parameters.
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.let { it.upscalePresets.isNotEmpty() && it.upscaleSelectedMode != null } })
        f.applies(EditorTool.UPSCALE, EditorAction.ApplyUpscale)
    }

    /** A 3000 by 3000 picture grows past the pixel limit at 4x, so upscale offers only 2x. */
    @Test
    fun upscaleOffersOnlyTheScalesTheLimitAllows() {
        val big = square(3000)
        try {
            edit(EditJobType.UPSCALE, big) { f ->
                f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.UPSCALE))
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.let { it.upscaleSelectedMode != null && it.upscaleSourceWidth == 3000 } })
                assertEquals(listOf("2x"), f.viewModel.uiState.value.allowedResolutions)
            }
        } finally {
            // To the trash, so the other cases' newest picture stays a small one.
            val c = URL(server.baseUrl() + StubServer.MAIN + "projects/bulk/trash/soft-delete").openConnection() as HttpURLConnection
            c.requestMethod = "PUT"; c.doOutput = true
            c.setRequestProperty("Authorization", "Bearer ${token()}"); c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.write("""{"files_external_ids":[${big.getLong("id")}]}""".toByteArray())
            assertEquals(204, c.responseCode)
        }
    }

    @Test
    fun editsPictureWithAiTools() = edit(EditJobType.CHANGE_CAMERA) { f ->
        f.applies(EditorTool.CHANGE_CAMERA, EditorAction.CameraAngleChanged(CameraAngleParam.ROTATE, 90), EditorAction.ApplyChangeCamera)
        f.applies(EditorTool.SKIN_ENHANCER, EditorAction.ApplySkinEnhancer)
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.EDIT))
        assertTrue(TestApp.idleUntil { f.viewModel.alphaMap.isNotEmpty() })
        f.applies(EditorTool.EDIT, EditorAction.ModelPicked(f.viewModel.alphaMap.first().slug), EditorAction.PromptChanged("make it night"), EditorAction.ApplyEdit)
    }

    @Test
    fun removesBackground() = edit(EditJobType.REMOVE_BACKGROUND) { f ->
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.backgroundCutout != null })
        f.applies(EditorTool.BACKGROUND, EditorAction.BackgroundModeChanged(BackgroundMode.TRANSPARENT), EditorAction.SaveBackground)
    }

    @Test
    fun restylesPictureWithAPalette() = edit(EditJobType.RESTYLE) { f ->
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.RESTYLE))
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.restylePalettes.isNotEmpty() })
        f.applies(EditorTool.RESTYLE, EditorAction.RestylePaletteSelected(f.viewModel.uiState.value.restylePalettes.first()), EditorAction.ApplyRestyle)
    }

    /** The background tool closed and opened again on the same picture cuts it out again, and saves it. */
    @Test
    fun theBackgroundToolReopenedCutsThePictureOutAgain() = edit(EditJobType.REMOVE_BACKGROUND) { f ->
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.backgroundCutout != null })
        f.viewModel.onAction(EditorAction.CloseTool)
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.BACKGROUND))
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.backgroundCutout != null })
        f.applies(EditorTool.BACKGROUND, EditorAction.BackgroundModeChanged(BackgroundMode.TRANSPARENT), EditorAction.SaveBackground)
    }

    /** An applied tool's new version is the one shown, after the picture it was made from. */
    @Test
    fun theRestyledVersionIsTheOneShown() = edit(EditJobType.RESTYLE) { f ->
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.RESTYLE))
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.restylePalettes.isNotEmpty() })
        val source = f.viewModel.uiState.value.currentVersion()!!.imageUrl
        f.applies(EditorTool.RESTYLE, EditorAction.RestylePaletteSelected(f.viewModel.uiState.value.restylePalettes.first()), EditorAction.ApplyRestyle)
        val s = f.viewModel.uiState.value
        assertEquals(source, s.versions.first().imageUrl)
        assertTrue(s.currentVersion()!!.isCompleted && s.currentVersion()!!.imageUrl != source)
    }

    /** A camera shot, then the skin enhancer on it: each keeps its own picture. */
    @Test
    fun theSkinEnhancerLeavesTheCameraShotItStartedFrom() = edit(EditJobType.CHANGE_CAMERA) { f ->
        f.applies(EditorTool.CHANGE_CAMERA, EditorAction.CameraAngleChanged(CameraAngleParam.ROTATE, 90), EditorAction.ApplyChangeCamera)
        val shot = f.viewModel.uiState.value.versions.last { it.isCompleted }.imageUrl
        f.applies(EditorTool.SKIN_ENHANCER, EditorAction.ApplySkinEnhancer)
        val pictures = f.viewModel.uiState.value.versions.map { it.imageUrl }
        assertTrue("$pictures", shot in pictures && pictures.distinct() == pictures)
    }

    /** A light added and dragged on the relight stage goes with Apply, where it was moved to. */
    @Test
    fun relightsWithALightAddedAndMoved() = composeTest {
        server.setSubscribed("ana@example.com", true)
        try {
            edit(EditJobType.RELIGHT) { f ->
                until { f.viewModel.uiState.value.let { it.isPremiumUser && it.relightLights.isNotEmpty() } }
                val had = f.viewModel.uiState.value.relightLights.size
                tapOn(string(R.string.accessibility_image_editor_relight_add_light))
                until { f.viewModel.uiState.value.let { it.relightLights.size == had + 1 && it.selectedRelightLight == had } }
                val added = f.viewModel.uiState.value.relightLights[had]
                // To the right and up: a light from the right, above.
                onNode(hasContentDescription(string(R.string.accessibility_image_editor_relight_stage)))
                    .performTouchInput { swipe(center, Offset(width * 0.9f, height * 0.1f)) }
                until { f.viewModel.uiState.value.relightLights[had] != added }
                val moved = f.viewModel.uiState.value.relightLights[had]
                assertTrue("$moved", moved.azimuth > 90 && moved.elevation > 45)
                val done = f.viewModel.uiState.value.versions.count { it.isCompleted }
                tapOn(string(R.string.image_editor_apply))
                until { f.viewModel.uiState.value.versions.count { it.isCompleted } > done }
                val prompt = server.creationPromptsBy("ana@example.com", "relight").last()
                assertTrue(prompt, prompt.contains("{\"azimuth\":${moved.azimuth},\"elevation\":${moved.elevation},"))
            }
        } finally {
            server.setSubscribed("ana@example.com", false)
        }
    }

    /** A colour typed into the relight colour picker's hex field is the light's colour after Apply. */
    @Test
    fun relightTakesAColourTypedAsHex() = composeTest {
        edit(EditJobType.RELIGHT) { f ->
            f.viewModel.onAction(EditorAction.OpenRelightColorPicker)
            val inPicker = hasAnyAncestor(hasAnyDescendant(hasText("#")))
            until { onAllNodes(hasSetTextAction() and inPicker).fetchSemanticsNodes().isNotEmpty() }
            onNode(hasSetTextAction() and inPicker).performTextReplacement("00FF00")
            onNode(hasText(string(R.string.image_editor_apply)) and inPicker).performClick()
            until { !f.viewModel.uiState.value.isRelightColorPickerOpen }
            f.viewModel.uiState.value.let { assertEquals("#00ff00", it.relightLights[it.selectedRelightLight].color) }
        }
    }

    @Test
    fun relightIsForPremiumUsers() = edit(EditJobType.RELIGHT) { f ->
        f.viewModel.onAction(EditorAction.AddRelightLight)
        f.viewModel.onAction(EditorAction.ApplyRelight)
        assertTrue(f.viewModel.uiState.value.showPaywall)
        assertEquals(1, f.viewModel.uiState.value.versions.size)
    }

    /** The skin enhancer counts the uses the service's tool limits leave; with none left the plans open instead. */
    @Test
    fun skinEnhancerWithNoUsesLeftShowsThePlans() {
        val had = server.setCredits("ana@example.com", 0)
        try {
            edit(EditJobType.SKIN_ENHANCER) { f ->
                f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.SKIN_ENHANCER))
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.isToolLimitResolved })
                assertEquals(0, f.viewModel.uiState.value.toolLimitUsesLeft)
                f.viewModel.onAction(EditorAction.ApplySkinEnhancer)
                assertTrue(f.viewModel.uiState.value.showPaywall)
                assertEquals(1, f.viewModel.uiState.value.versions.size)
            }
        } finally {
            server.setCredits("ana@example.com", had)
        }
    }

    /** A touch on the canvas at [at] of the picture, which it shows fitted in its box. */
    private fun ComposeUiTest.tap(f: ImageEditorFragment, at: Pair<Float, Float>) {
        waitForIdle()
        val picture = f.viewModel.uiState.value.segmentedImage!!
        val canvas = f.requireView().allViews.filterIsInstance<ImageView>().single()
        val scale = minOf(canvas.width.toFloat() / picture.width, canvas.height.toFloat() / picture.height)
        val point = f.rootPoint(canvas, Offset((canvas.width - picture.width * scale) / 2f + at.first * picture.width * scale,
            (canvas.height - picture.height * scale) / 2f + at.second * picture.height * scale))
        onRoot().performTouchInput { click(point) }
    }

    /** Picks Retouch in the tool row and waits for the objects the service found in the picture. */
    private fun ComposeUiTest.retouch(f: ImageEditorFragment) {
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.RETOUCH))
        until { f.viewModel.uiState.value.segmentedImage != null }
    }

    /**
     * Taps select objects and a second tap unselects one; apply sends the mask of the one left, which only it is made from.
     * (Native graphics: the masks are drawn.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun retouchReplacesTheTappedObjectLeftSelected() = composeTest {
        val p = twoObjects()
        edit(null, p) { f ->
            retouch(f)
            tap(f, RED)
            tap(f, BLUE)
            until { f.viewModel.uiState.value.selectedObjectIds.size == 2 }
            val both = f.viewModel.uiState.value.selectionMask!!
            for (at in listOf(RED, BLUE)) assertEquals(Color.WHITE, both.getPixel((at.first * both.width).toInt(), (at.second * both.height).toInt()))
            tap(f, RED)
            until { f.viewModel.uiState.value.selectedObjectIds.size == 1 }
            val left = f.viewModel.uiState.value.selectionMask!!
            assertEquals(Color.TRANSPARENT, left.getPixel((RED.first * left.width).toInt(), (RED.second * left.height).toInt()))
            f.applies(EditorTool.RETOUCH, EditorAction.PromptChanged("a stone wall"), EditorAction.ApplyRetouch)
            // The server's result: the blue object is made anew, the red one is kept as it was.
            val made = f.viewModel.uiState.value.versions.single { it.isCompleted && it.imageUrl != p.getString("url") }
            val out = ImageIO.read(URL(made.imageUrl))
            val red = out.getRGB((RED.first * out.width).toInt(), (RED.second * out.height).toInt())
            val blue = out.getRGB((BLUE.first * out.width).toInt(), (BLUE.second * out.height).toInt())
            assertTrue(Integer.toHexString(red), (red shr 16 and 255) > 200 && (red shr 8 and 255) < 50 && (red and 255) < 50)
            assertTrue(Integer.toHexString(blue), (blue shr 16 and 255) + (blue shr 8 and 255) + 255 - (blue and 255) > 120)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapOutsideEveryObjectSelectsNothing() = composeTest {
        edit(null, twoObjects()) { f ->
            retouch(f)
            tap(f, OUTSIDE)
            tap(f, BLUE)
            until { f.viewModel.uiState.value.selectedObjectIds.isNotEmpty() }
            val blue = f.viewModel.uiState.value.segmentedImage!!.segmentAt(BLUE.first, BLUE.second)
            assertEquals(setOf(blue), f.viewModel.uiState.value.selectedObjectIds)
        }
    }

    @Test
    fun adjustsColoursAndSavesTheResult() = edit(EditJobType.ADJUST) { f ->
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.ADJUST))
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.adjustSourceBitmap != null })
        f.applies(EditorTool.ADJUST, EditorAction.AdjustControlChanged(AdjustmentType.BRIGHTNESS, 0.4f), EditorAction.AdjustFlipToggled(true), EditorAction.SaveAdjust)
        // The picture rendered on the device is a new creation of the user's.
        assertTrue(f.viewModel.uiState.value.versions.last().creationSqid in server.creationIdentifiers("ana@example.com"))
    }

    @Test
    fun aLutIsForPremiumUsers() = edit(EditJobType.ADJUST) { f ->
        f.viewModel.onAction(EditorAction.ToolSelected(EditorTool.ADJUST))
        f.viewModel.onAction(EditorAction.OpenLutSelector)
        assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.let { it.adjustSourceBitmap != null && it.adjustLuts.isNotEmpty() } })
        f.viewModel.onAction(EditorAction.LutSelected(f.viewModel.uiState.value.adjustLuts.first()))
        f.viewModel.onAction(EditorAction.AdjustControlChanged(AdjustmentType.CONTRAST, 0.3f))
        f.viewModel.onAction(EditorAction.SaveAdjust)
        assertTrue(f.viewModel.uiState.value.showPaywall)
        assertEquals(1, f.viewModel.uiState.value.versions.size)
    }

    /**
     * A premium user's LUT picked in the list the LUT row opens (the section takes a picture with transparency):
     * its table comes from the service and colours the preview, a second one replaces it, and it is saved with the picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChosenLutColoursThePictureAndIsSaved() = composeTest {
        server.setSubscribed("ana@example.com", true)
        try {
            edit(EditJobType.ADJUST, cutOut()) { f ->
                until { f.viewModel.uiState.value.let { it.isPremiumUser && it.adjustSourceHasTransparency } }
                tapOn(string(R.string.image_editor_adjust_section_lut))
                tapOn(string(R.string.image_editor_adjust_lut_select))
                until { f.viewModel.uiState.value.adjustLuts.size > 1 }
                val (first, second) = f.viewModel.uiState.value.adjustLuts
                tapOn(first.name!!, scroll = true)
                until { f.viewModel.uiState.value.let { it.adjustLut == first && it.adjustLutData != null && it.adjustPreviewBitmap != null } }
                val firstTable = f.viewModel.uiState.value.adjustLutData
                tapOn(second.name!!, scroll = true)
                until { f.viewModel.uiState.value.let { it.adjustLut == second && it.adjustLutData != null && it.adjustLutData !== firstTable } }
                val done = f.viewModel.uiState.value.versions.count { it.isCompleted }
                tapOn(string(R.string.image_editor_bg_save))
                until { f.viewModel.uiState.value.versions.count { it.isCompleted } > done }
                assertTrue(f.viewModel.uiState.value.versions.last().creationSqid in server.creationIdentifiers("ana@example.com"))
            }
        } finally {
            server.setSubscribed("ana@example.com", false)
        }
    }

    /** The canvas gives its area, the photo is fitted in it; the frame's right handle dragged outwards widens the frame Apply sends. */
    @Test
    fun expandsPictureToALargerFrame() = composeTest {
        edit(EditJobType.RESIZE) { f ->
            until { f.viewModel.uiState.value.let { it.resizeWorkWidth > 0 && it.resizePhotoRect != null } }
            val photo = f.viewModel.uiState.value.resizePhotoRect!!
            // The picture stands in its rectangle of the canvas; the handle is on the middle of its right side.
            val image = f.requireView().allViews.filterIsInstance<ImageView>().single()
            until { image.width == Math.round(photo.width) }
            val handle = f.rootPoint(image, Offset(photo.width, photo.height / 2f))
            onRoot().performTouchInput { swipe(handle, handle + Offset(photo.width / 2f, 0f)) }
            until { f.viewModel.uiState.value.resizeArtboard!!.right() > photo.right() + photo.width / 4f }
            // Apply expands the picture to that frame.
            val done = f.viewModel.uiState.value.versions.count { it.isCompleted }
            tapOn(string(R.string.image_editor_apply))
            until { f.viewModel.uiState.value.versions.count { it.isCompleted } > done }
        }
    }

    @Test
    fun replacesTheBackgroundFromAPrompt() {
        server.setSubscribed("ana@example.com", true)
        try {
            edit(EditJobType.REMOVE_BACKGROUND) { f ->
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.isPremiumUser })
                assertTrue(TestApp.idleUntil { f.viewModel.uiState.value.backgroundSelectedModel != null })
                f.applies(EditorTool.BACKGROUND, EditorAction.BackgroundModeChanged(BackgroundMode.REPLACE), EditorAction.PromptChanged("a beach at dusk"), EditorAction.ApplyBackground)
            }
        } finally {
            server.setSubscribed("ana@example.com", false)
        }
    }

    /** The "edit with AI" sheet in direct-pick mode (a use case's link): the picked picture opens the editor. */
    @Test
    fun editWithAiSheetOpensTheEditorOnAPickedPicture() {
        TestApp.signIn(server)
        val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null)
        ActivityScenario.launch<MainActivity>(intent).onActivity { host ->
            EditChatConfiguratorFragment().apply { arguments = bundleOf("freepik:use_case_params" to UseCaseView(), "freepik:direct_pick" to true) }
                .show(host.supportFragmentManager, EditChatConfiguratorFragment::class.java.simpleName)
            var history: FramePickerHistoryFragment? = null
            var fox: CreationView? = null
            assertTrue(TestApp.idleUntil {
                history = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<FramePickerHistoryFragment>().firstOrNull()
                fox = history?.viewModel?.uiState?.value?.listAdapter?.filterIsInstance<CreationView>()?.firstOrNull { it.prompt == "A red fox in fresh snow" }
                fox != null
            })
            // A tap on the picture, then the picker's confirm button.
            val list = history!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val at = history!!.viewModel.uiState.value.listAdapter.indexOfFirst { it === fox }
            list.scrollToPosition(at)
            assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(at) != null })
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.imageResourceIv).performClick()
            assertTrue(TestApp.idleUntil { history!!.viewModel.uiState.value.listAdapter.any { it is CreationView && it.id == fox!!.id && it.isSelected } })
            history!!.requireParentFragment().requireView().findViewById<View>(R.id.secondaryButton).performClick()
            assertTrue(TestApp.idleUntil { shadowOf(host).peekNextStartedActivity() != null })
            val editor = shadowOf(host).nextStartedActivity
            assertEquals(ImageEditorActivity::class.java.name, editor.component!!.className)
            assertEquals(fox!!.url, editor.getStringExtra("freepik:original_uri") as String?)
        }
    }

    /** The same sheet turned (a configuration change) while its picker is open: the sheet stays, with its one picker. */
    @Test
    fun editWithAiSheetTurnedWithItsPickerOpenKeepsOnePicker() {
        TestApp.signIn(server)
        val scenario = ActivityScenario.launch<MainActivity>(MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null))
        val sheets = { host: MainActivity -> host.supportFragmentManager.fragments.filterIsInstance<EditChatConfiguratorFragment>() }
        val pickers = { host: MainActivity -> sheets(host).flatMap { it.childFragmentManager.fragments }.filterIsInstance<unnamed.FramePickerModal>() }
        scenario.onActivity { host ->
            EditChatConfiguratorFragment().apply { arguments = bundleOf("freepik:use_case_params" to UseCaseView(), "freepik:direct_pick" to true) }
                .show(host.supportFragmentManager, EditChatConfiguratorFragment::class.java.simpleName)
            assertTrue(TestApp.idleUntil { pickers(host).any { it.isResumed } })
        }
        scenario.recreate()
        scenario.onActivity { host ->
            assertTrue(TestApp.idleUntil { pickers(host).any { it.isResumed } })
            assertEquals(1, sheets(host).size)
            assertEquals(1, pickers(host).size)
        }
        scenario.close()
    }
}
