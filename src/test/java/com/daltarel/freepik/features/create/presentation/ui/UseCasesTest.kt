package com.daltarel.freepik.features.create.presentation.ui

import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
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
import stubs.server.StubServer
import unnamed.UseCaseCategoryFragment
import unnamed.UseCaseCategorySection

/** The use-case screens of the Create tab, against the server's use-case catalogue. */
@RunWith(AppTestRunner::class)
class UseCasesTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    /** Opens the Photo category's page (beside Edit) for a signed-in user, once it lists its use cases. */
    private fun photoCategory(block: (ActivityScenario<UseCaseCategoryActivity>, UseCaseCategoryFragment) -> Unit) {
        TestApp.signIn(server)
        val photo = UseCaseCategorySection("photo", "Photo")
        val intent = Intent(ApplicationProvider.getApplicationContext(), UseCaseCategoryActivity::class.java)
            .putExtra("freepik:selected_category", photo)
            .putParcelableArrayListExtra("freepik:categories", arrayListOf(photo, UseCaseCategorySection("edit", "Edit")))
        ActivityScenario.launch<UseCaseCategoryActivity>(intent).use { scenario ->
            var page: UseCaseCategoryFragment? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> page = a.supportFragmentManager.fragments.filterIsInstance<UseCaseCategoryFragment>().firstOrNull { it.isResumed } }
                page?.viewModel?.uiState?.value?.items?.isNotEmpty() == true
            })
            block(scenario, page!!)
        }
    }

    @Test
    fun browsesTheUseCasesOfOneCategory() = photoCategory { _, page ->
        // The page shows the category's use cases valid for this app version, as cards.
        assertEquals(listOf("Product photo"), page.viewModel.uiState.value.items.map { it.title })
        val list = page.view!!.findViewById<RecyclerView>(R.id.useCasesRecyclerView)
        assertTrue(TestApp.idleUntil { list.adapter?.itemCount == 1 })
    }

    @Test
    fun searchingACategoryTitleListsThatCategorysUseCases() = photoCategory { scenario, page ->
        // Typing another category's title in the bar lists that category's use cases.
        scenario.onActivity { a -> a.findViewById<SearchView>(R.id.searchBar).setQuery("edit", false) }
        assertTrue(TestApp.idleUntil(30) { page.viewModel.uiState.value.items.any { it.title == "Remove background" } })
        assertTrue(page.viewModel.uiState.value.items.none { it.title == "Product photo" })
    }

    @Test
    fun aPartOfACategoryTitleListsThatCategorysUseCases() = photoCategory { scenario, page ->
        // The list follows the typing: "edi" already lists Edit's use cases.
        scenario.onActivity { a -> a.findViewById<SearchView>(R.id.searchBar).setQuery("edi", false) }
        assertTrue(TestApp.idleUntil(30) { page.viewModel.uiState.value.items.any { it.title == "Remove background" } })
    }
}
