package unnamed

import android.content.Intent
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment

/** Kind 0 builds the home's adapter: the navigation rows (a tap goes to ProjectsHomeCallback kind 1), then the folders; a tapped folder opens its content through the content launcher. */
class ProjectsHomeAdapterProvider(private val fragment: ProjectsHomeFragment, private val kind: Int) :
    () -> CompositeAdapter {

    override fun invoke(): CompositeAdapter = CompositeAdapter.Builder()
        .add(CategoryAdapter(ProjectsHomeCallback(fragment, 1)))
        .add(FolderDelegate { folder ->
            // Named by class name: the folder screen is built apart from the home.
            val intent = Intent().setClassName(fragment.requireContext(), FOLDER_CONTENT_ACTIVITY)
            intent.putExtra("freepik:folder", folder)
            fragment.contentResultLauncher.launch(intent)
        })
        .build()

    companion object {
        const val FOLDER_CONTENT_ACTIVITY =
            "com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity"
    }
}
