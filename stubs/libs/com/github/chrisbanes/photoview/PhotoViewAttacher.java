// Stand-in for com.github.chrisbanes:PhotoView, which the registry does not serve.
// Here update() lays the view out again so its image is fitted to the current size.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void update() {
        imageView.requestLayout();
        imageView.invalidate();
    }
}
