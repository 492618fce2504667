/*
 * Emoji span that draws its glyph with the emoji typeface and, when the effective paint has a
 * background color, first fills the span's width with it. The effective paint is the incoming one
 * when no other character style covers the range, or else a cached TextPaint copied from it with
 * each non-metric-affecting span's draw state applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiHighlightSpan extends BaseEmojiSpan
{
	/**
	 * Reused across draws instead of allocating a TextPaint each time, and reset from the incoming
	 * paint before every use.
	 */
	public TextPaint cachedPaint;
	
	
	public EmojiHighlightSpan(EmojiCodepoints codepoints)
	{
		super(codepoints);
	}
	
	
	@Override
	public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		TextPaint paintToUse = null;
		
		if (text instanceof Spanned)
		{
			Spanned spanned = (Spanned) text;
			CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
			boolean onlyThisSpan = spans.length == 0 || (spans.length == 1 && spans[0] == this);
			
			if (onlyThisSpan)
			{
				if (paint instanceof TextPaint)
				{
					paintToUse = (TextPaint) paint;
				}
			}
			else
			{
				paintToUse = cachedPaint;
				
				if (paintToUse == null)
				{
					paintToUse = new TextPaint();
					cachedPaint = paintToUse;
				}
				
				paintToUse.set(paint);
				
				for (CharacterStyle span : spans)
				{
					if (!(span instanceof MetricAffectingSpan))
					{
						span.updateDrawState(paintToUse);
					}
				}
			}
		}
		else if (paint instanceof TextPaint)
		{
			paintToUse = (TextPaint) paint;
		}
		
		if (paintToUse != null)
		{
			if (paintToUse.bgColor != 0)
			{
				float right = x + this.width;
				
				// Color and style are saved and restored so the glyph below is drawn with the text
				// color, not the background.
				int oldColor           = paintToUse.getColor();
				Paint.Style oldStyle   = paintToUse.getStyle();
				
				paintToUse.setColor(paintToUse.bgColor);
				paintToUse.setStyle(Paint.Style.FILL);
				
				canvas.drawRect(x, top, right, bottom, paintToUse);
				
				paintToUse.setStyle(oldStyle);
				paintToUse.setColor(oldColor);
			}
		}
		
		androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
		emojiCompat.getClass();
		
		float newY = y;
		
		Paint textPaint = paintToUse;
		
		// When no TextPaint was found, the plain incoming paint is used, so no background fill is
		// drawn but the glyph still is.
		if (textPaint == null)
		{
			textPaint = paint;
		}
		
		EmojiCodepoints span = this.codepoints;
		
		androidx.emoji2.text.h metadata = span.metadata;
		Typeface emojiTypeface = metadata.d;
		
		Typeface oldTypeface = textPaint.getTypeface();
		
		textPaint.setTypeface(emojiTypeface);
		
		// Two chars are drawn starting at twice the span's index, and the typeface is put back
		// afterwards for the next text run.
		int index = 2 * span.index;
		canvas.drawText(metadata.b, index, 2, x, newY, textPaint);
		
		textPaint.setTypeface(oldTypeface);
	}
}
