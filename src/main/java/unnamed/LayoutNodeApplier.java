/*
 * Multi-purpose holder whose three Object slots take meanings set by kind, which each constructor
 * picks. Built from a LayoutNode root (kind 4), it walks a layout tree: second holds a stack of
 * parent nodes and third is the current node. down pushes, up pops, and insertTopDown, move,
 * remove and reuse act on the current node. Kind 1 prints a deep-link request in toString, get
 * assembles a TaskBundle from two suppliers and a context holder, and kinds 2 and 3 only store
 * views or navigation objects.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class LayoutNodeApplier implements ViewBindingHolder, NodeOperations, TaskSupplier {

    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Not final because kind 4 moves it as the current-node cursor.
     */
    public Object third;

    public LayoutNodeApplier(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public LayoutNodeApplier(Context context, AppNavigator navigator, FragmentManager manager) {
        this.kind = (byte) 3;
        this.first = context;
        this.second = navigator;
        this.third = manager;
    }

    /**
     * Drops all pushed parents and makes the root current again before calling v0 on it.
     */
    public void clear2() {
        ((ArrayList) this.second).clear();
        this.third = this.first;
        ((LayoutNode) this.first).v0();
    }

    @Override
    public Object getNode() {
        return this.third;
    }

    @Override
    public void insertBottomUp(int index, Object inst) {
    }

    @Override
    public void insertTopDown(int index, Object inst) {
        ((LayoutNode) this.third).Y(index, (LayoutNode) inst);
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) this.third).o0(from, to, count);
    }

    /**
     * Only the root's n is consulted, and the C call is skipped when n is null.
     */
    @Override
    public void onEndChanges() {
        Owner owner = ((LayoutNode) this.first).n;
        if (owner != null) {
            owner.C();
        }
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) this.third).w0(index, count);
    }

    /**
     * Must be paired with up: the current node is pushed onto the stack, then node becomes
     * current.
     */
    @Override
    public void down(Object node) {
        ((ArrayList) this.second).add(this.third);
        this.third = node;
    }

    @Override
    public void reuse() {
        ((LayoutNode) this.third).k();
    }

    @Override
    public void up() {
        // Restores the most recently pushed parent. Calling it with an empty stack makes
        // remove(-1) throw IndexOutOfBoundsException.
        ArrayList stack = (ArrayList) this.second;
        this.third = stack.remove(stack.size() - 1);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Slot order for kind 1 is uri, action, mimetype. Null parts are left out, so a
                // uri alone prints as "NavDeepLinkRequest{ uri=... }".
                String str = (String) this.third;
                String str2 = (String) this.second;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("NavDeepLinkRequest");
                sb2.append("{");
                Uri uri = (Uri) this.first;
                if (uri != null) {
                    sb2.append(" uri=");
                    sb2.append(String.valueOf(uri));
                }
                if (str2 != null) {
                    sb2.append(" action=");
                    sb2.append(str2);
                }
                if (str != null) {
                    sb2.append(" mimetype=");
                    sb2.append(str);
                }
                sb2.append(" }");
                String string = sb2.toString();
                return string;
            default:
                // Every kind other than 1 prints Object's default form.
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Needs first and second to be TaskSupplier and third a HeaderBinding, and any other
        // instance fails with ClassCastException.
        Object construct = ((TaskSupplier) this.first).get();
        TaskResultHolder result = (TaskResultHolder) ((TaskSupplier) this.second).get();
        Context applicationContext = ((ContextModule) ((HeaderBinding) this.third).contextHolder).context;
        return new TaskBundle((TaskFactoryResult) construct, result, applicationContext);
    }

    /**
     * Kind 2 stores the list, view and progress bar.
     */
    public LayoutNodeApplier(ConstraintLayout layout, RecyclerView recyclerView, View view, ProgressBar progressBar) {
        this.kind = (byte) 2;
        this.first = recyclerView;
        this.second = view;
        this.third = progressBar;
    }

    /**
     * The root is both the fixed root in first and the starting current node in third, and second
     * starts as an empty parent stack.
     */
    public LayoutNodeApplier(LayoutNode root) {
        this.kind = (byte) 4;
        this.first = root;
        this.second = new ArrayList<>();
        this.third = root;
    }
}
