/*
 * Holds an empty binding's root view and adds no binding logic.
 */
package app.banner

import adapters.BaseListAdapter
import app.binding.EmptyViewholderBinding

class LinearItemViewHolder(binding: EmptyViewholderBinding)
    : BaseListAdapter.BaseViewHolder<EmptyViewholderBinding>(binding.root) {
}
