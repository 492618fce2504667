/*
 * Interface that fixes edb's type argument to Play Core's InstallState.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener extends edb<InstallState> {
}
