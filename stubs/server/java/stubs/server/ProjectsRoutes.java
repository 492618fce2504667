// Local stand-in for the main AI service's bulk project moves, used by tests and the start command:
// creations moved into one of the user's folders (projects/bulk/folders/{reference}/move-to).
package stubs.server;

import java.util.List;
import stubs.server.StubServer.Reply;

final class ProjectsRoutes {
    private ProjectsRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        // The files (creation ids) and folders named in the body go into the folder of the path.
        s.on("PUT", m + "projects/bulk/folders/{reference}/move-to", r -> {
            Store.User u = r.user();
            Store.Folder to = MainRoutes.ownFolder(st, u, r.params.get("reference"));
            Object ids = r.body().get("files_external_ids"), refs = r.body().get("folders");
            if (ids instanceof List<?> l) for (Object id : l) MainRoutes.ownCreation(st, u, String.valueOf(((Number) id).longValue()), false).folderRef = to.reference;
            if (refs instanceof List<?> l) for (Object ref : l) {
                Store.Folder f = MainRoutes.ownFolder(st, u, String.valueOf(ref));
                if (!f.reference.equals(to.reference)) f.parentRef = to.reference;
            }
            return new Reply(204, null, null);
        });
    }
}
