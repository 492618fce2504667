/*
 * Defers emoji loading until the observed lifecycle first resumes. onResume posts a
 * LoadEmojiCompatRunnable to the main looper with a 500 ms delay and then unregisters itself, so
 * each observer posts once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        Handler handler;
        // API 28 and later get their handler from HandlerFactory.createAsync; older versions use a
        // plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = HandlerFactory.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new EmojiCompatInitializer.LoadEmojiCompatRunnable(), 500L);
        this.lifecycle.removeObserver(this);
    }
}
