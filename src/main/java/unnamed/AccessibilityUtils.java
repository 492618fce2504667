/*
 * Reports whether the manager's current request comes from an accessibility tool.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils
{
	public static boolean isAccessibilityRequest(AccessibilityManager manager)
	{
		return manager.isRequestFromAccessibilityTool();
	}
}
