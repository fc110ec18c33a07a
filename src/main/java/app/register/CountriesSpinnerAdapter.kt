/*
 * Shows each CountryModel in a spinner row as its title with its flag drawable at the text's end,
 * for both the closed spinner and its drop-down list. Both entry points share one binding routine
 * that inflates a row only when no recycled view is passed, and otherwise reads the ViewHolder
 * kept in that view's tag. The binding, root and holder fields are overwritten on every call, not
 * kept per row.
 */
package app.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.binding.SpinnerItemBinding
import com.jalnonix.main.R

class CountriesSpinnerAdapter(context: Context, val items: List<CountryModel>) :
    ArrayAdapter<CountryModel>(context, R.layout.item_spinner, items) {

    data class ViewHolder(val textView: AppCompatTextView)

    private var binding: SpinnerItemBinding? = null
    private var rootView: View? = null
    private var holder: ViewHolder? = null

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        rootView = convertView
        if (rootView == null) {
            binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding!!.root)
            rootView = binding!!.root
            rootView!!.tag = holder
        } else {
            holder = rootView!!.tag as ViewHolder
        }
        holder?.textView?.text = items[position].title
        // Passing 0 for the start, top and bottom slots clears them, so a recycled row shows only
        // the new flag.
        holder?.textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, items[position].flag, 0)
        return rootView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

}
