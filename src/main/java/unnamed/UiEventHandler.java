/*
 * Handles four kinds of events for a project panel view, picked by kind. Kind 0 binds an item, 1
 * shows or hides the binding's container, 2 sends a ProjectSelected event through the owner's
 * channel, and any other value updates which of two tab buttons is selected. Each handled event
 * returns Unit.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;

public final class UiEventHandler implements OneArgFunction {
  public final byte kind;

  public final ProjectPanelView owner;

  public UiEventHandler(ProjectPanelView owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p) {
    switch (kind) {
      case 0: {
        ProjectItem it = (ProjectItem) p;
        // getClass() throws NullPointerException on a null argument before the owner is touched.
        it.getClass();
        owner.bindItem(it);
        return Unit.INSTANCE;
      }
      case 1: {
        // Unboxing a null Boolean here throws before visibility changes.
        boolean visible = (Boolean) p;
        PanelBinding binding = owner.binding;
        binding.getClass();
        ViewUtils2.setVisible((LinearLayout) binding.container, visible);
        return Unit.INSTANCE;
      }
      case 2: {
        ProjectInfo it = (ProjectInfo) p;
        it.getClass();
        owner.eventChannel().send(new ProjectPanel.Event.ProjectSelected(it));
        return Unit.INSTANCE;
      }
      default: {
        ProjectPanel.Tab tab = (ProjectPanel.Tab) p;
        tab.getClass();
        // Ordinal 0 selects the first button and 1 the second, keeping exactly one selected; any
        // other ordinal is passed to throwNoWhenBranch.
        switch (tab.ordinal()) {
          case 0: {
            PanelBinding binding = owner.binding;
            binding.getClass();
            ((MaterialButton) binding.buttonOne).setSelected(true);
            ((MaterialButton) binding.buttonTwo).setSelected(false);
            return Unit.INSTANCE;
          }
          case 1: {
            PanelBinding binding = owner.binding;
            binding.getClass();
            ((MaterialButton) binding.buttonOne).setSelected(false);
            ((MaterialButton) binding.buttonTwo).setSelected(true);
            return Unit.INSTANCE;
          }
          default: {
            MultiHelper.throwNoWhenBranch();
            break;
          }
        }
        return null;
      }
    }
  }
}
