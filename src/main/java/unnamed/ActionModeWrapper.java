/*
 * Adapts an action-mode API onto an ActionBarContextView. Title, subtitle and custom-view calls go
 * to the toolbar, while menu clicks, menu invalidation and finishing are forwarded to the
 * callback. The wrapper also listens to its own menu, so menu events reach the callback through
 * it. Once c() has run, the finished flag turns any later finish calls into no-ops.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends k4 implements androidx.appcompat.view.menu.f.a {
    public Context context;
    public yz.d callback;
    public ActionBarContextView toolbar;
    /**
     * Held weakly so this wrapper does not keep the view alive, which means d() can return null
     * once the view is collected.
     */
    public WeakReference<View> customViewRef;
    public androidx.appcompat.view.menu.f menu;

    public boolean finished;

    @Override // androidx.appcompat.view.menu.f.a
    public boolean a(androidx.appcompat.view.menu.f menuBuilder, MenuItem menuItem) {
        // The callback's answer becomes the menu's answer on whether the click was handled.
        return this.callback.a.b(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.f.a
    public void b(androidx.appcompat.view.menu.f menuBuilder) {
        // Lets the callback refresh the menu first, then calls the toolbar's presenter, which may
        // be null.
        i();
        androidx.appcompat.widget.a menuPresenter = this.toolbar.d;
        if (menuPresenter != null) {
            menuPresenter.n();
        }
    }

    @Override // k4
    public void c() {
        // Guards against a second finish, so callback.c runs at most once per wrapper.
        if (this.finished) {
            return;
        }
        this.finished = true;

        this.callback.c(this);
    }

    @Override // k4
    public View d() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // k4
    public androidx.appcompat.view.menu.f e() {
        return this.menu;
    }

    @Override // k4
    public MenuInflater f() {
        return new klb(this.toolbar.getContext());
    }

    @Override // k4
    public CharSequence g() {
        return this.toolbar.getSubtitle();
    }

    @Override // k4
    public CharSequence h() {
        return this.toolbar.getTitle();
    }

    @Override // k4
    public void i() {
        this.callback.d(this, this.menu);
    }

    @Override // k4
    public boolean j() {
        return this.toolbar.s;
    }

    @Override // k4
    public void k(View view) {
        this.toolbar.setCustomView(view);
        // A null view clears the stored reference rather than wrapping null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // k4
    public void l(int resId) {
        m(this.context.getString(resId));
    }

    @Override // k4
    public void n(int resId) {
        o(this.context.getString(resId));
    }

    @Override // k4
    public void p(boolean z) {
        this.b = z;
        this.toolbar.setTitleOptional(z);
    }

    @Override // k4
    public void m(CharSequence charSequence) {
        this.toolbar.setSubtitle(charSequence);
    }

    @Override // k4
    public void o(CharSequence charSequence) {
        this.toolbar.setTitle(charSequence);
    }
}
