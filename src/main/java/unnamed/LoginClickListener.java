/*
 * Handles two login screen clicks, chosen by kind. Kind 0 sends the fragment's event handler an
 * event that carries the host activity. Any other kind submits a log-in with the checkbox state.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.login.presentation.ui.LoginContract;
import com.daltarel.freepik.features.login.presentation.ui.LoginFragment;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
   public final byte kind;
   public final LoginFragment fragment;

   public LoginClickListener(LoginFragment fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LoginFragment fragment = this.fragment;
      switch(this.kind) {
      case 0:
         // requireActivity throws if the fragment is not attached to an activity.
         fragment.getEventHandler().onEvent(new LoginContract.Event.ActivityEvent(Objects.requireNonNull(fragment.requireActivity())));
         break;
      default:
         LoginBinding binding = fragment.binding;
         // Throws NullPointerException if the binding is null, before the checkbox is read.
         binding.getClass();
         boolean checked = binding.checkBox.isChecked();
         fragment.submit(LoginAction.LOG_IN, checked);
      }

   }
}
