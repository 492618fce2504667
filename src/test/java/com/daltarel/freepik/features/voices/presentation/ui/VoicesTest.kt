package com.daltarel.freepik.features.voices.presentation.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer
import unnamed.VoiceGeneratorFragment
import unnamed.VoiceFiltersBottomSheet
import unnamed.VoiceUseCasesFragment
import unnamed.VoicesModalFragment

/** The voices sheet, as the voice-over tool's speaker card opens it: favourites, search, playing a sample. */
@RunWith(AppTestRunner::class)
class VoicesTest {
    private lateinit var server: StubServer
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun start() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun stop() = TestApp.stopServer(server)

    /** Opens the voice-over tool, then [times] times the voices sheet of the first speaker, each handed to [f]. */
    private fun withSheet(times: Int, f: (VoicesModalFragment, RecyclerView) -> Unit) {
        val intent = Intent(context, VoiceGeneratorActivity::class.java).putExtra("freepik:voice_recreate", null as Parcelable?)
        ActivityScenario.launch<VoiceGeneratorActivity>(intent).use { scenario ->
            var screen: VoiceGeneratorFragment? = null
            scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("VoiceGeneratorFragment") as VoiceGeneratorFragment }
            assertTrue(TestApp.idleUntil { screen!!.viewModelState.uiState.value.selectedModel != null })
            repeat(times) {
                screen!!.requireView().findViewById<View>(R.id.speaker1Card).performClick()
                var sheet: VoicesModalFragment? = null
                assertTrue(TestApp.idleUntil {
                    sheet = screen!!.childFragmentManager.findFragmentByTag("VoicesModalFragment") as VoicesModalFragment?
                    sheet?.view?.findViewById<RecyclerView>(R.id.voicesRv)?.findViewById<View>(R.id.voiceCard) != null
                })
                f(sheet!!, sheet!!.requireView().findViewById(R.id.voicesRv))
                sheet!!.dismissNow()
            }
        }
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.nameTv)?.text?.toString() }

    @Test
    fun aFavouriteVoiceStaysMarked() {
        val marks = mutableListOf<CharSequence?>()
        withSheet(2) { _, list ->
            val heart = list.findViewById<View>(R.id.favoriteBtn)
            marks += heart.contentDescription
            if (marks.size == 1) { heart.performClick(); TestApp.idleUntil(10) { false } }
        }
        assertEquals(context.getString(R.string.accessibility_voice_favorite_add), marks[0])
        assertEquals(context.getString(R.string.accessibility_voice_favorite_remove), marks[1])
    }

    @Test
    fun theSearchNarrowsTheVoices() = withSheet(1) { sheet, list ->
        val all = names(list)
        sheet.requireView().findViewById<EditText>(R.id.searchEditText).setText(all.last())
        assertTrue(TestApp.idleUntil { names(list) == listOf(all.last()) })
    }

    @Test
    fun aVoiceSamplePlaysAndStops() = withSheet(1) { _, list ->
        // The device's player: it plays any sample, for a minute (still playing when stopped).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val pause = context.getString(R.string.accessibility_voice_pause)
        val playing = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.playBtn) }.firstOrNull { it.contentDescription == pause } }
        list.findViewById<View>(R.id.playBtn).performClick()
        assertTrue(TestApp.idleUntil { playing() != null })
        playing()!!.performClick()
        assertTrue(TestApp.idleUntil { playing() == null })
    }

    /** The first view under [root] showing [text]. */
    private fun find(root: View, text: String): View? = when {
        root is android.widget.TextView && root.text?.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the filters sheet from the voices sheet's filter button. */
    private fun filters(sheet: VoicesModalFragment): VoiceFiltersBottomSheet {
        sheet.requireView().findViewById<View>(R.id.filtersBtn).performClick()
        var filters: VoiceFiltersBottomSheet? = null
        assertTrue(TestApp.idleUntil {
            filters = sheet.parentFragmentManager.findFragmentByTag("VoiceFiltersModalFragment") as VoiceFiltersBottomSheet?
            filters?.view?.let { find(it, context.getString(R.string.voices_create_gender_male)) } != null
        })
        return filters!!
    }

    @Test
    fun anOrderPickedInTheFiltersReordersTheVoices() = withSheet(1) { sheet, list ->
        val before = names(list)
        val filters = filters(sheet)
        filters.requireView().findViewById<RecyclerView>(R.id.filtersRv).scrollToPosition(8)
        TestApp.idleUntil { find(filters.requireView(), context.getString(R.string.voices_filter_order_z_a)) != null }
        find(filters.requireView(), context.getString(R.string.voices_filter_order_z_a))!!.performClick()
        assertTrue(TestApp.idleUntil { names(list) == before.sortedDescending() && before.size > 1 })
    }

    @Test
    fun aUseCasePickedInItsSheetNarrowsTheVoices() = withSheet(1) { sheet, list ->
        val filters = filters(sheet)
        // The row (title and value) is what takes the tap.
        (find(filters.requireView(), context.getString(R.string.voices_filter_use_case))!!.parent as View).performClick()
        var useCases: VoiceUseCasesFragment? = null
        assertTrue(TestApp.idleUntil {
            useCases = filters.parentFragmentManager.findFragmentByTag("VoiceUseCasesModalFragment") as VoiceUseCasesFragment?
            useCases?.view?.let { find(it, "Advertising") } != null
        })
        (find(useCases!!.requireView(), "Advertising")!!.parent as View).performClick()
        // No voice of this model's provider is made for advertising; the sheet's chips show the use case.
        val chips = sheet.requireView().findViewById<View>(R.id.activeFiltersChipGroup)
        assertTrue(TestApp.idleUntil { find(chips, "Advertising") != null && names(list).isEmpty() })
    }
}
