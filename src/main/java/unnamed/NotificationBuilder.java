/*
 * Collects notification settings in public fields and a platform Notification, then produces the
 * final Notification in build. build wraps this object in a Builder, lets any Style apply itself,
 * builds through the platform builder, and then overlays the style's content, big and heads-up
 * views and compat extras on the result. setStyle links a style back to this object so that the
 * style can read these fields during build. The static text helpers cap character sequences at
 * 5120 characters.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.daltarel.freepik.R;

import java.util.ArrayList;

public final class NotificationBuilder {
    
    public final ArrayList<Action2> actions = new ArrayList<>();
    
    public final ArrayList<Person2> people = new ArrayList<>();
    
    public final ArrayList<Action2> extraActions = new ArrayList<>();
    
    public boolean colorized;
    
    public boolean isGroupSummary;
    
    public boolean onlyAlertOnce;
    
    public boolean autoCancel;
    
    public Notification notificationPublic;
    
    public RemoteViews contentView;
    
    public RemoteViews bigContentView;
    
    public String groupKey;
    
    public String category;
    
    public String sortKey;
    
    public Bundle extras;
    
    public CharSequence contentTitle;
    
    public CharSequence contentText;
    
    public CharSequence contentInfo;
    
    public PendingIntent contentIntent;
    
    public Style style;
    
    public IconCompat largeIcon;
    
    public String channelId;
    
    public int sortOrder;
    
    public byte visibility;
    
    public int priority;
    
    public int number;
    
    public int lightsColor;
    
    public int ledOnMs;
    
    public int ledOffMs;
    
    public boolean showWhen;
    
    public boolean isSilent;
    
    public boolean useChronometer;
    
    public final boolean hasOptions;
    
    @Deprecated
    public final ArrayList<String> legacyPeople;
    
    public final Context context;
    
    public final Notification notification;
    
    /**
     * Stamps the notification's when with the current time, sets audioStreamType to -1 and starts
     * colorized as true, while the other flags stay false.
     */
    public NotificationBuilder(Context context, String channelId) {
        this.colorized = true;
        this.isGroupSummary = false;
        this.lightsColor = 0;
        this.ledOnMs = 0;
        this.ledOffMs = 0;
        this.isSilent = false;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.sortOrder = 0;
        this.legacyPeople = new ArrayList<>();
        this.hasOptions = true;
    }
    
    /**
     * A null input is returned as is, and anything longer is cut to its first 5120 characters, so
     * a 6000-character text comes back as 5120.
     */
    public static CharSequence safeCharSequence(CharSequence cs) {
        if (cs == null) return cs;
        if (cs.length() > 5120) {
            cs = cs.subSequence(0, 5120);
        }
        return cs;
    }
    
    /**
     * Caps the text at 5120 characters like safeCharSequence, but converts it with toString first
     * and measures the resulting String.
     */
    public static String safeString(CharSequence cs) {
        if (cs == null) return null;
        String str = cs.toString();
        if (str == null) return str;
        if (str.length() > 5120) {
            str = str.substring(0, 5120);
        }
        return str;
    }
    
    public final Notification build() {
        Builder builder = new Builder(this);
        NotificationBuilder b = builder.notificationBuilder;
        Style style = b.style;
        if (style != null) {
            // apply runs before makeContentView so that the style's views see whatever apply set
            // on the Builder.
            style.apply(builder);
        }
        RemoteViews contentView = style != null
                ? style.makeContentView(builder) : null;
        Notification.Builder notifBuilder = builder.platformBuilder;
        Notification result = notifBuilder.build();
        // A content view from the style wins, and the contentView field is used only when there is
        // no style or the style returns null.
        if (contentView != null) {
            result.contentView = contentView;
        } else if (b.contentView != null) {
            result.contentView = b.contentView;
        }
        // The big and heads-up views replace what the platform builder produced only when the
        // style returns non-null, so a null keeps the built value.
        if (style != null) {
            RemoteViews bigContentView = style.makeBigContentView(builder);
            if (bigContentView != null) {
                result.bigContentView = bigContentView;
            }
        }
        if (style != null) {
            RemoteViews headsUpContentView
                    = b.style.makeHeadsUpContentView(builder);
            if (headsUpContentView != null) {
                result.headsUpContentView = headsUpContentView;
            }
        }
        if (style != null) {
            Bundle extras = result.extras;
            // Compat extras are added only when the built notification carries an extras bundle.
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return result;
    }
    
    public final void setDefaults(int defaults) {
        Notification n = this.notification;
        n.defaults = defaults;
        // When bit 4 of defaults is set, bit 1 of flags is also turned on, and flags are never
        // cleared here.
        if ((defaults & 4) != 0) {
            Notification n2 = this.notification;
            n2.flags |= 1;
        }
    }
    
    /**
     * Sets or clears every bit in mask together and leaves all other flag bits untouched.
     */
    public final void setFlag(int mask, boolean value) {
        Notification n = this.notification;
        if (value) {
            n.flags |= mask;
        } else {
            n.flags &= ~mask;
        }
    }
    
    public final void setLargeIcon(Bitmap icon) {
        IconCompat ic;
        if (icon == null) {
            ic = null;
        } else {
            // Below API 27 an oversized bitmap is scaled down to fit the max dimensions while
            // keeping its aspect ratio. For example, 400x200 with a 256x256 limit gives ratios
            // 0.64 and 1.28, the smaller 0.64 wins, and the result is 256x128.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources res = this.context.getResources();
                int maxWidth = res.getDimensionPixelSize(/*dimen/compat_notification_large_icon_max_width*/R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = res.getDimensionPixelSize(/*dimen/compat_notification_large_icon_max_height*/R.dimen.compat_notification_large_icon_max_height);
                if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                    // Math.max(1, ...) keeps a zero-width or zero-height bitmap from dividing by
                    // zero, and ceil rounds up so a dimension never shrinks to zero.
                    double reduceWidthRatio = (double) maxWidth / Math.max(1, icon.getWidth());
                    double reduceHeightRatio = (double) maxHeight / Math.max(1, icon.getHeight());
                    double reduceRatio = Math.min(reduceWidthRatio, reduceHeightRatio);
                    icon = Bitmap.createScaledBitmap(icon,
                            (int) Math.ceil(icon.getWidth() * reduceRatio),
                            (int) Math.ceil(icon.getHeight() * reduceRatio), true);
                }
            }
            PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
            icon.getClass();
            // Wraps the possibly scaled bitmap in an IconCompat through mObj1, while a null bitmap
            // leaves largeIcon null.
            ic = new IconCompat(1);
            ic.mObj1 = icon;
        }
        this.largeIcon = ic;
    }
    
    /**
     * @param style null ok
     */
    public final void setStyle(Style style) {
        // Passing the current style again does nothing, a new non-null style gets this builder
        // through setBuilder, and null only clears the field.
        if (this.style != style) {
            this.style = style;
            if (style != null) {
                style.setBuilder(this);
            }
        }
    }
}
