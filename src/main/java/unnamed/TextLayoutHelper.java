/*
 * TextView helpers that build precomputed-text parameters, apply first and last baseline padding
 * and line height, and wrap ActionMode callbacks. On API 28 and above the platform methods are
 * called through Api28Helper. Below that, the same values are worked out from font metrics, layout
 * direction and the transformation method. ProcessTextCallback is applied only up to API 27 and
 * rebuilds the text-processing entries of the selection menu. It removes the existing ones by
 * reflection, then adds one entry per eligible activity before handing off to the wrapped
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TextLayoutHelper {

  /**
   * Below API 28 the result is built by hand. The paint is copied, so later changes to the view's
   * paint do not alter the result. Password fields are forced to LTR, and other fields map their
   * text direction setting to a heuristic.
   */
  public static fs9.a buildTextLayoutParams(o50 layout) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return new fs9.a(Api28Helper.getTextMetricsParamsCompat(layout));
    }

    TextPaint textPaint = new TextPaint(layout.getPaint());
    TextDirectionHeuristic textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    int breakStrategy = layout.getBreakStrategy();
    int hyphenationFrequency = layout.getHyphenationFrequency();
    if (layout.getTransformationMethod() instanceof PasswordTransformationMethod) {
      textDirection = TextDirectionHeuristics.LTR;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (layout.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
      String zeroDigit = Api28Helper.getDigitStringsCompat(DecimalFormatSymbols.getInstance(layout.getTextLocale()))[0];
      int firstCodepoint = zeroDigit.codePointAt(0);
      byte digitDirection = Character.getDirectionality(firstCodepoint);
      final boolean isRtl = (digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT) || (digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC);
      if (isRtl) {
        textDirection = TextDirectionHeuristics.RTL;
      } else {
        textDirection = TextDirectionHeuristics.LTR;
      }
    } else {
      // defaultIsRtl matters only for an inherited or unknown setting. There, an RTL layout gives
      // FIRSTSTRONG_RTL and an LTR layout keeps the FIRSTSTRONG_LTR default.
      boolean defaultIsRtl = layout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      final int textDirectionCompat = layout.getTextDirection();
      switch (textDirectionCompat) {
        case View.TEXT_DIRECTION_ANY_RTL:
          textDirection = TextDirectionHeuristics.ANYRTL_LTR;
          break;
        case View.TEXT_DIRECTION_LTR:
          textDirection = TextDirectionHeuristics.LTR;
          break;
        case View.TEXT_DIRECTION_RTL:
          textDirection = TextDirectionHeuristics.RTL;
          break;
        case View.TEXT_DIRECTION_LOCALE:
          textDirection = TextDirectionHeuristics.LOCALE;
          break;
        case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
          textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
          break;
        case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
          textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL;
          break;
        case View.TEXT_DIRECTION_INHERIT:
        default:
          if (defaultIsRtl) {
            textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL;
          }
          break;
      }
    }

    return new fs9.a(textPaint, textDirection, breakStrategy, hyphenationFrequency);
  }

  public static void setFirstBaselineTopPadding(TextView textView, int firstBaselineTopPadding) {
    gs9.g(firstBaselineTopPadding);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Api28Helper.setFirstBaselineToTopHeightCompat(textView, firstBaselineTopPadding);
    } else {
      Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
      // With font padding included, the taller top metric is used instead of ascent. Both are
      // negative above the baseline, so the padding equals target + ascent. For example, a target
      // of 40 with an ascent of -30 gives a top padding of 10, and a target of 30 or less leaves
      // the padding unchanged.
      int ascent = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
      if (firstBaselineTopPadding > Math.abs(ascent)) {
        textView.setPadding(
            textView.getPaddingLeft(),
            firstBaselineTopPadding + ascent,
            textView.getPaddingRight(),
            textView.getPaddingBottom());
      }
    }
  }

  public static void setLastBaselineBottomPadding(TextView textView, int lastBaselineBottomPadding) {
    gs9.g(lastBaselineBottomPadding);

    Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
    // descent and bottom are positive below the baseline, so the bottom padding equals target -
    // descent. For example, a target of 20 with a descent of 8 gives 12, and any target that is
    // not larger leaves the padding unchanged.
    int descent = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
    if (lastBaselineBottomPadding > Math.abs(descent)) {
      textView.setPadding(
          textView.getPaddingLeft(),
          textView.getPaddingTop(),
          textView.getPaddingRight(),
          lastBaselineBottomPadding - descent);
    }
  }

  public static void setLineHeightSpacing(TextView textView, int lineHeight) {
    gs9.g(lineHeight);

    // getFontMetricsInt(null) returns the font's recommended line spacing. The difference is added
    // as extra spacing with a multiplier of 1; for example, a target of 24 on a 19 px font line
    // adds 5.
    int fontLineHeight = textView.getPaint().getFontMetricsInt(null);

    if (lineHeight != fontLineHeight) {
      float spacingDifferenceFromLineHeight = lineHeight - fontLineHeight;
      textView.setLineSpacing(spacingDifferenceFromLineHeight, 1f);
    }
  }

  public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
    // A callback is wrapped only up to API 27, is never wrapped twice, and null is passed through
    // unchanged. unwrapCallback undoes the wrapping by returning the delegate.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && !(callback instanceof ProcessTextCallback)
        && callback != null) {
      return new ProcessTextCallback(callback, textView);
    }
    return callback;
  }

  public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
    if (callback instanceof ProcessTextCallback) {
      return ((ProcessTextCallback) callback).delegate;
    }
    return callback;
  }

  /**
   * Holds the direct calls to API 28 methods. Callers use them only after checking the SDK level.
   */
  public static final class Api28Helper {

    public static String[] getDigitStringsCompat(DecimalFormatSymbols decimalFormatSymbols) {
      return decimalFormatSymbols.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParamsCompat(o50 textView) {
      return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTopHeightCompat(TextView textView, int paddingTop) {
      textView.setFirstBaselineToTopHeight(paddingTop);
    }
  }

  public static final class LineHeightHelper {

    public static void setLineHeightCompat(TextView textView, int lineHeight, float lineSpacingMultiplier) {
      textView.setLineHeight(lineHeight, lineSpacingMultiplier);
    }
  }

  public static final class ProcessTextCallback implements ActionMode.Callback {

    public final ActionMode.Callback delegate;
    public final TextView textView;
    /**
     * The reflective lookup is attempted once per callback. reflectionReady records whether
     * MenuBuilder.removeItemAt was found, and a failed lookup is not retried.
     */
    public boolean reflectionInitAttempted;
    public boolean reflectionReady;
    public Class<?> menuBuilderClass;
    public Method removeItemMethod;

    public ProcessTextCallback(final ActionMode.Callback wrapped, final TextView textView) {
      this.delegate = wrapped;
      this.textView = textView;
      this.reflectionInitAttempted = false;
    }

    @Override
    public boolean onCreateActionMode(final android.view.ActionMode mode, final Menu menu) {
      return this.delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(final android.view.ActionMode mode, final Menu menu) {
      final Context context = this.textView.getContext();
      final PackageManager packageManager = context.getPackageManager();
      if (!this.reflectionInitAttempted) {
        this.reflectionInitAttempted = true;
        try {
          this.menuBuilderClass = Class.forName("com.android.internal.view.menu.MenuBuilder");
          this.removeItemMethod = this.menuBuilderClass.getDeclaredMethod("removeItemAt", int.class);
          this.reflectionReady = true;
        } catch (final ClassNotFoundException | NoSuchMethodException e)  {
          this.menuBuilderClass = null;
          this.removeItemMethod = null;
          this.reflectionReady = false;
        }
      }

      try {
        final Method removeItemAt;
        // The cached method is used only for menus that are MenuBuilder instances; for other menus
        // it is looked up on their own class. If removal fails, the delegate is called without
        // adding any entries.
        if (this.reflectionReady && this.menuBuilderClass.isInstance(menu)) {
          removeItemAt = this.removeItemMethod;
        } else {
          removeItemAt = menu.getClass().getDeclaredMethod("removeItemAt", int.class);
        }
        // The loop walks backwards so that removing item i does not shift the indices that are
        // still to be visited.
        for (int i = menu.size() - 1; i >= 0; i--) {
          final MenuItem item = menu.getItem(i);
          if (item.getIntent() != null && Intent.ACTION_PROCESS_TEXT.equals(item.getIntent().getAction())) {
            removeItemAt.invoke(menu, i);
          }
        }
      } catch (final NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        return this.delegate.onPrepareActionMode(mode, menu);
      }

      ArrayList<ResolveInfo> supportedActivities = new ArrayList<>();
      // Only an Activity context gets new entries; for any other context, only the removal above
      // applies.
      if (context instanceof Activity) {
        for (ResolveInfo info : packageManager.queryIntentActivities(createProcessTextIntent(), 0)) {
          // Activities of this app are always kept. Activities of other apps must be exported and
          // must either need no permission or need one this app holds.
          if (!context.getPackageName().equals(info.activityInfo.packageName)) {
            if (!info.activityInfo.exported) {
              continue;
            }
            final boolean hasPermission = info.activityInfo.permission == null
                    || context.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
              continue;
            }
          }
          supportedActivities.add(info);
        }
      }

      for (int i = 0; i < supportedActivities.size(); i++) {
        final ResolveInfo info = supportedActivities.get(i);
        // Orders start at 100 and follow the order of the query results. Each intent targets a
        // single activity by its class name.
        menu.add(0, 0, i + 100, info.loadLabel(packageManager))
            .setIntent(createProcessTextIntentForResolveInfo(info))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      }

      return this.delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(final android.view.ActionMode mode, final MenuItem item) {
      return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(final android.view.ActionMode mode) {
      this.delegate.onDestroyActionMode(mode);
    }

    private Intent createProcessTextIntent() {
      return new Intent()
          .setAction(Intent.ACTION_PROCESS_TEXT)
          .setType("text/plain");
    }

    private Intent createProcessTextIntentForResolveInfo(final ResolveInfo info) {
      return createProcessTextIntent()
          .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !isEditable(this.textView))
          .setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private boolean isEditable(final TextView textView) {
      // EXTRA_PROCESS_TEXT_READONLY is set to true whenever this check returns false.
      return textView instanceof Editable && textView.onCheckIsTextEditor() && textView.isEnabled();
    }
  }
}
