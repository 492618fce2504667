package com.daltarel.freepik.features.collections.presentation.ui

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.StubServer
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity
import org.robolectric.Shadows.shadowOf
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity
import unnamed.CollectionDescriptionItem
import unnamed.CollectionsFragment
import unnamed.CollectionDetailFragment
import unnamed.CollectionResourceView
import unnamed.CollectionView
import unnamed.CollectionView2
import unnamed.CreateCollectionDialog
import unnamed.EditCollectionFragment
import unnamed.ResourceActionsBottomSheet
import unnamed.ResourceDetailFragment

/** The user's stock collections: created in the create dialog, then opened. */
@RunWith(AppTestRunner::class)
class CollectionsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    /** Shows the create dialog as the collections screen shows it, and fills its form. */
    private fun createDialog(name: String, description: String = "", public: Boolean = false): CreateCollectionDialog {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CreateCollectionDialog()
        dialog.show(host.supportFragmentManager, "CreateCollectionDialog")
        TestApp.idleUntil { dialog.binding != null }
        dialog.binding!!.collectionNameEt.setText(name)
        dialog.binding!!.collectionDescriptionEt.setText(description)
        dialog.binding!!.collectionPrivacySv.isChecked = public
        dialog.binding!!.createCollectionButtonTv.performClick()
        return dialog
    }

    /** Opens the collection as the app's navigator does and returns its title and the description row shown. */
    private fun openCollection(id: Int, name: String): Pair<String, String?> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CollectionDetailActivity::class.java)
            .putExtra("freepik:collectionId", id).putExtra("freepik:collectionName", name)
        ActivityScenario.launch<CollectionDetailActivity>(intent).use { scenario ->
            var shown: Pair<String, String?> = "" to null
            TestApp.idleUntil {
                scenario.onActivity {
                    val list = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    val rows = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty()
                    shown = it.findViewById<TextView>(R.id.customTitleTb).text.toString() to rows.filterIsInstance<CollectionDescriptionItem>().firstOrNull()?.description
                }
                shown.second != null
            }
            return shown
        }
    }

    private fun created(dialog: CreateCollectionDialog): CollectionView {
        assertTrue(TestApp.idleUntil { dialog.viewModel.uiState.value.newCollection != null && !dialog.isAdded })
        return dialog.viewModel.uiState.value.newCollection!!
    }

    @Test
    fun aCreatedCollectionOpensUnderItsNameWithItsDescription() {
        val collection = created(createDialog("Mountains", "High places"))
        assertEquals("Mountains" to "High places", openCollection(collection.id, collection.name))
    }

    @Test
    fun anEditedCollectionShowsItsNewDescription() {
        val collection = created(createDialog("Lakes", "Water"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val edit = EditCollectionFragment().apply {
            arguments = bundleOf("freepik:id" to collection.id, "freepik:name" to collection.name, "freepik:description" to "Water")
        }
        edit.show(host.supportFragmentManager, "EditCollectionFragment")
        TestApp.idleUntil { edit.binding != null }
        edit.binding!!.collectionDescriptionEt.setText("Still water")
        edit.binding!!.editCollectionButtonTv.performClick()
        assertTrue(TestApp.idleUntil { !edit.isAdded })
        assertEquals("Lakes" to "Still water", openCollection(collection.id, collection.name))
    }

    @Test
    fun aDeletedCollectionClosesItsPageAndIsGoneFromTheService() {
        val collection = created(createDialog("Old", "To go"))
        assertEquals("Old" to "To go", openCollection(collection.id, collection.name))
        val intent = Intent(ApplicationProvider.getApplicationContext(), CollectionDetailActivity::class.java)
            .putExtra("freepik:collectionId", collection.id).putExtra("freepik:collectionName", collection.name)
        ActivityScenario.launch<CollectionDetailActivity>(intent).use { scenario ->
            var page: CollectionDetailFragment? = null
            TestApp.idleUntil { scenario.onActivity { page = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment") as CollectionDetailFragment? }; page?.view != null }
            // What the delete confirmation's button calls.
            page!!.viewModel.deleteCollection()
            assertTrue(TestApp.idleUntil { var done = false; scenario.onActivity { done = it.isFinishing }; done })
        }
        val again = Intent(ApplicationProvider.getApplicationContext(), CollectionDetailActivity::class.java)
            .putExtra("freepik:collectionId", collection.id).putExtra("freepik:collectionName", collection.name)
        ActivityScenario.launch<CollectionDetailActivity>(again).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var empty = false
                scenario.onActivity { empty = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment")?.view?.findViewById<android.view.View>(R.id.emptyView)?.visibility == android.view.View.VISIBLE }
                empty
            })
        }
    }

    @Test
    fun sharingAPrivateCollectionOffersItsLink() {
        val collection = created(createDialog("Cabins", "Wood"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), CollectionDetailActivity::class.java)
            .putExtra("freepik:collectionId", collection.id).putExtra("freepik:collectionName", collection.name)
        ActivityScenario.launch<CollectionDetailActivity>(intent).use { scenario ->
            var page: CollectionDetailFragment? = null
            TestApp.idleUntil { scenario.onActivity { page = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment") as CollectionDetailFragment? }; page?.viewModel?.collection != null }
            // What the share menu's confirmation calls for a private collection.
            page!!.viewModel.makePublicAndShare(page!!.viewModel.collection!!)
            var chooser: Intent? = null
            TestApp.idleUntil { scenario.onActivity { chooser = org.robolectric.Shadows.shadowOf(it).nextStartedActivity }; chooser != null }
            val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("collections/${collection.id}"))
        }
    }

    @Test
    fun anotherUsersPublicCollectionOpensWithItsDescription() {
        TestApp.signIn(server, "cara@example.com", "cara-pass-1")
        val collection = created(createDialog("Boats", "On the pond", public = true))
        TestApp.signIn(server)
        // The intent of AppNavigator.openPublicCollection.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PublicCollectionActivity::class.java)
            .putExtra("com.daltarel.freepik.collectionId", collection.id).putExtra("com.daltarel.freepik.collectionName", collection.name)
        ActivityScenario.launch<PublicCollectionActivity>(intent).use { scenario ->
            var description: String? = null
            TestApp.idleUntil {
                scenario.onActivity {
                    val list = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    description = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<CollectionDescriptionItem>().firstOrNull()?.description
                }
                description != null
            }
            assertEquals("On the pond", description)
        }
    }

    @Test
    fun thePopularCollectionsListTheCuratedStockCollections() {
        // The intent of the explore screen's "see all" of its stock collections.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PopularsCollectionsActivity::class.java)
        ActivityScenario.launch<PopularsCollectionsActivity>(intent).use { scenario ->
            var list: RecyclerView? = null
            var rows = emptyList<CollectionView>()
            TestApp.idleUntil {
                scenario.onActivity { list = it.supportFragmentManager.findFragmentByTag("PopularsCollectionsFragment")?.view?.findViewById(R.id.recyclerView) }
                rows = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<CollectionView>()
                list?.findViewHolderForAdapterPosition(1) != null && rows.isNotEmpty()
            }
            assertEquals(listOf("People portraits", "Products", "Social media"), rows.take(3).map { it.name })
        }
    }

    @Test
    fun thePopularCollectionsStayListedWhenTheScreenTurnsAfterLoadingMore() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PopularsCollectionsActivity::class.java)
        ActivityScenario.launch<PopularsCollectionsActivity>(intent).use { scenario ->
            var page: unnamed.PopularCollectionsFragment? = null
            val state = {
                scenario.onActivity { page = it.supportFragmentManager.findFragmentByTag("PopularsCollectionsFragment") as unnamed.PopularCollectionsFragment? }
                page?.takeIf { it.view != null }?.let { androidx.lifecycle.ViewModelProvider(it)[unnamed.PageListViewModel::class.java].uiStateFlow.value }
            }
            assertTrue(TestApp.idleUntil { state()?.let { !it.skeleton && it.listAdapter.isNotEmpty() } == true })
            val shown = state()!!.listAdapter
            // The end of the list asks for the next page, which brings nothing new.
            page!!.loadMoreListener.refresh()
            assertTrue(TestApp.idleUntil { state()!!.listAdapter == shown })
            // Turned: the same list is loaded again from its first page.
            scenario.recreate()
            assertTrue(TestApp.idleUntil { state()?.skeleton == false })
            assertEquals(listOf("People portraits", "Products", "Social media"),
                state()!!.listAdapter.filterIsInstance<CollectionView>().take(3).map { it.name })
        }
    }

    @Test
    fun aBlankNameIsRefusedOnTheFormWithoutCreatingAnything() {
        val dialog = createDialog("  ")
        TestApp.idleUntil { dialog.binding!!.nameTextInputLayout.error != null }
        assertEquals(dialog.getString(R.string.create_collection_name_error), dialog.binding!!.nameTextInputLayout.error.toString())
        assertTrue(dialog.isAdded)
        assertEquals(null, dialog.viewModel.uiState.value.newCollection)
    }

    /** The views under [root], depth first. */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The stock resource page of [id], as the app's navigator opens it, once it has loaded. */
    private fun onResourcePage(id: Int, block: (ActivityScenario<ResourceDetailsActivity>, ResourceDetailFragment) -> Unit) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResourceDetailsActivity::class.java)
            .putExtra("freepik:resourceId", id).putExtra("freepik:originalScreenName", ResourceDetailsActivity::class.java.name)
        ActivityScenario.launch<ResourceDetailsActivity>(intent).use { scenario ->
            var page: ResourceDetailFragment? = null
            TestApp.idleUntil {
                scenario.onActivity { page = it.supportFragmentManager.fragments.filterIsInstance<ResourceDetailFragment>().firstOrNull() }
                page?.binding?.authorName?.text?.isNotEmpty() == true
            }
            block(scenario, page!!)
        }
    }

    /** The page's collect sheet, opened from its collect item, once it lists the user's collections. */
    private fun openCollectSheet(page: ResourceDetailFragment): ResourceActionsBottomSheet {
        shadowOf(page.requireActivity()).clickMenuItem(R.id.like_item)
        var sheet: ResourceActionsBottomSheet? = null
        TestApp.idleUntil {
            sheet = page.parentFragmentManager.fragments.filterIsInstance<ResourceActionsBottomSheet>().firstOrNull()
            sheet?.binding != null && sheet!!.viewModel.state.value.data != null
        }
        return sheet!!
    }

    private fun rows(sheet: ResourceActionsBottomSheet) = sheet.viewModel.state.value.data.orEmpty().filterIsInstance<CollectionView2>()

    /** Taps the sheet's row of the collection [name] (once the list shows it) and waits for the sheet to close. */
    private fun tapRow(sheet: ResourceActionsBottomSheet, name: String) {
        val list = sheet.binding!!.dataListRv
        var position = -1
        TestApp.idleUntil {
            position = (list.adapter as CompositeAdapter).currentList.indexOfFirst { it is CollectionView2 && it.name == name }
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        sheet.binding!!.dataListRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(TestApp.idleUntil { !sheet.isAdded })
    }

    @Test
    fun aResourceCollectedFromItsPageIsInTheCollectionItsMessageOpensAndCanLeaveIt() {
        onResourcePage(500) { scenario, page ->
            val sheet = openCollectSheet(page)
            assertTrue(rows(sheet).none { it.hasResourceInCollection })
            // A collection made from the sheet joins its list, without the resource.
            sheet.binding!!.createCollectionButtonTv.performClick()
            var dialog: CreateCollectionDialog? = null
            TestApp.idleUntil { dialog = sheet.parentFragmentManager.findFragmentByTag("CreateCollectionDialog") as CreateCollectionDialog?; dialog?.binding != null }
            dialog!!.binding!!.collectionNameEt.setText("Landscapes")
            dialog!!.binding!!.createCollectionButtonTv.performClick()
            assertTrue(TestApp.idleUntil { rows(sheet).any { it.name == "Landscapes" } })
            assertEquals(false, rows(sheet).first { it.name == "Landscapes" }.hasResourceInCollection)

            tapRow(sheet, "Landscapes")
            var action: Button? = null
            TestApp.idleUntil {
                action = views(page.binding!!.coordinator).filterIsInstance<Button>().firstOrNull { it.text.toString() == page.getString(R.string.collect_action_view) }
                action != null
            }
            val texts = views(page.binding!!.coordinator).filterIsInstance<TextView>().map { it.text.toString() }
            assertTrue(texts.toString(), "Saved in Landscapes" in texts)
            var icon: Int = 0
            scenario.onActivity { icon = shadowOf(shadowOf(it).optionsMenu.findItem(R.id.like_item).icon).createdFromResId }
            assertEquals(R.drawable.ic_stock_collections_filled, icon)

            // The message's action opens the collection, which holds the resource.
            action!!.performClick()
            val opened = shadowOf(page.requireActivity()).nextStartedActivity
            assertEquals(CollectionDetailActivity::class.java.name, opened.component!!.className)
            ActivityScenario.launch<CollectionDetailActivity>(opened).use { detail ->
                var ids = emptyList<Int>()
                TestApp.idleUntil {
                    detail.onActivity {
                        val list = it.supportFragmentManager.findFragmentByTag("CollectionDetailFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                        ids = (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<CollectionResourceView>().map { r -> r.id }
                    }
                    ids.isNotEmpty()
                }
                assertEquals(listOf(500), ids)
            }

            // Tapped again, the ticked collection lets the resource go.
            val again = openCollectSheet(page)
            assertEquals(true, rows(again).first { it.name == "Landscapes" }.hasResourceInCollection)
            tapRow(again, "Landscapes")
            assertTrue(rows(openCollectSheet(page)).none { it.hasResourceInCollection })
        }

        // The profile's Collections row lists the user's collections, where its bar's create action makes a new one.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ProfileActivity::class.java)).setup().get()
        var menu: RecyclerView? = null
        TestApp.idleUntil {
            menu = profile.supportFragmentManager.findFragmentByTag("ProfileFragment")?.view?.findViewById(R.id.recyclerView)
            (menu?.adapter as? CompositeAdapter)?.currentList.orEmpty().any { it is MenuOptionView && it.id == MenuOptions.COLLECTIONS }
        }
        val row = (menu!!.adapter as CompositeAdapter).currentList.indexOfFirst { it is MenuOptionView && it.id == MenuOptions.COLLECTIONS }
        menu!!.scrollToPosition(row)
        TestApp.idleUntil { menu!!.findViewHolderForAdapterPosition(row) != null }
        menu!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        var screen: CollectionsFragment? = null
        val names = { screen?.collectionsViewModel?.uiState?.value?.items.orEmpty().filterIsInstance<CollectionView>().map { it.name } }
        TestApp.idleUntil {
            screen = profile.supportFragmentManager.findFragmentByTag("CollectionsLoginBridgeFragment")?.childFragmentManager?.findFragmentByTag("CollectionsFragment") as CollectionsFragment?
            screen?.binding?.dataListRv?.findViewHolderForAdapterPosition(0) != null && "Landscapes" in names()
        }
        // The create action stands in the screen's bar: a tap on it opens the create dialog.
        var create: View? = null
        assertTrue(TestApp.idleUntil { create = profile.findViewById(R.id.action_add_collection); create?.isShown == true })
        create!!.performClick()
        var dialog: CreateCollectionDialog? = null
        TestApp.idleUntil { dialog = screen!!.parentFragmentManager.findFragmentByTag("CreateCollectionDialog") as CreateCollectionDialog?; dialog?.binding != null }
        dialog!!.binding!!.collectionNameEt.setText("Rivers")
        dialog!!.binding!!.createCollectionButtonTv.performClick()
        assertTrue(TestApp.idleUntil { names().firstOrNull() == "Rivers" })
        assertTrue("Landscapes" in names())
    }

    @Test
    fun aCollectionWithAnEmptyNameIsRefusedFromTheCollectSheet() {
        onResourcePage(501) { _, page ->
            val sheet = openCollectSheet(page)
            val before = rows(sheet).size
            sheet.binding!!.createCollectionButtonTv.performClick()
            var dialog: CreateCollectionDialog? = null
            TestApp.idleUntil { dialog = sheet.parentFragmentManager.findFragmentByTag("CreateCollectionDialog") as CreateCollectionDialog?; dialog?.binding != null }
            dialog!!.binding!!.createCollectionButtonTv.performClick()
            TestApp.idleUntil { dialog!!.binding!!.nameTextInputLayout.error != null }
            assertEquals(dialog!!.getString(R.string.create_collection_name_error), dialog!!.binding!!.nameTextInputLayout.error.toString())
            assertTrue(dialog!!.isAdded)
            assertEquals(null, dialog!!.viewModel.uiState.value.newCollection)
            assertEquals(before, rows(sheet).size)
        }
    }
}
