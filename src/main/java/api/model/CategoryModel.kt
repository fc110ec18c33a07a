/*
 * Bundles CategoryResponse categories and screens with one integer category id.
 */
package api.model

import com.jalnonix.main.data.remote.response.CategoryResponse

data class CategoryModel(
    val categories: List<CategoryResponse.Category>,
    val categoryId: Int,
    val screens: List<CategoryResponse.Screen>
)
