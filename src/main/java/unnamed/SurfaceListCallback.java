/*
 * One-argument callback that holds a list, with the id choosing how it is used. Id 0 copies a
 * member dialog state, putting this list into the copy. Any other id ignores its argument, calls
 * b() on every deferrable surface in the list and returns the Unit result.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public final class SurfaceListCallback implements OneArgFunction {
    public final byte id;
    public final List list;

    public SurfaceListCallback(List list, byte b) {
        this.id = b;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return MemberDialogModel.MemberDialogState.copy((MemberDialogModel.MemberDialogState) obj, null, null, null, false, ((MemberDialogModel.DialogError.InviteError) null).value, this.list, 7);
            default:
                // The throwable argument is cast but otherwise not used. Surfaces are handled in
                // list order, then the Unit result is returned.
                Throwable th = (Throwable) obj;
                for (DeferrableSurface surface : (List<DeferrableSurface>) this.list) {
                    surface.b();
                }
                return UnitResult.INSTANCE;
        }
    }
}
