/*
 * Callback contract that binds a FolderContentActivity to whatever implements it.
 */
package unnamed;

import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;

public interface FolderContentBinder {
    void bind(FolderContentActivity folderContentActivity);
}
