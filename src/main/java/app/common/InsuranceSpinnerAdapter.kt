package app.common

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * Insurance company names, one row each, in the given text row layout.
 */
class InsuranceSpinnerAdapter(
    context: Context,
    items: List<String>,
    @LayoutRes layoutRes: Int
) : ArrayAdapter<String>(context, layoutRes, items)
