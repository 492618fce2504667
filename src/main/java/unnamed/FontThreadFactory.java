/*
 * A ThreadFactory for font work that names each thread "fonts-androidx". Each thread lowers its
 * own priority to Android's background level, 10, when it starts, before running its task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new FontThread(runnable, "fonts-androidx");
    }

    public static final class FontThread extends Thread {
        @Override
        public final void run() {
            android.os.Process.setThreadPriority(10);
            super.run();
        }

        public FontThread(Runnable target, String name) {
            super(target, name);
        }
    }
}
