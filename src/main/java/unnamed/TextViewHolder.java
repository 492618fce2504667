/*
 * Binding that holds a title TextView and a subtitle TextView, stored exactly as passed to the
 * constructor.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder implements ViewBinding2 {
   public final TextView subtitleView;
   public final TextView titleView;

   public TextViewHolder(TextView titleView, TextView subtitleView) {
      super();
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
