/*
 * Implements a one-argument callback whose body is picked by caseId on each invoke call, with
 * receiver and captured as the two values fixed at construction. Each case casts receiver,
 * captured and the argument to the types it expects, so a wrong pairing fails with
 * ClassCastException only when invoke runs. The cases cover database writes through entity
 * adapters, fragment and view model updates, coroutine-style completion handling, layout placement
 * and drawing steps. Any throwable raised inside a case is rethrown unchanged through sneakyThrow.
 * Most cases return Unit, while some return a created object, a Boolean or an adapter result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Several one-argument lambdas merged into one class; {@code caseId} selects the body.
 */
public final class LambdaDispatcher implements mg5 {
    /**
     * Cases 0 to 28 are handled explicitly; any other value runs the default branch, which treats
     * receiver as br2 and captured as jj8.
     */
    public final byte caseId;
    /**
     * Its type depends on caseId; in cases 7 and 16 it holds the set or string that the other
     * cases keep in captured.
     */
    public final Object receiver;
    public final Object captured;

    /**
     * The argument order is receiver, captured, caseId, which differs from the order the fields
     * are declared in.
     */
    public LambdaDispatcher(Object receiver, Object captured, byte caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Every case runs inside this try, so checked and unchecked throwables alike leave through
        // sneakyThrow without being wrapped.
        try {
            switch (caseId) {
                case 0: {
                    final pi8 r = (pi8) receiver;
                    final iu9.a i = (iu9.a) captured;
                    final Throwable p_throwable = (Throwable) p1;
                    // The Throwable argument is ignored; r.c(i) runs whether it is null or not.
                    r.c(i);
                    return Unit.INSTANCE;
                }
                case 1: {
                    final mg5 r = (mg5) receiver;
                    final Adjustment i = (Adjustment) captured;
                    final float value = (Float) p1;
                    // Each float is wrapped, together with the captured Adjustment, into a
                    // ValueChanged event and forwarded to the receiver callback.
                    r.invoke(new EditorControls.Event.ValueChanged(i, value));
                    return Unit.INSTANCE;
                }
                case 2: {
                    final BulkInsertDao r = (BulkInsertDao) receiver;
                    final List p_list = (List) captured;
                    final ewa db = (ewa) p1;
                    // getClass serves as a null check and throws NullPointerException when no
                    // database handle is passed.
                    db.getClass();
                    // The captured list is written through the DAO's entity adapter, using the
                    // database handle supplied by the caller.
                    r.entityAdapter.p1(db, p_list);
                    return Unit.INSTANCE;
                }
                case 3: {
                    final mg5 r = (mg5) receiver;
                    final pt i = (pt) captured;
                    final Context context = (Context) p1;
                    final SurfaceView surfaceView = new SurfaceView(context);
                    // The receiver is called with i before i is registered as a callback on the
                    // new view's holder, and that new view is what this case returns.
                    r.invoke(i);
                    surfaceView.getHolder().addCallback(i);
                    return surfaceView;
                }
                case 4: {
                    final on9 r = (on9) receiver;
                    final yn9 i = (yn9) captured;
                    final ir3 scope = (ir3) p1;
                    // The position provider is set before r.h() runs, and a fresh lw is returned.
                    r.setPositionProvider(i);
                    r.h();
                    return new lw((byte) 0);
                }
                case 5: {
                    final j1e r = (j1e) receiver;
                    final LayoutNode i = (LayoutNode) captured;
                    final zi9.a place = (zi9.a) p1;
                    // The placement argument is not read here; only the receiver and the captured
                    // node are passed on to az.a.
                    az.a(r, i);
                    return Unit.INSTANCE;
                }
                case 6: {
                    final xj3 r = (xj3) receiver;
                    final wf2 i = (wf2) captured;
                    final Throwable p_throwable = (Throwable) p1;
                    r.getClass();
                    i.getClass();
                    // Three outcomes are possible: a null throwable completes i with r.n(), a
                    // CancellationException goes to i.k, and any other throwable goes to i.t0.
                    if (p_throwable != null) {
                        if (p_throwable instanceof CancellationException) {
                            i.k((CancellationException) p_throwable);
                        } else {
                            i.t0(p_throwable);
                        }
                    } else {
                        i.z0(r.n());
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    final Set i = (Set) receiver;
                    final h23 r = (h23) captured;
                    final Map.Entry entry = (Map.Entry) p1;
                    // The entry, its key and its value are each null-checked before the key is
                    // cast to String and the value to db7.
                    entry.getClass();
                    final Object rawKey = entry.getKey();
                    rawKey.getClass();
                    final String key = (String) rawKey;
                    final Object value = entry.getValue();
                    value.getClass();
                    final db7 w = (db7) value;
                    // Entries whose key is no longer in the set are cancelled and removed
                    if (!i.contains(key)) {
                        w.k(null);
                        r.f(key);
                        return Boolean.TRUE;
                    }
                    // FALSE means the key is still in the set and the entry is kept; TRUE is
                    // returned only after w.k(null) and r.f(key) have run.
                    return Boolean.FALSE;
                }
                case 8: {
                    final StoredItemDao r = (StoredItemDao) receiver;
                    final StoredItemEntity i = (StoredItemEntity) captured;
                    final ewa db2 = (ewa) p1;
                    db2.getClass();
                    // Mirrors case 2 but writes a single StoredItemEntity through q1.
                    r.entityAdapter.q1(db2, i);
                    return Unit.INSTANCE;
                }
                case 9: {
                    final ChatImageFragment r = (ChatImageFragment) receiver;
                    final Event event = (Event) captured;
                    final ImageMetadata metadata = (ImageMetadata) p1;
                    // The selected metadata is paired with the captured event and sent to the
                    // fragment's view model as an ImageSelected action.
                    r.getViewModel().onAction(new ChatImageViewModel.Action.ImageSelected(event, metadata));
                    return Unit.INSTANCE;
                }
                case 10: {
                    final gf4 r = (gf4) receiver;
                    final ff4 i = (ff4) captured;
                    final Throwable p_throwable = (Throwable) p1;
                    // Like case 0, the throwable is ignored and only r.c.c(i) is called.
                    r.c.c(i);
                    return Unit.INSTANCE;
                }
                case 11: {
                    final SearchFiltersDao r = (SearchFiltersDao) receiver;
                    final SearchFiltersEntity i = (SearchFiltersEntity) captured;
                    final ewa db3 = (ewa) p1;
                    db3.getClass();
                    // Unlike the list insert in case 2, this returns the adapter's result instead
                    // of Unit.
                    return r.entityAdapter.r1(db3, i);
                }
                case 12: {
                    final qw4 r = (qw4) receiver;
                    final sw4 i = (tw4) captured;
                    final zi9 measured = (zi9) p1;
                    // Width and height both stay 0 when no measured value is passed, so a null
                    // argument leads to s57.a(0, 0).
                    int width = 0;
                    final int height;
                    if (measured != null) {
                        width = i.c(measured);
                        height = i.b(measured);
                    } else {
                        height = 0;
                    }
                    // Packs width and height into a single size value
                    final long packed = s57.a(width, height);
                    new s57(packed);
                    r.getClass();
                    return Unit.INSTANCE;
                }
                case 13: {
                    final pi8 r = (pi8) receiver;
                    final s67 i = (s67) captured;
                    final Throwable p_throwable = (Throwable) p1;
                    // Same shape as case 0, but the captured value is an s67.
                    r.c(i);
                    return Unit.INSTANCE;
                }
                case 14: {
                    final ImageInputFragment r = (ImageInputFragment) receiver;
                    final String i = (String) captured;
                    final ImageMetadata metadata = (ImageMetadata) p1;
                    // The captured string, rather than an event as in case 9, is sent with the
                    // metadata in the ImageSelected action.
                    r.getViewModel().onAction(new ImageInputViewModel.Action.ImageSelected(i, metadata));
                    return Unit.INSTANCE;
                }
                case 15: {
                    final UseCaseFormFragment r = (UseCaseFormFragment) receiver;
                    final Number p_int = (Integer) p1;
                    final boolean creditsHidden = r.creditsHidden;
                    final UseCaseFormBinding binding = r.binding;
                    // When credits are hidden, the text is hidden whatever value arrives,
                    // including null.
                    if (creditsHidden) {
                        binding.getClass();
                        ((TextView) binding.creditsText).setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                    if (p_int != null) {
                        final int intValue = p_int.intValue();
                        binding.getClass();
                        final TextView creditsText = (TextView) binding.creditsText;
                        // Zero or negative counts hide the text; a count of 5 shows the text and
                        // formats the credits-cost string with 5.
                        if (intValue <= 0) {
                            creditsText.setVisibility(View.GONE);
                        } else {
                            creditsText.setVisibility(View.VISIBLE);
                            creditsText.setText(r.getString(com.daltarel.freepik.R.string.form_use_case_credits_cost,
                                    Integer.valueOf(intValue)));
                        }
                    } else {
                        binding.getClass();
                        ((TextView) binding.creditsText).setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    final String i = (String) receiver;
                    final MediaSelectionHandler r = (MediaSelectionHandler) captured;
                    final Uri p_second = (Uri) p1;
                    p_second.getClass();
                    final ImageMetadata imageMetadata = new ImageMetadata(p_second, p_second, null, i, null, null, null, 0, 0, null,
                            false, null, 4084, null);
                    final MediaPickerViewModel r2 = r.viewModel;
                    // The current selection is always cleared first, so each pick starts from an
                    // empty selection.
                    r2.onAction(MediaPickerViewModel.Action.ClearSelection.INSTANCE);
                    final int selectionMode = r2.getSelectionMode();
                    final d8a state = r2.state;
                    // In selection mode 1 with no selection in progress, the single image goes
                    // straight to onImagesSelected as a one-element collection; otherwise
                    // selection is started if needed and the image is added.
                    if (selectionMode == 1 && !((MediaPickerViewModel.State) state.a.getValue()).selecting) {
                        r.onImagesSelected.invoke(cg0.p(imageMetadata));
                    } else {
                        if (!((MediaPickerViewModel.State) state.a.getValue()).selecting) {
                            r2.onAction(MediaPickerViewModel.Action.StartSelection.INSTANCE);
                        }
                        r2.onAction(new MediaPickerViewModel.Action.AddImage(imageMetadata));
                        if (i != null) {
                            // Only when k7c.r returns a number for the string is its long value
                            // sent as SetImageId to the pager's video generator fragments.
                            final Number r3 = k7c.r(i);
                            if (r3 != null) {
                                final long longValue = r3.longValue();
                                final FrameStateHolder r4 = r.host.pagerAdapter;
                                if (r4 == null) {
                                    // A null pagerAdapter makes l87.g run with the property name,
                                    // and the following throw null raises NullPointerException if
                                    // l87.g returns.
                                    l87.g("pagerAdapter");
                                    throw null;
                                }
                                for (Fragment next : (Collection<Fragment>) r4.fragments.values()) {
                                    if (next instanceof com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment) {
                                        ((com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment) next)
                                                .getViewModel()
                                                .onAction(new com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel.Action.SetImageId(longValue));
                                        // A fragment matching the first type skips the
                                        // form-fragment check, so each fragment gets at most one
                                        // SetImageId action.
                                        continue;
                                    }
                                    if (next instanceof com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormFragment) {
                                        ((com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormFragment) next)
                                                .getViewModel()
                                                .onAction(new com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormViewModel.Action.SetImageId(longValue));
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    final com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormFragment r = (com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormFragment) receiver;
                    final Result2 i = (Result2) captured;
                    // Unboxing throws NullPointerException on a null argument; only true sets the
                    // captured result's id as the image.
                    if ((Boolean) p1) {
                        r.getViewModel().onAction(new com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFormViewModel.Action.SetImageId(i.id));
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    final ImagePreviewFragment r = (ImagePreviewFragment) receiver;
                    final Event i = (Event) captured;
                    final List p_list = (List) p1;
                    final ImageMetadata first;
                    final Uri preview;
                    // preview stays null when the list is null, when v52.f0 yields null for it, or
                    // when that first item has no preview.
                    if (p_list != null && (first = (ImageMetadata) v52.f0(p_list)) != null) {
                        preview = first.getPreview();
                    } else {
                        preview = null;
                    }
                    if (preview != null) {
                        // The first item is fetched again here and its preview sent with the
                        // captured event as PreviewSelected.
                        final ImageMetadata imageMetadata2 = (ImageMetadata) v52.f0(p_list);
                        final Uri imageUri = (imageMetadata2 != null) ? imageMetadata2.getPreview() : null;
                        r.getViewModel().onAction(new ImagePreviewViewModel.Action.PreviewSelected(i, imageUri));
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    final go7 r = (go7) receiver;
                    final ir3 scope = (ir3) p1;
                    // r.c.i(captured) runs before the fo7 holding r and captured is created and
                    // returned.
                    r.c.i(captured);
                    return new fo7(r, captured);
                }
                case 20: {
                    final SavedEntryDao r = (SavedEntryDao) receiver;
                    final SavedEntryEntity i = (SavedEntryEntity) captured;
                    final ewa db4 = (ewa) p1;
                    db4.getClass();
                    // Same shape as case 11, returning the adapter's r1 result for a
                    // SavedEntryEntity.
                    return r.entityAdapter.r1(db4, i);
                }
                case 21: {
                    final job r = (job) receiver;
                    final nz i = (nz) captured;
                    final ev5 drawer = (ev5) p1;
                    final float offset = r.d.j.getFloatValue();
                    // The low 32 bits of drawer.c() are reinterpreted as a float and used as the
                    // measured height.
                    final float measuredHeight = Float.intBitsToFloat((int) (drawer.c() & 0xFFFFFFFFL));
                    // A NaN or zero height skips all updates, which also keeps the division below
                    // from dividing by zero.
                    if (!Float.isNaN(offset) && !Float.isNaN(measuredHeight) && measuredHeight != 0.0f) {
                        final float progress = ((Number) i.d()).floatValue();
                        drawer.k(fb8.d(drawer, progress));
                        drawer.s(fb8.e(drawer, progress));
                        // The height grows by the offset; for example, offset 50 and height 200
                        // give (50 + 200) / 200 = 1.25.
                        final float scale = (offset + measuredHeight) / measuredHeight;
                        drawer.k0(zhc.b(0.5f, scale));
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    final job r = (job) receiver;
                    final kg5 i = (kg5) captured;
                    final Throwable p_throwable = (Throwable) p1;
                    // The throwable is ignored; i runs only when r.d() returns false.
                    if (!r.d()) {
                        i.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    final OriginalEpisodeDetailView r = (OriginalEpisodeDetailView) receiver;
                    final mg5 i = (mg5) captured;
                    final xn7 scope = (xn7) p1;
                    scope.getClass();
                    final ArrayList p_list = r.items;
                    final wg8 keySelector = new wg8((byte) 18);
                    final int size = p_list.size();
                    final vq2 keyFactory = new vq2(keySelector, p_list, (byte) 1);
                    final hh7 contentTypeFactory = new hh7(p_list, (byte) 1);
                    final e59 itemContent = new e59(p_list, i);
                    // Registers one entry per element of r.items, with key, content-type and item
                    // factories built over that same list and the captured callback.
                    scope.a(size, keyFactory, contentTypeFactory, new ph2(802480018, itemContent, true));
                    return Unit.INSTANCE;
                }
                case 24: {
                    final Function2 r = (Function2) receiver;
                    final com.daltarel.freepik.features.originals.presentation.ui.OriginalsList.Item i = (com.daltarel.freepik.features.originals.presentation.ui.OriginalsList.Item) captured;
                    final Long p_long = (Long) p1;
                    // Unboxing throws NullPointerException on null before the item's id and the
                    // long are passed to the two-argument callback.
                    p_long.longValue();
                    r.invoke(i.id, p_long);
                    return Unit.INSTANCE;
                }
                case 25: {
                    final z1c r = (nj8) receiver;
                    final ArrayList i = (ArrayList) captured;
                    final zi9.a placement = (zi9.a) p1;
                    final g20 j = new g20(i, (byte) 3);
                    // placement.a is true only while j runs over the captured list, and it is
                    // reset to false before the receiver's value is read.
                    placement.a = true;
                    j.invoke(placement);
                    placement.a = false;
                    r.getValue();
                    return Unit.INSTANCE;
                }
                case 26: {
                    final ListExporter r = (ListExporter) receiver;
                    final List p_list = (List) captured;
                    final OutputStream p_second2 = (OutputStream) p1;
                    // A null stream fails here before any serializer or writer is created.
                    p_second2.getClass();
                    final pr9 serializer = r.serializerProvider.b();
                    final Charset charset = vv1.b;
                    final OutputStreamWriter streamWriter = new OutputStreamWriter(p_second2, charset);
                    // Chars pass through an 8192-char buffer, encoded with the charset vv1.b,
                    // before reaching the stream.
                    final Writer writer = new BufferedWriter(streamWriter, 8192);
                    serializer.a.l(p_list, new ListTypeToken().b, writer);
                    // Flushing pushes the buffered chars into the stream; the stream itself is
                    // left open for whoever supplied it.
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 27: {
                    final ProjectsHomeFragment r = (ProjectsHomeFragment) receiver;
                    final Fragment dialog = (CreateFolderDialog) captured;
                    ((FolderCreatedResult) p1).getClass();
                    final ProjectsHomeBinding binding = r.binding;
                    binding.getClass();
                    final CoordinatorLayout root = (CoordinatorLayout) binding.root;
                    root.getClass();
                    // The message text is read through the captured dialog, and the result object
                    // is only null-checked.
                    final String message = dialog.getString(com.daltarel.freepik.R.string.folder_created_success);
                    message.getClass();
                    // The snackbar is shown before the view model is asked to reload folders.
                    Snackbars.show(root, message, null, null, null, 30);
                    r.getViewModel()
                            .onAction(com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel.Action.ReloadFolders.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 28: {
                    final z1c i = (z1c) receiver;
                    final z1c size = (z1c) captured;
                    final zx3 o = (zx3) p1;
                    final float a2 = o.a1(2.0f);
                    final long a3 = ((e72) i.getValue()).a;
                    final float a4 = o.a1(ds.X / 2.0f);
                    final float f2 = a2 / 2.0f;
                    // f3 is a4 less half of a2; for example, a2 = 2 and a4 = 12 give f3 = 11.
                    final float f3 = a4 - f2;
                    final o7c t = new o7c(a2, 0.0f, 0, 0, null, 30);
                    zx3.d0(o, a3, f3, 0L, t, 108);
                    // The second draw happens only when uv3.a rates the size value above 0, and it
                    // uses the same half-width offset for its radius.
                    if (uv3.a(((uv3) size.getValue()).a, 0.0f) > 0) {
                        final long a5 = ((e72) i.getValue()).a;
                        final float a6 = o.a1(((uv3) size.getValue()).a);
                        final float f4 = a6 - f2;
                        zx3.d0(o, a5, f4, 0L, gp4.a, 108);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    final br2 r = (br2) receiver;
                    final jj8 i = (jj8) captured;
                    // r.t(p1) always runs, and i.a(p1) runs after it only when a jj8 was captured.
                    r.t(p1);
                    if (i != null) {
                        i.a(p1);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so t is thrown as it is, and the RuntimeException
     * return type lets callers write throw sneakyThrow(t) even though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
