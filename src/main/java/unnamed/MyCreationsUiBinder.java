/*
 * Applies one update to a MyCreationVideoDetailFragment for each value it receives, and kind picks
 * which one: description, subtitle visibility, date, opening the video generator, opening the app
 * detail sheet, avatar and title visibility, title text, or, for any other kind, the avatar image.
 * Every case reads the fragment's binding, and every case returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import kotlin.Unit;

public final class MyCreationsUiBinder implements g55 {
    public final byte kind;
    public final MyCreationVideoDetailFragment fragment;

    public MyCreationsUiBinder(MyCreationVideoDetailFragment myCreationVideoDetailFragment, byte kind) {
        this.kind = kind;
        this.fragment = myCreationVideoDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MyCreationVideoDetailFragment myCreationVideoDetailFragment = this.fragment;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null description leaves the view unchanged; otherwise the formatted text is
                // shown as expandable text with the "view more" label and a
                // MyCreationVideoDetailAction of kind 2.
                if (str != null) {
                    // Calling getClass on a null reference throws NullPointerException, so these
                    // calls stop the update when binding or a required value is missing.
                    myCreationVideoDetailFragment.binding.getClass();
                    TextView descriptionView = myCreationVideoDetailFragment.binding.descriptionView;
                    String formatted = TextUtilsKt.formatText(str);
                    String string = myCreationVideoDetailFragment.getString(com.daltarel.freepik.R.string.view_more);
                    string.getClass();
                    ViewUtils.setExpandableText(descriptionView, formatted, string, new MyCreationVideoDetailAction(myCreationVideoDetailFragment, (byte) 2));
                }
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                myCreationVideoDetailFragment.binding.getClass();
                bool.getClass();
                ViewUtils.updateVisibility(myCreationVideoDetailFragment.binding.subtitleView, bool.booleanValue());
                break;
            case 2:
                String str2 = (String) obj;
                myCreationVideoDetailFragment.binding.getClass();
                myCreationVideoDetailFragment.binding.dateView.setText(str2);
                break;
            case 3:
                CreationDetails creationDetails = (CreationDetails) obj;
                // Null details mean nothing to navigate to; otherwise the config intent is started
                // and the view model is told through onNavigationHandled.
                if (creationDetails != null) {
                    ScreenState3 state = myCreationVideoDetailFragment.getState();
                    AppNavigator appNavigator = state.navigator;
                    Context context = state.context;
                    appNavigator.getClass();
                    context.getClass();
                    int i = VideoGeneratorActivity.DEFAULT_CODE;
                    // Static factory call through a null-typed receiver.
                    VideoGeneratorActivity.IntentFactory intentFactory = null;
                    context.startActivity(intentFactory.createConfigIntent(context, creationDetails));
                    myCreationVideoDetailFragment.getViewModel().onNavigationHandled();
                    break;
                }
                break;
            case 4:
                String str3 = (String) obj;
                if (str3 != null) {
                    // The id is passed to the sheet under "arg_sqid", and the sheet is shown with
                    // its class's simple name as the tag.
                    AppDetailBottomSheet appDetailBottomSheet = new AppDetailBottomSheet();
                    appDetailBottomSheet.setArguments(fyd.k(new hq8<>("arg_sqid", str3)));
                    appDetailBottomSheet.show(myCreationVideoDetailFragment.getParentFragmentManager(), AppDetailBottomSheet.class.getSimpleName());
                    myCreationVideoDetailFragment.getViewModel().onNavigationHandled();
                    break;
                }
                break;
            case 5:
                // The first flag gates the change and the second picks VISIBLE (0) or GONE (8);
                // for example (true, false) hides both avatar and title, and (false, anything)
                // changes nothing.
                hq8 pair = (hq8) obj;
                pair.getClass();
                Boolean bool2 = (Boolean) pair.a();
                boolean booleanValue = ((Boolean) pair.b()).booleanValue();
                if (bool2.booleanValue()) {
                    int i2 = booleanValue ? 0 : 8;
                    myCreationVideoDetailFragment.binding.getClass();
                    myCreationVideoDetailFragment.binding.avatarImage.setVisibility(i2);
                    myCreationVideoDetailFragment.binding.getClass();
                    ((MaterialTextView) myCreationVideoDetailFragment.binding.titleView).setVisibility(i2);
                    break;
                }
                break;
            case 6:
                String str4 = (String) obj;
                myCreationVideoDetailFragment.binding.getClass();
                ((MaterialTextView) myCreationVideoDetailFragment.binding.titleView).setText(str4 == null ? "" : str4);
                break;
            default:
                // Default kind: loads the avatar, passing the bg_skeleton drawable to setRotation
                // before the load.
                String str5 = (String) obj;
                myCreationVideoDetailFragment.binding.getClass();
                ShapeableImageView shapeableImageView = myCreationVideoDetailFragment.binding.avatarImage;
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(shapeableImageView);
                imageRequestBuilder.setRotation(com.daltarel.freepik.R.drawable.bg_skeleton);
                if (str5 != null) {
                    // An empty URL is treated like null, so "" ends in loadImage(null); a
                    // non-empty one goes through normalizeImageUrl first.
                    if (!(str5.length() > 0)) {
                        str5 = null;
                    }
                    if (str5 != null) {
                        str5 = TextUtilsKt.normalizeImageUrl(str5);
                    } else {
                        str5 = null;
                    }
                }
                imageRequestBuilder.loadImage(str5);
                break;
        }
        return unit;
    }
}
