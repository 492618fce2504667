package unnamed;

import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;

/**
 * Callback contract that receives a CategoryActivity to bind.
 */
public interface CategoryActivityCallback {
	void bindCategoryActivity(CategoryActivity activity);
}
