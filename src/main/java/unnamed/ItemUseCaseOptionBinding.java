/*
 * Holds the views of one inflated layout in seven fields and builds that holder from the
 * item_use_case_option layout, checking every required child id. Most fields are typed Object
 * because the constructors fill the same slots with unrelated view and binding types. Code that
 * reads a field has to know which constructor made the instance and cast to match. inflate() is
 * the only factory shown; it uses the MaterialCardView and Group constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

// View holder shared by several layouts; the field names follow item_use_case_option.
public final class ItemUseCaseOptionBinding implements ViewBinding2 {
    /**
     * The Object slots hold whatever each constructor passes, from Group and PlayerView to nested
     * bindings; only root and selectedImage have view types.
     */
    public final Object noPhotoView;
    public final Object noPhotoGroup;
    public final Object photoGroup;
    public final ViewGroup root;
    public final Object removeIv;
    public final View selectedImage;
    public final Object titleTv;
    /**
     * Puts an ImageView in noPhotoGroup and a TextView in photoGroup, unlike the Group objects
     * that inflate() stores there.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout root, ImageView selectedImage, View noPhotoView, TextView titleTv, ShapeableImageView removeIv, ImageView noPhotoGroup, TextView photoGroup){
        super();
        this.root = root;
        this.selectedImage = selectedImage;
        this.noPhotoView = noPhotoView;
        this.titleTv = titleTv;
        this.removeIv = removeIv;
        this.noPhotoGroup = noPhotoGroup;
        this.photoGroup = photoGroup;
    }
    public static ItemUseCaseOptionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup){
        // attachToRoot is false, so viewGroup supplies layout params only and the view is not
        // added to it.
        View view = inflater.inflate(R.layout.item_use_case_option, viewGroup, false);
        // id always names the lookup in progress, so the exception below names the first missing
        // child; if photoGroup is absent, for example, id is R.id.photoGroup when the chain falls
        // through.
        int id = R.id.noPhotoGroup;
        Group noPhotoGroup = (Group) ViewBindings.findChildViewById(view, R.id.noPhotoGroup);
        if (noPhotoGroup != null) {
            id = R.id.noPhotoView;
            View noPhotoView = ViewBindings.findChildViewById(view, R.id.noPhotoView);
            if (noPhotoView != null) {
                id = R.id.photoGroup;
                Group photoGroup = (Group) ViewBindings.findChildViewById(view, R.id.photoGroup);
                if (photoGroup != null) {
                    id = R.id.removeIv;
                    ShapeableImageView removeIv = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.removeIv);
                    if (removeIv != null) {
                        id = R.id.selectedImageIv;
                        ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.selectedImageIv);
                        if (selectedImage != null) {
                            id = R.id.titleTv;
                            TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.titleTv);
                            if (titleTv != null) {
                                // The inflated root must be a MaterialCardView; any other root
                                // type throws ClassCastException here.
                                return new ItemUseCaseOptionBinding((MaterialCardView) view, noPhotoGroup, noPhotoView, photoGroup, removeIv, selectedImage, titleTv);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    /**
     * Used by inflate(); each argument goes to the field of the same name.
     */
    public ItemUseCaseOptionBinding(MaterialCardView root, Group noPhotoGroup, View noPhotoView, Group photoGroup, ShapeableImageView removeIv, ImageView selectedImage, TextView titleTv){
        super();
        this.root = root;
        this.noPhotoGroup = noPhotoGroup;
        this.noPhotoView = noPhotoView;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
        this.selectedImage = selectedImage;
        this.titleTv = titleTv;
    }
    /**
     * Takes noPhotoGroup as a plain Object and fills the other slots with a ShimmerFrameLayout, a
     * nested binding holder, a content holder and a RecyclerView.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout root, Object noPhotoGroup, ImageView selectedImage, ShimmerFrameLayout noPhotoView, ViewBindingHolder titleTv, ContentHolder photoGroup, RecyclerView removeIv){
        super();
        this.root = root;
        this.noPhotoGroup = noPhotoGroup;
        this.selectedImage = selectedImage;
        this.noPhotoView = noPhotoView;
        this.titleTv = titleTv;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
    }
    /**
     * Here selectedImage receives a Group and noPhotoGroup receives a PlayerView.
     */
    public ItemUseCaseOptionBinding(MaterialCardView root, Group selectedImage, View noPhotoView, ShapeableImageView removeIv, PlayerView noPhotoGroup, TextView titleTv, Group photoGroup){
        super();
        this.root = root;
        this.selectedImage = selectedImage;
        this.noPhotoView = noPhotoView;
        this.removeIv = removeIv;
        this.noPhotoGroup = noPhotoGroup;
        this.titleTv = titleTv;
        this.photoGroup = photoGroup;
    }
    /**
     * Every slot except root and noPhotoGroup holds a card or shaped image view; noPhotoGroup
     * holds a MaterialTextView.
     */
    public ItemUseCaseOptionBinding(MaterialCardView root, MaterialCardView selectedImage, ShapeableImageView removeIv, MaterialTextView noPhotoGroup, ShapeableImageView noPhotoView, ShapeableImageView titleTv, ShapeableImageView photoGroup){
        super();
        this.root = root;
        this.selectedImage = selectedImage;
        this.removeIv = removeIv;
        this.noPhotoGroup = noPhotoGroup;
        this.noPhotoView = noPhotoView;
        this.titleTv = titleTv;
        this.photoGroup = photoGroup;
    }
    /**
     * Rooted at a CoordinatorLayout; noPhotoView and removeIv hold nested ViewBinding objects
     * rather than views.
     */
    public ItemUseCaseOptionBinding(CoordinatorLayout root, TextView titleTv, FloatingActionButton selectedImage, RecyclerView noPhotoGroup, ViewBinding noPhotoView, TextView photoGroup, ViewBinding removeIv){
        super();
        this.root = root;
        this.titleTv = titleTv;
        this.selectedImage = selectedImage;
        this.noPhotoGroup = noPhotoGroup;
        this.noPhotoView = noPhotoView;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
    }
    /**
     * noPhotoGroup holds a RecyclerView, photoGroup a card and removeIv an EditText.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout root, ImageView selectedImage, View noPhotoView, RecyclerView noPhotoGroup, MaterialCardView photoGroup, EditText removeIv, TextView titleTv){
        super();
        this.root = root;
        this.selectedImage = selectedImage;
        this.noPhotoView = noPhotoView;
        this.noPhotoGroup = noPhotoGroup;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
        this.titleTv = titleTv;
    }
    /**
     * The first argument, layout, is not stored; root is taken from the third argument instead.
     */
    public ItemUseCaseOptionBinding(CoordinatorLayout layout, TextView titleTv, MaterialCardView root, ImageView selectedImage, RecyclerView noPhotoGroup, TextView photoGroup, ShapeableImageView removeIv, TextView noPhotoView){
        super();
        this.titleTv = titleTv;
        this.root = root;
        this.selectedImage = selectedImage;
        this.noPhotoGroup = noPhotoGroup;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
        this.noPhotoView = noPhotoView;
    }
    /**
     * layout is again dropped; root is a LinearLayout, and removeIv holds a TabLayout.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout layout, TextView titleTv, LinearLayout root, View noPhotoView, ProgressBar selectedImage, LinearLayout noPhotoGroup, RecyclerView photoGroup, TabLayout removeIv){
        super();
        this.titleTv = titleTv;
        this.root = root;
        this.noPhotoView = noPhotoView;
        this.selectedImage = selectedImage;
        this.noPhotoGroup = noPhotoGroup;
        this.photoGroup = photoGroup;
        this.removeIv = removeIv;
    }
    /**
     * layout is dropped and root is the MaterialCardView argument; noPhotoView holds a
     * FrameLayout.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout layout, ImageView selectedImage, MaterialCardView root, ImageView noPhotoGroup, TextView titleTv, FrameLayout noPhotoView, ImageView removeIv, TextView photoGroup){
        super();
        this.selectedImage = selectedImage;
        this.root = root;
        this.noPhotoGroup = noPhotoGroup;
        this.titleTv = titleTv;
        this.noPhotoView = noPhotoView;
        this.removeIv = removeIv;
        this.photoGroup = photoGroup;
    }
    /**
     * The parameter names do not match the fields, so the mapping is by position: view to
     * noPhotoView, the first card to root, the first image to selectedImage, the first progress
     * bar to titleTv, the second card to photoGroup, the second image to noPhotoGroup, and the
     * second progress bar to removeIv; layout is dropped.
     */
    public ItemUseCaseOptionBinding(ConstraintLayout layout, View view, MaterialCardView materialCardView, ImageView imageView, ProgressBar progressBar, MaterialCardView materialCardView2, ImageView imageView2, ProgressBar progressBar2){
        super();
        this.noPhotoView = view;
        this.root = materialCardView;
        this.selectedImage = imageView;
        this.titleTv = progressBar;
        this.photoGroup = materialCardView2;
        this.noPhotoGroup = imageView2;
        this.removeIv = progressBar2;
    }
}
