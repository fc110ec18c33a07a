/*
 * Fetches CategoriesRepository from the application's DaggerAppComponent2 graph while a
 * LocalServer runs, and blocks on fetchCategories for a category id. A known id yields the
 * side-menu names, the id as a number and one screen whose grid entry has a url. An unknown id
 * yields generalError under the Loading state.
 */
package app.categories

import app.common.result.ResultState
import app.di.DaggerAppComponent2
import com.jalnonix.main.JalnonixApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

/** The categories screen's repository against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoriesRepositoryTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Looked up on each call, after setUp has started the server.
     */
    private fun repository() =
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2)
            .graph.get(CategoriesRepository::class.java)

    @Test
    fun aCategoryComesWithTheSideMenuAndItsProductsGrid() {
        val result = repository().fetchCategories("2").blockingGet()
        assertEquals(ResultState.Failure, result.state)
        val model = result.value!!
        assertEquals(listOf("Pain relief", "Vitamins", "Personal care", "Baby", "Devices"), model.categories.map { it.name })
        // The string id "2" comes back parsed as the Int 2.
        assertEquals(2, model.categoryId)
        // The grid's entry opens the search for the category.
        assertEquals("vitamins", model.screens.single().data.categories.single().url)
    }

    @Test
    fun anUnknownCategoryIsAGeneralError() {
        val result = repository().fetchCategories("99").blockingGet()
        assertEquals(ResultState.Loading, result.state)
        assertEquals("generalError", result.message)
    }
}
