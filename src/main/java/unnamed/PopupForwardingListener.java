/*
 * Lets a touch gesture that starts on a view carry on into a popup. While not forwarding, onTouch
 * watches the source view; once a drag leaves the view's bounds plus touch slop, or the delayed
 * long-press check fires, the subclass's onForwardingStarted decides whether forwarding begins,
 * after which each event is relayed to the popup's view in its own coordinates. The forwarding
 * flag picks which path onTouch takes, and two runnables posted on ACTION_DOWN are cancelled on
 * up, cancel or when a move leaves the view.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
  public final int tapTimeout;

  public final float touchSlop;

  /**
   * True while events go to the popup; set by onTouch and by LongPressRunnable, cleared on detach.
   */
  public boolean forwarding;

  /**
   * Pointer id taken on ACTION_DOWN and passed to the popup with each forwarded event; reset to -1
   * on detach.
   */
  public int activePointerId;

  public final View view;

  public final int longPressTimeout;

  public DisallowInterceptRunnable disallowRunnable;

  public LongPressRunnable longPressRunnable;

  /**
   * Reused buffer for screen positions, so relaying an event allocates no new array.
   */
  public final int[] tmpLocation = new int [2];

  public abstract ShowablePopup getPopup();

  /**
   * Dismisses a showing popup and returns true, which onTouch negates, so forwarding ends whenever
   * a relayed event is not kept.
   */
  public boolean onForwardingStopped() {
    ShowablePopup popup = getPopup();
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }
    return true;
  }

  public abstract boolean onForwardingStarted();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean wasForwarding = forwarding;
    boolean forwarding;
    if (wasForwarding) {
      forwarding = onTouchForwarded(event) ? true : !onForwardingStopped();
    } else {
      forwarding = onTouchObserved(event) && onForwardingStarted();
      // Make sure we cancel any ongoing source event stream.
      if (forwarding) {
        // A synthetic ACTION_CANCEL makes the source view drop the gesture it had begun, since the
        // popup now takes the stream.
        final long now = SystemClock.uptimeMillis();
        final MotionEvent e = MotionEvent.obtain(now, now,
            MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
        view.onTouchEvent(e);
        e.recycle();
      }
    }
    this.forwarding = forwarding;
    // Also returns true for the event that ends forwarding, so the source view does not receive
    // it.
    return forwarding || wasForwarding;
  }

  private boolean onTouchForwarded(MotionEvent srcEvent) {
    View src = view;
    ShowablePopup popup = getPopup();
    // No showing popup, or a popup view that is not shown, returns false, which stops forwarding.
    if (popup == null || !popup.isShowing()) {
      return false;
    }
    InternalSuggestionAdapter dst = popup.getPopupView();
    if (dst == null || !dst.isShown()) {
      return false;
    }
    MotionEvent dstEvent = MotionEvent.obtainNoHistory(srcEvent);
    // Convert event to destination-local coordinates.
    int[] coords = this.tmpLocation;
    src.getLocationOnScreen(coords);
    // Shifts to screen space, then into the popup's space: a source at screen (100,200) with the
    // event at (10,5) gives (110,205), and a popup at (90,250) turns that into (20,-45).
    dstEvent.offsetLocation(coords[0], coords[1]);
    dst.getLocationOnScreen(coords);
    dstEvent.offsetLocation(-coords[0], -coords[1]);
    final boolean handled = dst.handleForwardedEvent(dstEvent, this.activePointerId);
    dstEvent.recycle();
    final int action = srcEvent.getActionMasked();
    // UP and CANCEL end forwarding even when the popup handled them.
    final boolean keepForwarding = (action != MotionEvent.ACTION_UP) && (action != MotionEvent.ACTION_CANCEL);
    return handled && keepForwarding;
  }

  private boolean onTouchObserved(MotionEvent srcEvent) {
    View src = view;
    if (!src.isEnabled()) {
      return false;
    }
    switch (srcEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        this.activePointerId = srcEvent.getPointerId(0);

        if (this.disallowRunnable == null) {
          this.disallowRunnable = new DisallowInterceptRunnable();
        }
        // Both runnables are created once and reused; the parent is told not to intercept after
        // the tap timeout, and the long-press check runs after longPressTimeout.
        src.postDelayed(this.disallowRunnable, this.tapTimeout);

        if (this.longPressRunnable == null) {
          this.longPressRunnable = new LongPressRunnable();
        }
        src.postDelayed(this.longPressRunnable, this.longPressTimeout);
        break;
      case MotionEvent.ACTION_MOVE:
        final int activePointerIndex = srcEvent.findPointerIndex(this.activePointerId);
        if (activePointerIndex >= 0) {
          final float x = srcEvent.getX(activePointerIndex);
          final float y = srcEvent.getY(activePointerIndex);

          // Has the pointer moved outside of the view?
          final float slop = touchSlop;
          // Bounds test with a slop margin: for width 200 and slop 8, x counts as inside from -8
          // up to but not including 208; leaving cancels both timers and returns true so onTouch
          // can start forwarding.
          if (!(x >= -slop) || !(y >= -slop) || !(x < ((src.getRight() - src.getLeft()) + slop)) || !(y < ((src.getBottom() - src.getTop())) + slop)) {
            // Start forwarding once the pointer has left the view.
            this.cancelPendingCallbacks();
            src.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        this.cancelPendingCallbacks();
        break;
    }
    return false;
  }
  
  public final void cancelPendingCallbacks() {
    View view = this.view;
    if (longPressRunnable != null) {
      view.removeCallbacks(longPressRunnable);
    }
    if (disallowRunnable != null) {
      view.removeCallbacks(disallowRunnable);
    }
  }

  @Override
  public final void onViewAttachedToWindow(View v) {}

  @Override
  public final void onViewDetachedFromWindow(View v) {
    forwarding = false;
    activePointerId = -1;
    if (disallowRunnable != null) {
      view.removeCallbacks(disallowRunnable);
    }
  }

  public PopupForwardingListener(View src) {
    this.view = src;
    src.setLongClickable(true);
    src.addOnAttachStateChangeListener(this);
    this.touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
    final int tapTimeout = ViewConfiguration.getTapTimeout();
    this.tapTimeout = tapTimeout;
    // Midpoint of the tap and long-press timeouts: with 100 ms and 500 ms it gives 300 ms, so this
    // check fires earlier than the long-press timeout.
    this.longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
  }

  public final class DisallowInterceptRunnable implements Runnable {
    @Override
    public final void run() {
      final ViewParent parent = view.getParent();
      if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
      }
    }
  }

  public final class LongPressRunnable implements Runnable {
    @Override
    public final void run() {
      cancelPendingCallbacks();
      View src = view;
      // Forwarding from this delayed check only starts when the view is enabled and not
      // long-clickable.
      if (!src.isEnabled() || src.isLongClickable()) {
        // The view is disabled or handles long clicks itself.
        return;
      }
      if (onForwardingStarted()) {
        src.getParent().requestDisallowInterceptTouchEvent(true);
        final long now = SystemClock.uptimeMillis();
        final MotionEvent e = MotionEvent.obtain(now, now,
            MotionEvent.ACTION_CANCEL, 0, 0, 0);
        src.onTouchEvent(e);
        e.recycle();
        // Setting the flag routes the next touch through onTouchForwarded.
        forwarding = true;
      }
    }
  }
}
