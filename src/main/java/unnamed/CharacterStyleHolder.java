/*
 * Measures text with a TextPaint styled by a TextAppearance and caches the width and ascent until
 * something marks them stale. updateTextAppearance styles the paint and sets needsMeasure, and
 * getTextWidth remeasures only when that flag is set. Fonts that arrive asynchronously, and failed
 * font loads, also set the flag and ask the weakly held delegate to redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class CharacterStyleHolder {
   public float textWidth;
   public float textAscent;
   public TextAppearance textAppearance;
   public final TextPaint textPaint;
   public final FontRequestCallback fontCallback;
   /**
    * Set whenever the cached width and ascent may no longer match the paint; only measure clears
    * it.
    */
   public boolean needsMeasure;
   /**
    * Weak, so this holder does not keep the delegate reachable; every use checks the result for
    * null.
    */
   public WeakReference<TextDelegate> delegateRef;

   public CharacterStyleHolder(TextDelegate delegate) {
      super();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.textPaint = new TextPaint(1);
      this.fontCallback = new FontRequestCallback((byte)28) {
         @Override
         public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
            // Only a font delivered asynchronously triggers a remeasure and redraw here.
            if (!resolvedSynchronously) {
               unnamed.CharacterStyleHolder holder = CharacterStyleHolder.this;
               holder.needsMeasure = true;
               unnamed.CharacterStyleHolder.TextDelegate target = (unnamed.CharacterStyleHolder.TextDelegate)holder.delegateRef.get();
               if (target != null) {
                  target.invalidateText();
               }

            }
         }

         @Override
         public final void onFontRetrievalFailed(int reason) {
            unnamed.CharacterStyleHolder holder = CharacterStyleHolder.this;
            holder.needsMeasure = true;
            unnamed.CharacterStyleHolder.TextDelegate target = (unnamed.CharacterStyleHolder.TextDelegate)holder.delegateRef.get();
            if (target != null) {
               target.invalidateText();
            }

         }
      };
      this.needsMeasure = true;
      this.delegateRef = new WeakReference<>(null);
      this.delegateRef = new WeakReference<>(delegate);
   }

   public final float getTextWidth(String text) {
      if (!this.needsMeasure) {
         return this.textWidth;
      } else {
         this.measure(text);
         return this.textWidth;
      }
   }

   public final void measure(String text) {
      TextPaint paint = this.textPaint;
      float ascent = 0.0F;
      float width;
      // Null text measures as width 0 and ascent 0, and still clears needsMeasure.
      if (text == null) {
         width = 0.0F;
      } else {
         width = paint.measureText((CharSequence)text, 0, text.length());
      }

      this.textWidth = width;
      if (text != null) {
         // Font metrics report the ascent as a negative offset from the baseline, so its magnitude
         // is stored.
         ascent = Math.abs(paint.getFontMetrics().ascent);
      }

      this.textAscent = ascent;
      this.needsMeasure = false;
   }

   public final void updateTextAppearance(TextAppearance appearance, Context context) {
      // Compared by identity, so passing the same instance again does nothing.
      if (this.textAppearance != appearance) {
         this.textAppearance = appearance;
         WeakReference<TextDelegate> ref = this.delegateRef;
         if (appearance != null) {
            TextPaint paint = this.textPaint;
            FontRequestCallback callback = this.fontCallback;
            // Measure styling is applied first. The delegate's drawable state is then copied onto
            // the paint before draw styling is applied.
            appearance.applyToPaintForMeasure(context, paint, callback);
            TextDelegate stateSource = (TextDelegate)ref.get();
            if (stateSource != null) {
               paint.drawableState = stateSource.getState();
            }

            appearance.applyToPaintForDraw(context, paint, callback);
            this.needsMeasure = true;
         }

         // Also runs for a null appearance: the paint keeps its previous styling, but the delegate
         // is still told to redraw and to re-evaluate its state.
         TextDelegate delegate = (TextDelegate)ref.get();
         if (delegate != null) {
            delegate.invalidateText();
            delegate.onStateChange(delegate.getState());
         }

      }
   }

   public interface TextDelegate {
      int[] getState();

      void invalidateText();

      boolean onStateChange(int[] state);
   }
}
