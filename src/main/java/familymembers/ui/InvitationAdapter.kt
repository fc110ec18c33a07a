/*
 * Lists invitations and filters them by their invitedAs field. allInvitations keeps the full set
 * given to setInvitations, while the base class's items holds what is shown; applyFilter rebuilds
 * items from allInvitations and redraws. Both click lambdas must be assigned before the first view
 * holder is created, because createViewHolder reads them to build each InvitationViewHolder.
 */
package familymembers.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.InvitationItemBinding
import app.common.InvitationFilter2
import com.jalnonix.main.R
import family.Invitation

class InvitationAdapter :
    BaseListAdapter<Invitation, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own views.
     */
    lateinit var itemInvitationBinding: InvitationItemBinding

    lateinit var acceptClickListener: (id: String, type: String) -> Unit
    lateinit var rejectClickListener: (id: String) -> Unit

    val allInvitations: MutableList<Invitation> = ArrayList()

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_invitation
    }

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        itemInvitationBinding = InvitationItemBinding.inflate(LayoutInflater.from(itemView.context))
        // Binding to itemView replaces the freshly inflated binding, so the holder's views are the
        // ones RecyclerView actually displays.
        itemInvitationBinding = InvitationItemBinding.bind(itemView)
        return InvitationViewHolder(itemView, itemInvitationBinding, acceptClickListener, rejectClickListener)
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as InvitationViewHolder).bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyFilter(searchedFilter: InvitationFilter2) {
        items.clear()
        if (searchedFilter == InvitationFilter2.ALL) {
            items.addAll(allInvitations)
        } else {
            items.addAll(allInvitations.filter { item ->
                item.invitedAs == searchedFilter.value
            })
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces both lists but calls no notify method, so the rows on screen change only on a later
     * notify, such as the one in applyFilter.
     */
    fun setInvitations(newItems: List<Invitation>) {
        items.clear()
        allInvitations.clear()
        items.addAll(newItems)
        allInvitations.addAll(newItems)
    }
}
