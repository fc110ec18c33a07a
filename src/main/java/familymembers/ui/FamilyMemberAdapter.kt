/*
 * Shows a family's members in a RecyclerView, optionally with an add-member row in the first slot.
 * getItemViewType gives that slot type 2 and every other slot type 1, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder either wires the add row or hands the list item to
 * MemberViewHolder.bind. Every tap ends in the FamilyActionListener given at construction: the add
 * row and rows of EMPTY-role members call onDismissed, and a member's menu icon calls
 * onMemberAction. MemberDiffCallback lets ListAdapter compare submitted lists by id and by the
 * fields on screen.
 */
package familymembers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.family.FamilyActionListener
import app.prefs.PrefsStore
import com.jalnonix.main.R
import zb.FamilyMember
import zb.Gender
import zb.MemberRole

/**
 * showAddMember is fixed for the adapter's whole life and decides whether row 0 is the add row,
 * and userManager supplies the cardNumber that bind compares with member ids.
 */
class FamilyMemberAdapter(
    private val showAddMember: Boolean,
    private val userManager: PrefsStore,
    private val memberClicked: FamilyActionListener
) : ListAdapter<FamilyMember, FamilyMemberAdapter.MemberViewHolder>(MemberDiffCallback) {

    /**
     * With the add row on, row 0 gets only a click listener and no list item; any other position
     * binds getItem at that same index.
     */
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        if (position == 0 && showAddMember) {
            holder.view.setOnClickListener {
                onAddMemberClick(it)
            }
        } else {
            val familyMember: FamilyMember = getItem(position)
            holder.bind(familyMember, showAddMember, memberClicked)

        }
    }

    /**
     * viewType 1 inflates the member layout, and any other value (2 from getItemViewType) inflates
     * the add layout; both are wrapped in MemberViewHolder, though bind is never called on the
     * add-row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return if (viewType == 1) {
            MemberViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_family_member, parent, false),
                userManager
            )
        } else {
            MemberViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_new_member, parent, false),
                userManager
            )
        }
    }

    private fun onAddMemberClick(view: View) {
        memberClicked.onDismissed()
    }

    /**
     * This test matches the one in onBindViewHolder, so the add layout and the add-row click
     * wiring land on the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAddMember && position == 0) {
            2
        } else {
            1
        }
    }

    object MemberDiffCallback : DiffUtil.ItemCallback<FamilyMember>() {
        /**
         * Identity is the id alone, so a member edited under the same id is treated as a changed
         * row rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: FamilyMember, newItem: FamilyMember): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FamilyMember,
            newItem: FamilyMember
        ): Boolean {
            // Contents count as equal only when id and every displayed field match.
            return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.role == newItem.role &&
                oldItem.gender == newItem.gender
        }
    }

    class MemberViewHolder(val view: View, private val userManager: PrefsStore) :
        RecyclerView.ViewHolder(view) {

        /**
         * Visibility is set explicitly in every branch because recycled holders still carry the
         * state left by the member shown before.
         */
        fun bind(
            familyMember: FamilyMember,
            showAddMember: Boolean,
            memberClicked: FamilyActionListener
        ) {
            // With the add row on, the menu icon shows on every member; otherwise it shows only on
            // the row whose id equals the stored cardNumber.
            if (showAddMember) {
                itemView.findViewById<ImageView>(R.id.memberMenuIv).visibility = View.VISIBLE
            } else if (familyMember.id == userManager.cardNumber) {
                itemView.findViewById<ImageView>(R.id.memberMenuIv).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.memberMenuIv).visibility = View.INVISIBLE
            }

            itemView.findViewById<TextView>(R.id.memberNameTv).text = familyMember.name
            // Non-admins get INVISIBLE rather than GONE, so the role label keeps its space and
            // rows stay aligned.
            if (familyMember.role != MemberRole.ADMIN) {
                itemView.findViewById<TextView>(R.id.memberRoleTv).visibility = View.INVISIBLE
            } else if (familyMember.role == MemberRole.ADMIN) {
                itemView.findViewById<TextView>(R.id.memberRoleTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.memberRoleTv).text =
                    itemView.context.getString(R.string.group_admin)
            }

            // The row listener is attached on every bind, but onEmptyRowClick acts only for
            // members whose role is EMPTY.
            itemView.setOnClickListener {
                onEmptyRowClick(
                    familyMember,
                    memberClicked,
                    it
                )
            }
            itemView.findViewById<ImageView>(R.id.memberMenuIv).setOnClickListener {
                onMenuClick(
                    memberClicked,
                    familyMember,
                    it
                )
            }

            // Any gender value other than Gender.MALE.value, including unknown ones, gets the
            // female icon.
            if (familyMember.gender == Gender.MALE.value) {
                itemView.findViewById<ImageView>(R.id.memberImageIv)
                    .setImageResource(R.drawable.ic_member_male)
            } else {
                itemView.findViewById<ImageView>(R.id.memberImageIv)
                    .setImageResource(R.drawable.ic_member_female)
            }
        }

        private fun onEmptyRowClick(
            familyMember: FamilyMember,
            memberClicked: FamilyActionListener,
            it: View
        ) {
            // Taps on rows of filled members do nothing.
            if (familyMember.role == MemberRole.EMPTY) {
                memberClicked.onDismissed()
            }
        }

        private fun onMenuClick(
            memberClicked: FamilyActionListener,
            familyMember: FamilyMember,
            it: View
        ) {
            // The whole member is passed on, so the listener decides what the menu offers.
            memberClicked.onMemberAction(familyMember)
        }
    }
}
