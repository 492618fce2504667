package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Helpers to read parcelables from a {@link Bundle} across API levels.
 */
public final class BundleCompat {

	/**
	 * Get
	 * {@link Bundle#getParcelable(String)} for
	 * all API levels. Unlike that method, {@code null} is returned if the requested item
	 * is not the correct class type.
	 *
	 * @param bundle a {@link Bundle}
	 * @param key    the key associated with the {@link android.os.Parcelable} to be retrieved
	 * @param clazz  the expected class type of the retrieved object.
	 * @param <T>    the expected type
	 * @return parcelable object, or {@code null}
	 * @see Bundle#getParcelable(String)
	 */
	public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
		// From API 34, the typed getter filters by class. Older levels fetch untyped and check the
		// class here, so a mismatch returns null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			return (T) Api34Impl.getParcelableTyped(bundle, key, clazz);
		}
		Parcelable parcelable = bundle.getParcelable(key);
		if (clazz.isInstance(parcelable)) {
			return (T) parcelable;
		}
		return null;
	}

	/**
	 * Get
	 * {@link Bundle#getParcelableArrayList(String)} for
	 * all API levels. {@code null} is returned if the mapping of the desired type is not found.
	 *
	 * @param bundle a {@link Bundle}
	 * @param key    The key associated with the {@link android.os.Parcelable} to be retrieved
	 * @param clazz  the expected class type of the retrieved objects.
	 * @param <T>    the expected element type
	 * @return An ArrayList of objects of the desired type, or {@code null}
	 * if no such list is available.
	 * @see Bundle#getParcelableArrayList(String)
	 */
	public static <T> ArrayList<T> getParcelableArrayListCompat(Bundle bundle, String key, Class<? extends T> clazz) {
		// Below API 34, the elements are not checked against clazz.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? (ArrayList<T>) Api34Impl.getParcelableArrayListTyped(bundle, key, clazz) : (ArrayList<T>) bundle.getParcelableArrayList(key);
	}

	/**
	 * Holds the class-checked overloads that exist only from API 34. Callers reach it only after
	 * the version check.
	 */
	public static final class Api34Impl {
		public static <T> T getParcelableTyped(Bundle bundle, String key, Class<T> clazz) {
			return (T) bundle.getParcelable(key, clazz);
		}

		public static <T> ArrayList<T> getParcelableArrayListTyped(Bundle bundle, String key, Class<? extends T> clazz) {
			return bundle.getParcelableArrayList(key, clazz);
		}
	}
}
