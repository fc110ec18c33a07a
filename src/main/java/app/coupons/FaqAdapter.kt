/*
 * Lists FAQ questions whose answers open and close on tap. Whether a row is open is stored in each
 * Faq's isExpanded, so it survives row recycling. bind fills the texts, brings the row's look in
 * line with that flag, hides the divider on the last row and sets a click that toggles both the
 * look and the flag. expand and collapse restyle the question and arrow, run a 300 ms arrow
 * rotation, and show or hide the answer.
 */
package app.coupons

import adapters.BaseListAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.binding.FaqItemBinding
import app.core.ui.gone
import app.core.ui.setVisible
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Faq

class FaqAdapter : BaseListAdapter<Faq, BaseListAdapter.BaseViewHolder<*>>() {
    fun submitItems(newItems: List<Faq>) {
        items.clear()
        items.addAll(newItems)
    }

    inner class FaqViewHolder(
        itemView: View,
        val binding: FaqItemBinding
    ) : BaseViewHolder<FaqItemBinding>(itemView) {

        /**
         * A null binding is ignored; otherwise this reverses expand, ending with the answer gone.
         */
        fun collapse(binding: FaqItemBinding?) {
            if (binding != null) {
                val ctx = itemView.context
                binding.questionTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                binding.questionTV.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.tajawal_medium))
                // خلي الأيقونة رمادي برضه
                binding.arrow.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, R.color.grey)
                )
                // رجّع السهم لوضعه الأصلي
                animateArrowRotation(binding.arrow, 180f, 0f)
                binding.answerTV.gone()
            }
        }

    fun expand(binding: FaqItemBinding) {
        val ctx = itemView.context
        binding.questionTV.setTextColor(
            ContextCompat.getColor(ctx, R.color.blue_primary)
        )
        binding.questionTV.typeface = ResourcesCompat.getFont(ctx, R.font.tajawal_bold)

        binding.arrow.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(ctx, R.color.blue_primary)
        )
        // دوّر السهم نص لفة
        animateArrowRotation(binding.arrow, 0f, 180f)
        binding.answerTV.visible()
    }


        /**
         * Both ends are given, so each call sets the rotation to fromAngle first and then turns it
         * to toAngle over 300 ms.
         */
        fun animateArrowRotation(view: View, fromAngle: Float, toAngle: Float) {
            ObjectAnimator.ofFloat(view, View.ROTATION, fromAngle, toAngle).apply {
                duration = 300
            }.start()
        }


        fun bind(item: Faq, isLastItem: Boolean) {

            binding.apply {
                questionTV.text = item.question
                answerTV.text = item.answer
                // Only a row that shows the other state is turned, so a fresh row's arrow doesn't spin.
                if (item.isExpanded != answerTV.isVisible) {
                    // Example: an expanded item bound into a recycled row whose answer is gone
                    // runs expand, which turns the arrow from 0 to 180.
                    if (item.isExpanded) expand(binding) else collapse(binding)
                }
                dash.setVisible(!isLastItem)
                root.setOnClickListener {
                    // The click reads the item captured at bind, and the flag is written after the
                    // restyle, so the next tap and any rebind see the new state.
                    if (item.isExpanded) {
                        collapse(binding)
                        item.isExpanded = false
                    } else {
                        expand(binding)
                        item.isExpanded = true
                    }
                }
            }
        }
    }

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<*> {
        FaqItemBinding.inflate(LayoutInflater.from(itemView.context))
        val binding = FaqItemBinding.bind(itemView)
        return FaqViewHolder(itemView, binding)
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        holder as FaqViewHolder
        // With 5 items, only position 4 gets isLastItem true, so that row alone hides its dash.
        holder.bind(items[position], items.size - 1 == position)
    }

    override fun getItemLayoutRes(viewType: Int): Int =
        R.layout.item_faq_adapter
}
