package com.daltarel.freepik.features.tags

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import unnamed.CreateTagSheetFragment
import unnamed.CreateTagViewModel
import unnamed.CreationStatus
import unnamed.EditTagSheetFragment
import unnamed.StatusPickerFragment
import unnamed.TagCheckItemView
import unnamed.TagsPickerBottomSheet
import unnamed.TagsViewModel

/**
 * The tags row of a video creation's page in a project: its status pill opens the status sheet, its add button the
 * tags sheet (where tags are made, renamed and deleted), a chip's close takes a tag off the creation.
 */
@RunWith(AppTestRunner::class)
class TagsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** The page of a video made in "Holiday ideas", opened from its tile. */
    private fun onTheVideoPage(block: (MyCreationVideoDetailFragment) -> Unit) {
        server.addVideoCreation("ana@example.com", "Holiday ideas", "Waves at night")
        ProjectsScreens.videoPage("Holiday ideas", "Waves at night", block)
    }

    /** The view [id] of the page's tags row, once the row is laid out. */
    private fun inTagsRow(page: MyCreationVideoDetailFragment, id: Int): View {
        val list = page.binding!!.metadataRecyclerView
        var view: View? = null
        TestApp.idleUntil { list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920); view = list.findViewById(id); view != null }
        return view!!
    }

    /** The chips of the page's tags row. */
    private fun chipsOf(page: MyCreationVideoDetailFragment) =
        (inTagsRow(page, R.id.tagChipsContainer) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as Chip } }

    /** Opens the tags sheet from the row's add button, once it lists the project's tags. */
    private fun tagsSheet(page: MyCreationVideoDetailFragment): TagsPickerBottomSheet {
        inTagsRow(page, R.id.addTagIv).performClick()
        var sheet: TagsPickerBottomSheet? = null
        TestApp.idleUntil { sheet = page.childFragmentManager.findFragmentByTag("TagsPickerBottomSheet") as? TagsPickerBottomSheet
            sheet?.isAdded == true && sheet?.view != null && sheet!!.viewModel.state.value.filteredTags.isNotEmpty() }
        return sheet!!
    }

    /** Opens the create sheet from the tags sheet's last row. */
    private fun createSheet(sheet: TagsPickerBottomSheet): CreateTagSheetFragment {
        tapRow(sheet, sheet.viewModel.state.value.filteredTags.lastIndex)
        var create: CreateTagSheetFragment? = null
        TestApp.idleUntil { create = sheet.childFragmentManager.fragments.filterIsInstance<CreateTagSheetFragment>().firstOrNull(); create?.view != null }
        return create!!
    }

    /** Makes the tag [name] through the sheet's create row; the sheet closes once the tag is made. */
    private fun makeTag(sheet: TagsPickerBottomSheet, name: String) {
        val create = createSheet(sheet)
        create.requireView().findViewById<EditText>(R.id.tagNameEt).setText(name)
        create.requireView().findViewById<View>(R.id.saveBtn).performClick()
        assertTrue(TestApp.idleUntil { !sheet.isAdded })
    }

    private fun tapRow(sheet: TagsPickerBottomSheet, row: Int, viewId: Int = 0) {
        val item = ProjectsScreens.rowOf(sheet.binding!!.tagsRv, row)
        (if (viewId == 0) item else item.findViewById<View>(viewId)).performClick()
    }

    @Test
    fun aStatusPickedFromTheStatusPillShowsOnTheRow() = onTheVideoPage { page ->
        inTagsRow(page, R.id.statusPillContainer).performClick()
        var status: StatusPickerFragment? = null
        TestApp.idleUntil { status = page.childFragmentManager.findFragmentByTag("StatusPickerBottomSheet") as? StatusPickerFragment; status?.view != null }
        val viewModel = ViewModelProvider(status!!)[TagsViewModel::class.java]
        assertTrue(TestApp.idleUntil { viewModel.uiState.value.items.any { it.tagId != null } })
        ProjectsScreens.rowOf(status!!.requireView().findViewById<RecyclerView>(R.id.statusRv),
            viewModel.uiState.value.items.indexOfFirst { it.status == CreationStatus.APPROVED }).performClick()
        assertTrue(TestApp.idleUntil { (inTagsRow(page, R.id.statusLabelTv) as TextView).text.toString() == "Approved" })
    }

    @Test
    fun aTagMadeFromTheAddButtonIsPutOnTheCreationAndItsChipTakesItOff() = onTheVideoPage { page ->
        makeTag(tagsSheet(page), "Seaside")
        assertTrue(TestApp.idleUntil { chipsOf(page).any { it.text.toString() == "Seaside" } })
        chipsOf(page).single { it.text.toString() == "Seaside" }.performCloseIconClick()
        assertTrue(TestApp.idleUntil { chipsOf(page).none { it.text.toString() == "Seaside" } })
        assertTrue(page.detailViewModel.uiState.value.userTags.none { it.name == "Seaside" })
    }

    /** Makes the tag [name], then opens its edit sheet from a new tags sheet. */
    private fun editSheetOfANewTag(page: MyCreationVideoDetailFragment, name: String): Pair<TagsPickerBottomSheet, EditTagSheetFragment> {
        makeTag(tagsSheet(page), name)
        val sheet = tagsSheet(page)
        tapRow(sheet, sheet.viewModel.state.value.filteredTags.indexOfFirst { (it as? TagCheckItemView)?.tag?.name == name }, R.id.editIv)
        var edit: EditTagSheetFragment? = null
        TestApp.idleUntil { edit = sheet.childFragmentManager.findFragmentByTag("EditTagBottomSheet") as? EditTagSheetFragment; edit?.view != null }
        return sheet to edit!!
    }

    @Test
    fun aTagIsDeletedFromItsEditSheetOnceConfirmed() = onTheVideoPage { page ->
        val (sheet, edit) = editSheetOfANewTag(page, "Seaside")
        edit.requireView().findViewById<View>(R.id.subtitleView).performClick()
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSecondary).performClick()
        assertTrue(TestApp.idleUntil { sheet.viewModel.state.value.filteredTags.none { it is TagCheckItemView } })
    }

    @Test
    fun aTagIsRenamedInItsEditSheet() = onTheVideoPage { page ->
        val (sheet, edit) = editSheetOfANewTag(page, "Seaside")
        edit.requireView().findViewById<EditText>(R.id.inputView).setText("Harbour")
        edit.requireView().findViewById<View>(R.id.buttonView).performClick()
        assertTrue(TestApp.idleUntil { sheet.viewModel.state.value.filteredTags.any { (it as? TagCheckItemView)?.tag?.name == "Harbour" } })
        assertTrue(sheet.viewModel.state.value.filteredTags.none { (it as? TagCheckItemView)?.tag?.name == "Seaside" })
    }

    @Test
    fun aBlankTagNameCannotBeSaved() = onTheVideoPage { page ->
        val sheet = tagsSheet(page)
        val create = createSheet(sheet)
        val name = create.requireView().findViewById<EditText>(R.id.tagNameEt)
        val save = create.requireView().findViewById<View>(R.id.saveBtn)
        name.setText("Sea")
        assertTrue(TestApp.idleUntil { save.isEnabled })
        name.setText("  ")
        assertTrue(TestApp.idleUntil { !save.isEnabled })
        save.performClick()
        assertFalse(ViewModelProvider(create)[CreateTagViewModel::class.java].state.value.isLoading)
        assertTrue(create.isAdded && sheet.viewModel.state.value.filteredTags.none { it is TagCheckItemView })
    }
}
