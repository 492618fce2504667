// Local stand-in for the app's remote services, used by tests and the start command: the main service's
// favourites, kept as the user's "heart" reaction on a creation inside a project (projects/reactions).
// POST takes {folder_reference, creation_id}, DELETE the same as query values; the project must be the
// caller's and hold the creation (else 404).
package stubs.server;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class ReactionRoutes {
    private ReactionRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;

        s.on("POST", m + "projects/reactions", r -> {
            Object id = r.body().get("creation_id");
            hearted(st, r, r.required("folder_reference"), id == null ? null : String.valueOf(((Number) id).longValue()))
                    .hearts.add(r.user().id);
            return new Reply(204, null, null);
        });

        s.on("DELETE", m + "projects/reactions", r -> {
            hearted(st, r, r.q("folder_reference"), r.q("creation_id")).hearts.remove(r.user().id);
            return new Reply(204, null, null);
        });
    }

    /** The creation [creationId] inside the caller's project [reference]. */
    private static Store.Creation hearted(Store st, Req r, String reference, String creationId) {
        Store.Folder f = MainRoutes.ownFolder(st, r.user(), reference == null ? "" : reference);
        Store.Creation c = creationId == null ? null : MainRoutes.ownCreation(st, r.user(), creationId, false);
        if (c == null || !f.reference.equals(c.folderRef)) throw new Fail(404, "not_found", "Creation not found in this project");
        return c;
    }
}
