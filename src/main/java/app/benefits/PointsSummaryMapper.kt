/*
 * Copies a CategoryResponse's categories, categoryId and screen into CategoryModel, where screen
 * becomes screens.
 */
package app.benefits

import api.model.CategoryModel
import com.jalnonix.main.data.remote.response.CategoryResponse

fun CategoryResponse.toSummary(): CategoryModel {
    return CategoryModel(this.categories, categoryId = categoryId, screens = screen)
}
