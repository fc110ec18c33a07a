/*
 * Holds a footer row's view for the list adapter; bind sets no data.
 */
package app.search

import adapters.BaseListAdapter
import app.binding.FooterViewBinding

class FooterViewHolder(footerViewBinding: FooterViewBinding) : BaseListAdapter.BaseViewHolder<FooterViewBinding>(footerViewBinding.root) {
    fun bind() {
        // Empty footer - nothing to bind
    }
}
