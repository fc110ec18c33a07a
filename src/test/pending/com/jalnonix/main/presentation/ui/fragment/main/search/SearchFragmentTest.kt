package com.jalnonix.main.presentation.ui.fragment.main.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search screen, through its view model and repository, against the search stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun aKeywordListsItsProductsAndAnUnknownOneShowsTheNoDataText() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(query = "vitamin")
        MainActivity.showFragmentFrom(activity, fragment)
        fun results() = fragment.requireView().findViewById<RecyclerView>(R.id.searchRecycler).adapter!!.itemCount

        member.until { fragment.view != null && results() == 1 }
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.totalNumberTextView).text.toString())

        applyQuery(fragment, "no such thing")
        member.until { fragment.requireView().findViewById<View>(R.id.searchNoDataTxt).visibility == View.VISIBLE }
        assertEquals(0, results())
    }
}
