package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * The last two annotated names and constant names differ: "pikaso_root" is WORKSPACE, "workspace"
 * is ROOT. Keep each pairing when renaming.
 */
enum class FolderTypeScheme {
    @ub7(name = "project") PROJECT,
    @ub7(name = "folder") FOLDER,
    @ub7(name = "project_default") PROJECT_DEFAULT,
    @ub7(name = "pikaso_root") WORKSPACE,
    @ub7(name = "workspace") ROOT
}
