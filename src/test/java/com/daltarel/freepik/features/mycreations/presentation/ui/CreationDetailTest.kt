package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.CreationView
import unnamed.CreationInfoFragment
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import unnamed.CreationsAdapter

/** A creation of mine opened as its notification opens it: shown from the server, and downloaded from its menu. */
@RunWith(AppTestRunner::class)
class CreationDetailTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun opensACreationFromItsNotification() {
        val fox = server.creationIdentifiers("ana@example.com")[1]
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", fox)
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            var shown: CreationView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    val pager = a.findViewById<ViewPager2>(R.id.viewPager)
                    shown = (pager.adapter as CreationsAdapter).getCreationAt(pager.currentItem)
                }
                shown != null
            })
            assertEquals(fox, shown!!.identifier)
            assertEquals("A red fox in fresh snow", shown!!.prompt)
        }
    }

    @Test
    fun downloadsTheShownCreationInTheBackground() {
        val shown = server.creationIdentifiers("ana@example.com")[0]
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", shown)
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            // The page's "download" menu entry, once the page is shown.
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && ProjectsScreens.moreEntry(a, R.id.download_item) }
                done
            })
            // Handed to WorkManager as the background download of the shown file (the worker itself is not run here).
            val downloads = { work.getWorkInfos(WorkQuery.fromTags(DownloadMediaWorker::class.java.name)).get().map { it.state } }
            assertTrue(TestApp.idleUntil { downloads().isNotEmpty() })
            assertEquals(listOf(WorkInfo.State.ENQUEUED), downloads())
            // Reported to the service as downloaded; the page keeps its download message, with no error.
            assertTrue(TestApp.idleUntil { server.downloadedIdentifiers("ana@example.com") == listOf(shown) })
            scenario.onActivity { a -> assertDownloadMessage(a, a.supportFragmentManager.fragments.filterIsInstance<CreationImageDetailFragment>().first { it.isResumed }.viewModel.uiState.value.error) }
        }
    }

    @Test
    fun downloadsAVideoFromItsPage() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night") { page ->
            val a = page.requireActivity() as CreationDetailActivity
            assertTrue(TestApp.idleUntil { page.isResumed && ProjectsScreens.moreEntry(a, R.id.download_item) })
            assertTrue(TestApp.idleUntil { server.downloadedIdentifiers("ana@example.com") == listOf(server.creationIdentifiers("ana@example.com").last()) })
            assertDownloadMessage(a, page.detailViewModel.uiState.value.error)
        }
    }

    @Test
    fun aVideoAsksAgainForItsDeleteAfterTheFirstAskWasCancelled() {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night") { page ->
            val a = page.requireActivity() as CreationDetailActivity
            assertTrue(TestApp.idleUntil { page.isResumed && ProjectsScreens.moreEntry(a, R.id.delete_item) })
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            val first = ShadowDialog.getLatestDialog() as AlertDialog
            first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            // A second "delete" asks again.
            assertTrue(ProjectsScreens.moreEntry(a, R.id.delete_item))
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== first && it.isShowing } })
        }
    }

    /** The snackbar shows the download message and the page's view model holds no [error]. */
    private fun assertDownloadMessage(a: CreationDetailActivity, error: String?) {
        assertEquals(a.getString(R.string.download_status_title_downloading), a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
        assertEquals(null, error)
    }

    @Test
    fun deletesTheShownCreationAndUndoesIt() {
        val fox = server.creationIdentifiers("ana@example.com")[1]
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", fox)
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed } && ProjectsScreens.moreEntry(a, R.id.delete_item) }
                done
            })
            // The page asks first; "Delete" moves it to the trash and takes it off the pager.
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(TestApp.idleUntil { fox !in server.creationIdentifiers("ana@example.com") })
            var undo: Button? = null
            var paged = true
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    val pages = a.findViewById<ViewPager2>(R.id.viewPager).adapter as CreationsAdapter
                    paged = (0 until pages.itemCount).any { pages.getCreationAt(it)?.identifier == fox }
                    undo = a.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action)
                }
                !paged && undo != null
            })
            // The snackbar's "Undo" takes it back out of the trash.
            undo!!.performClick()
            assertTrue(TestApp.idleUntil { fox in server.creationIdentifiers("ana@example.com") })
        }
    }

    @Test
    fun showsTheCreationsInfoFromItsMenu() {
        val fox = server.creationIdentifiers("ana@example.com")[1]
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", fox)
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            // The page's "info" entry once the page has its creation: a sheet with the prompt.
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed && it.viewModel.creation != null } && ProjectsScreens.moreEntry(a, R.id.info_item) }
                done
            })
            var prompt: CharSequence? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> prompt = (a.supportFragmentManager.findFragmentByTag("CreationInfoFragment") as? CreationInfoFragment)?.view?.findViewById<TextView>(R.id.promptTv)?.text }
                prompt != null
            })
            assertEquals("A red fox in fresh snow", prompt.toString())
        }
    }

    /** Opens the second creation of ana@example.com and its share sheet, once the sheet lists its targets. */
    private fun shareSheet(block: (ActivityScenario<CreationDetailActivity>, unnamed.ShareMediaSheet, androidx.recyclerview.widget.RecyclerView) -> Unit) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[1])
        ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed && it.viewModel.creation != null } && a.onMenuItemSelected(R.id.action_share_social) }
                done
            })
            var targets: androidx.recyclerview.widget.RecyclerView? = null
            var sheet: unnamed.ShareMediaSheet? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> sheet = a.supportFragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") as? unnamed.ShareMediaSheet
                    targets = sheet?.view?.let { v -> findList(v) } }
                (targets?.childCount ?: 0) > 0
            })
            block(scenario, sheet!!, targets!!)
        }
    }

    @Test
    fun theShareEntryOpensTheShareSheetForTheShownCreation() = shareSheet { scenario, sheet, targets ->
        // The share sheet, with its targets, for the shown creation's picture.
        assertTrue(androidx.core.os.BundleCompat.getParcelable(sheet.requireArguments(), "freepik:share_uri", android.net.Uri::class.java)!!.path!!.endsWith("image.png"))
        // Its last target, "more", hands the picture, fetched into the app's cache, to the system's share sheet.
        scenario.onActivity {
            val more = ProjectsScreens.rowOf(targets, targets.adapter!!.itemCount - 1)
            more.findViewById<android.view.View>(R.id.shareCard).performClick()
        }
        var chooser: Intent? = null
        assertTrue(TestApp.idleUntil { scenario.onActivity { a -> chooser = chooser ?: org.robolectric.Shadows.shadowOf(a).nextStartedActivity }; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val picture = androidx.core.content.IntentCompat.getParcelableExtra(sent, Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        scenario.onActivity { a -> assertTrue(java.io.File(a.cacheDir, picture.lastPathSegment!!).length() > 100) }
    }

    @Test
    fun theDownloadTargetSavesThePictureAsAPicture() = shareSheet { scenario, _, targets ->
        // "Download" (the target before "more") saves the picture in the device's Downloads, named and typed as a PNG.
        val resolver = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val saved = java.io.ByteArrayOutputStream()
        resolver.registerOutputStream(android.net.Uri.parse("${android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        scenario.onActivity {
            ProjectsScreens.rowOf(targets, targets.adapter!!.itemCount - 2).findViewById<android.view.View>(R.id.shareCard).performClick()
        }
        assertTrue(TestApp.idleUntil { resolver.updateStatements.isNotEmpty() })
        assertTrue(saved.size() > 100)
        val entry = resolver.insertStatements.last().contentValues
        assertTrue(entry.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        assertEquals("image/png", entry.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun theShareTargetsStayShownAfterAShareIsPrepared() = shareSheet { scenario, _, targets ->
        // "More" disables the targets while the picture is fetched, then enables them again.
        scenario.onActivity {
            ProjectsScreens.rowOf(targets, targets.adapter!!.itemCount - 1).findViewById<android.view.View>(R.id.shareCard).performClick()
        }
        var sent: Intent? = null
        assertTrue(TestApp.idleUntil { scenario.onActivity { a -> sent = sent ?: shadowOf(a).nextStartedActivity }; sent != null })
        TestApp.idleUntil(30) { !targets.isAnimating && targets.childCount == targets.adapter!!.itemCount }
        // Each target is shown once, fully opaque and at full size.
        assertEquals(targets.adapter!!.itemCount, targets.childCount)
        for (i in 0 until targets.childCount) {
            val row = targets.getChildAt(i)
            assertEquals(listOf(1f, 1f, 1f), listOf(row.alpha, row.scaleX, row.scaleY))
        }
    }

    @Test
    fun anUndoneDeleteComesBackToTheProjectsPager() = ProjectsScreens.creationPage("My project") { page ->
        val a = page.requireActivity() as CreationDetailActivity
        val shown = page.viewModel.creation!!.identifier
        val paged = { (a.findViewById<ViewPager2>(R.id.viewPager).adapter as CreationsAdapter).let { p -> (0 until p.itemCount).map { p.getCreationAt(it)?.identifier } } }
        // Each page is a sheet fragment that shows its own dialog when it starts: the project's page is in the pager
        // (its pages started) and this page resumed before "more", so no page starts after the question and it stays the latest dialog.
        assertTrue(TestApp.idleUntil { page.isResumed && !a.findViewById<ViewPager2>(R.id.viewPager).isLayoutRequested && a.getViewModel().state.value.let { s -> !s.isLoading && s.creations.map { it.identifier } == paged() } })
        assertTrue(shown in paged())
        assertTrue(ProjectsScreens.moreEntry(a, R.id.delete_item))
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var undo: Button? = null
        // The snackbar is kept once seen: on a slow machine it may time out before the pager has changed.
        assertTrue(TestApp.idleUntil { undo = undo ?: a.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action); shown !in paged() && undo != null })
        // "Undo" restores it and the project's page is read again: the pager shows it back.
        undo!!.performClick()
        assertTrue(TestApp.idleUntil { shown in paged() })
    }

    @Test
    fun theHeartMakesTheCreationAFavouriteOfItsProjectAndBack() = ProjectsScreens.creationPage("My project") { page ->
        val shown = page.viewModel.creation!!.identifier
        val heart = { page.requireView().findViewById<android.view.View>(R.id.likeIconIv).isSelected }
        page.requireView().findViewById<android.view.View>(R.id.likeContainer).performClick()
        assertTrue(TestApp.idleUntil { heart() && server.favouriteIdentifiers("ana@example.com") == listOf(shown) })
        // A second tap takes the heart back off.
        page.requireView().findViewById<android.view.View>(R.id.likeContainer).performClick()
        assertTrue(TestApp.idleUntil { !heart() && server.favouriteIdentifiers("ana@example.com").isEmpty() })
    }

    /**
     * A creation opened from my creations (the list "see more" opens): its heart is recorded in the creation's project.
     * Closed and opened again from my creations, the favourite shows its heart on, and a second tap takes it off on the
     * server.
     */
    @Test
    fun theHeartOfACreationFromMyCreationsReachesTheServer() {
        var shown: String? = null
        firstOfMyCreations { page ->
            shown = page.viewModel.creation!!.identifier
            page.requireView().findViewById<android.view.View>(R.id.likeContainer).performClick()
            assertTrue(TestApp.idleUntil { server.favouriteIdentifiers("ana@example.com") == listOf(shown) })
        }
        firstOfMyCreations { page ->
            assertEquals(shown, page.viewModel.creation!!.identifier)
            assertTrue(TestApp.idleUntil { page.requireView().findViewById<android.view.View>(R.id.likeIconIv).isSelected })
            page.requireView().findViewById<android.view.View>(R.id.likeContainer).performClick()
            assertTrue(TestApp.idleUntil { server.favouriteIdentifiers("ana@example.com").isEmpty() })
        }
    }

    /** Opens my creations' first creation on its page, as the list's tile opens it, and hands [check] the page. */
    private fun firstOfMyCreations(check: (CreationImageDetailFragment) -> Unit) {
        val list = Intent(ApplicationProvider.getApplicationContext(), CreationsSectionActivity::class.java)
        val detail = ActivityScenario.launch<CreationsSectionActivity>(list).use { scenario ->
            var grid: androidx.recyclerview.widget.RecyclerView? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { grid = it.findViewById(R.id.gridRecycler) }; (grid?.adapter?.itemCount ?: 0) > 0 })
            var opened: Intent? = null
            scenario.onActivity { a -> ProjectsScreens.rowOf(grid!!, 0).performClick(); opened = shadowOf(a).nextStartedActivity }
            opened!!
        }
        ActivityScenario.launch<CreationDetailActivity>(detail).use { scenario ->
            var page: CreationImageDetailFragment? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> a.window.decorView.let { it.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); it.layout(0, 0, 1080, 1920) }
                    page = a.supportFragmentManager.fragments.filterIsInstance<CreationImageDetailFragment>().firstOrNull { it.viewModel.creation != null } }
                page != null
            })
            check(page!!)
        }
    }

    /** Taps the page's "use" entry (recreate_item) and then the sheet's row [row] (1: recreate); returns what opened. */
    private fun useThePicture(row: Int): Intent {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreationDetailActivity::class.java)
            .putExtra("freepik:creation_identifier", server.creationIdentifiers("ana@example.com")[1])
        return ActivityScenario.launch<CreationDetailActivity>(intent).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.any { it is CreationImageDetailFragment && it.isResumed && it.viewModel.creation != null } && a.onMenuItemSelected(R.id.recreate_item) }
                done
            })
            var rows: androidx.recyclerview.widget.RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a ->
                    val sheet = a.supportFragmentManager.fragments.filterIsInstance<CreationImageDetailFragment>()
                        .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("CreationUseOptionsBottomSheet") }
                    rows = sheet?.view?.let(::findList)?.takeIf { it.childCount == 2 }
                }
                rows != null
            })
            scenario.onActivity { rows!!.getChildAt(row).performClick() }
            var opened: Intent? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { a -> opened = shadowOf(a).nextStartedActivity }; opened != null })
            opened!!
        }
    }

    @Test
    fun recreatingThePictureOpensTheImageGeneratorWithIt() {
        val opened = useThePicture(1)
        assertEquals(com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity::class.java.name, opened.component!!.className)
    }

    private fun findList(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}
