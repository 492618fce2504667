/*
 * Applies one of four state updates to a ToolCategoryFragment, chosen by switching_field. A tool
 * list builds the pager adapter once, a pair sets the button icon and text, and a boolean shows or
 * hides a frame. Any other selector forwards the loading flag to onLoadingChanged. Every case
 * except that last one returns Unit.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class PanelCallback implements OneArgFunction {
    public final byte switching_field;
    public final ToolCategoryFragment fragment;

    public PanelCallback(ToolCategoryFragment toolCategoryFragment, byte b) {
        this.switching_field = b;
        this.fragment = toolCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.switching_field;
        Drawable drawable = null;
        ToolCategoryFragment toolCategoryFragment = this.fragment;
        switch (b) {
            case 0:
                List list = (List) obj;
                list.getClass();
                // The adapter is created only once, for a non-empty list while the fragment is not
                // destroyed; later lists are ignored even if they differ. The category argument
                // comes from the fragment arguments and is null when there are none.
                if (!list.isEmpty() && !toolCategoryFragment.destroyed && toolCategoryFragment.adapter == null) {
                    BaseBundle arguments;
                    ToolPagerAdapter toolPagerAdapter = new ToolPagerAdapter(Objects.requireNonNull(toolCategoryFragment.getChildFragmentManager()), Objects.requireNonNull(toolCategoryFragment.getLifecycle()), list, toolCategoryFragment.shouldUseCategories(), (arguments = toolCategoryFragment.getArguments()) != null ? arguments.getString("freepik:arg_tool_category") : null);
                    toolCategoryFragment.adapter = toolPagerAdapter;
                    ((ViewPager2) toolCategoryFragment.buttons.pager).setAdapter(toolCategoryFragment.adapter);
                }
                break;
            case 1:
                Pair2 pair = (Pair2) obj;
                pair.getClass();
                if (!toolCategoryFragment.skipUpdates) {
                    Integer num = (Integer) pair.getFirst();
                    // A resource id that is null, zero or negative clears the icon; otherwise the
                    // icon is loaded from requireContext, which needs the fragment to be attached.
                    // The second value is used as a text resource id.
                    Drawable icon = num != null && num.intValue() > 0
                            ? toolCategoryFragment.requireContext().getDrawable(num.intValue()) : drawable;
                    ((MaterialButton) toolCategoryFragment.buttons.button).setIcon(icon);
                    ((MaterialButton) toolCategoryFragment.buttons.button).setText(((Number) pair.getSecond()).intValue());
                    break;
                }
                break;
            case 2:
                FrameLayout frameLayout = (FrameLayout) toolCategoryFragment.buttons.frame;
                // true shows the frame, and false removes it from layout with GONE.
                frameLayout.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            default:
                // Returns whatever onLoadingChanged returns instead of Unit.
                return ToolCategoryFragment.onLoadingChanged(toolCategoryFragment, (Boolean) obj);
        }
        return Unit.INSTANCE;
    }
}
