/*
 * Shows the user's addresses as single-choice rows and tracks which one is selected. Rows are
 * diffed by DIFF_CALLBACK. The selection is one adapter field, written both by row clicks and by
 * submitListAndSelect. Its observer redraws the affected rows and reports the chosen address
 * through onAddressSelected. Each row reads that field while binding to set its radio button.
 */
package address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import api.model.CheckoutAddresses
import app.binding.AddressSelectionItemBinding
import com.jalnonix.main.R
import kotlin.properties.Delegates

class AddressAdapter : ListAdapter<CheckoutAddresses.UserAddressDetails, AddressAdapter.AddressViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CheckoutAddresses.UserAddressDetails>() {
                override fun areItemsTheSame(
                    oldItem: CheckoutAddresses.UserAddressDetails,
                    newItem: CheckoutAddresses.UserAddressDetails
                ): Boolean {
                    // Rows match by identity, not equality, so a fresh list of equal but newly
                    // created objects is diffed as removals plus insertions.
                    return oldItem === newItem
                }

                override fun areContentsTheSame(
                    oldItem: CheckoutAddresses.UserAddressDetails,
                    newItem: CheckoutAddresses.UserAddressDetails
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Receives the newly selected address each time an in-range position is assigned, including
     * the initial one set by submitListAndSelect.
     */
    var onAddressSelected: ((CheckoutAddresses.UserAddressDetails) -> Unit)? = null

    // Redraws the old and new rows and reports the new selection when it is in range.
    private var selectedPosition: Int by Delegates.observable(RecyclerView.NO_POSITION) { _, oldPos, newPos ->
        if (newPos in currentList.indices) {
            // The observer runs on every assignment, even of the same value, so reselecting a row
            // still redraws it and reports it again.
            notifyItemChanged(oldPos)
            notifyItemChanged(newPos)
            onAddressSelected?.invoke(currentList[newPos])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun submitListAndSelect(items: List<CheckoutAddresses.UserAddressDetails>, position: Int) {
        // The selection is applied in the commit callback, so the range check sees the new list.
        // With a 3-item list, position 1 selects the second row; position 5 still stores 5, but
        // redraws nothing and reports nothing.
        submitList(items) {
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position
            }
        }
    }

    inner class AddressViewHolder(private val binding: AddressSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, so a recycled holder reports the row it
            // currently shows.
            itemView.setOnClickListener { onItemClicked(this) }
        }

        fun bind(userAddressDetails: CheckoutAddresses.UserAddressDetails) = with(binding) {
            val addressText = itemView.context.getString(
                R.string.home_delivery_method_address,
                "",
                userAddressDetails.street ?: "",
                userAddressDetails.region ?: "",
                userAddressDetails.city ?: ""
            )
            // Missing parts become empty strings, and line breaks are flattened so the address
            // fits on one line.
            addressDetailsText.text = addressText.replace("\n", " ")
            addressTitleText.visibility = if (userAddressDetails.addressLabel.isNullOrBlank()) View.GONE else View.VISIBLE
            addressTitleText.text = userAddressDetails.addressLabel
            selectedAddressRadio.isChecked = (selectedPosition == bindingAdapterPosition)
        }

        private fun onItemClicked(holder: AddressViewHolder) {
            // A click on a holder without an adapter position stores NO_POSITION, which fails the
            // range check, so nothing is redrawn or reported.
            selectedPosition = holder.bindingAdapterPosition
        }
    }
}
