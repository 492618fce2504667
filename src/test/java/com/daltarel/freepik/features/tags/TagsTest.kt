package com.daltarel.freepik.features.tags

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import androidx.recyclerview.widget.RecyclerView
import unnamed.CreateTagSheetFragment
import unnamed.CreationStatus
import unnamed.CreateTagViewModel
import unnamed.EditTagSheetFragment
import unnamed.SavedInProjectItem
import unnamed.TagCheckItemView
import unnamed.StatusPickerFragment
import unnamed.TagsPickerBottomSheet
import unnamed.TagsViewModel
import unnamed.UserTag

/** The tags and status sheets of a creation in a project: a tag made there, or a status picked, is put on the creation. */
@RunWith(AppTestRunner::class)
class TagsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    /** Shows the tags sheet on the creation's page with the arguments its opener gives (the creation's folder, id and tags). */
    private fun tagsSheet(page: CreationImageDetailFragment): TagsPickerBottomSheet {
        val creation = page.viewModel.creation!!
        val sheet = TagsPickerBottomSheet().apply {
            arguments = bundleOf("freepik:folder_reference" to creation.folderReference, "freepik:creation_id" to creation.id,
                "freepik:current_tags" to ArrayList<UserTag>())
        }
        sheet.show(page.childFragmentManager, "TagsPickerBottomSheet")
        TestApp.idleUntil { sheet.view != null && sheet.viewModel.state.value.filteredTags.isNotEmpty() }
        return sheet
    }

    /** Makes the tag [name] through the sheet's create row; the sheet closes once the tag is made. */
    private fun makeTag(sheet: TagsPickerBottomSheet, name: String) {
        tapRow(sheet, sheet.viewModel.state.value.filteredTags.lastIndex)
        var create: CreateTagSheetFragment? = null
        TestApp.idleUntil { create = sheet.childFragmentManager.fragments.filterIsInstance<CreateTagSheetFragment>().firstOrNull(); create?.view != null }
        create!!.requireView().findViewById<EditText>(R.id.tagNameEt).setText(name)
        create!!.requireView().findViewById<View>(R.id.saveBtn).performClick()
        assertTrue(TestApp.idleUntil { !sheet.isAdded })
    }

    private fun tapRow(sheet: TagsPickerBottomSheet, row: Int, viewId: Int = 0) {
        val item = ProjectsScreens.rowOf(sheet.binding!!.tagsRv, row)
        (if (viewId == 0) item else item.findViewById<View>(viewId)).performClick()
    }

    @Test
    fun aTagMadeFromTheTagsSheetIsPutOnTheCreation() {
        ProjectsScreens.creationPage("Holiday ideas") { page ->
            val sheet = tagsSheet(page)
            makeTag(sheet, "Seaside")
            assertTrue(sheet.viewModel.state.value.tagsChanged)
        }
        ProjectsScreens.creationPage("Holiday ideas") { page ->
            assertTrue(TestApp.idleUntil {
                page.viewModel.uiState.value.metadata.orEmpty().filterIsInstance<SavedInProjectItem>().any { row -> row.userTags.any { it.name == "Seaside" } }
            })
        }
    }

    /** Makes the tag [name], then opens its edit sheet from a new tags sheet. */
    private fun editSheetOfANewTag(page: CreationImageDetailFragment, name: String): Pair<TagsPickerBottomSheet, EditTagSheetFragment> {
        makeTag(tagsSheet(page), name)
        val sheet = tagsSheet(page)
        tapRow(sheet, sheet.viewModel.state.value.filteredTags.indexOfFirst { (it as? TagCheckItemView)?.tag?.name == name }, R.id.editIv)
        var edit: EditTagSheetFragment? = null
        TestApp.idleUntil { edit = sheet.childFragmentManager.findFragmentByTag("EditTagBottomSheet") as? EditTagSheetFragment; edit?.view != null }
        return sheet to edit!!
    }

    @Test
    fun aTagIsDeletedFromItsEditSheetOnceConfirmed() = ProjectsScreens.creationPage("Holiday ideas") { page ->
        val (sheet, edit) = editSheetOfANewTag(page, "Seaside")
        edit.requireView().findViewById<View>(R.id.subtitleView).performClick()
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSecondary).performClick()
        assertTrue(TestApp.idleUntil { sheet.viewModel.state.value.filteredTags.none { it is TagCheckItemView } })
    }

    @Test
    fun aTagIsRenamedInItsEditSheet() = ProjectsScreens.creationPage("Holiday ideas") { page ->
        val (sheet, edit) = editSheetOfANewTag(page, "Seaside")
        edit.requireView().findViewById<EditText>(R.id.inputView).setText("Harbour")
        edit.requireView().findViewById<View>(R.id.buttonView).performClick()
        assertTrue(TestApp.idleUntil { sheet.viewModel.state.value.filteredTags.any { (it as? TagCheckItemView)?.tag?.name == "Harbour" } })
        assertTrue(sheet.viewModel.state.value.filteredTags.none { (it as? TagCheckItemView)?.tag?.name == "Seaside" })
    }

    @Test
    fun aStatusPickedInTheStatusSheetIsPutOnTheCreation() {
        ProjectsScreens.creationPage("Holiday ideas") { page ->
            val creation = page.viewModel.creation!!
            val sheet = StatusPickerFragment().apply {
                arguments = bundleOf("freepik:folder_reference" to creation.folderReference, "freepik:creation_id" to creation.id,
                    "freepik:current_tags" to ArrayList<UserTag>())
            }
            sheet.show(page.childFragmentManager, "StatusPickerFragment")
            TestApp.idleUntil { sheet.view != null }
            val viewModel = ViewModelProvider(sheet)[TagsViewModel::class.java]
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.items.any { it.tagId != null } })
            ProjectsScreens.rowOf(sheet.requireView().findViewById<RecyclerView>(R.id.statusRv),
                viewModel.uiState.value.items.indexOfFirst { it.status == CreationStatus.APPROVED }).performClick()
            assertTrue(TestApp.idleUntil { !sheet.isAdded })
            assertTrue(viewModel.uiState.value.changed)
        }
        ProjectsScreens.creationPage("Holiday ideas") { page ->
            assertTrue(TestApp.idleUntil {
                page.viewModel.uiState.value.metadata.orEmpty().filterIsInstance<SavedInProjectItem>()
                    .any { row -> (listOfNotNull(row.summary.statusTag) + row.userTags).any { it.name == "Approved" } }
            })
        }
    }

    @Test
    fun aBlankTagNameCannotBeSaved() = ProjectsScreens.creationPage("Holiday ideas") { page ->
        val sheet = tagsSheet(page)
        tapRow(sheet, sheet.viewModel.state.value.filteredTags.lastIndex)
        var create: CreateTagSheetFragment? = null
        TestApp.idleUntil { create = sheet.childFragmentManager.fragments.filterIsInstance<CreateTagSheetFragment>().firstOrNull(); create?.view != null }
        val name = create!!.requireView().findViewById<EditText>(R.id.tagNameEt)
        val save = create!!.requireView().findViewById<View>(R.id.saveBtn)
        name.setText("Sea")
        assertTrue(TestApp.idleUntil { save.isEnabled })
        name.setText("  ")
        assertTrue(TestApp.idleUntil { !save.isEnabled })
        save.performClick()
        assertFalse(ViewModelProvider(create!!)[CreateTagViewModel::class.java].state.value.isLoading)
        assertTrue(create!!.isAdded && sheet.viewModel.state.value.filteredTags.none { it is TagCheckItemView })
    }
}
