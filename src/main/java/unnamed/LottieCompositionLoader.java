/*
 * Callable that, when called, passes the view's context and stored resource id to zi7.f, with a
 * third argument chosen by the view's j field.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {

    public final LottieAnimationView animationView;

    public final int resId;

    public LottieCompositionLoader(LottieAnimationView lottieAnimationView, int i) {
        this.animationView = lottieAnimationView;
        this.resId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ri7 listener = LottieAnimationView.n;
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean cached = lottieAnimationView.j;
        int i = this.resId;
        // When j is true, the third argument is zi7.k computed from the same context and id;
        // otherwise it is null.
        if (cached) {
            Context context = lottieAnimationView.getContext();
            return zi7.f(context, i, zi7.k(context, i));
        }
        return zi7.f(lottieAnimationView.getContext(), i, null);
    }
}
