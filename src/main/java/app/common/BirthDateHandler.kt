/*
 * Checks a picked birth date and either blocks saving the minor-member form with an error message
 * or re-enables saving and shows the date, so it can be passed wherever a (Date) -> Unit callback
 * is expected.
 */
package app.common

import androidx.core.text.HtmlCompat

import app.binding.EditMinorMemberDialogBinding
import app.core.ui.ageInYears
import app.core.ui.formatIsoDate
import app.core.ui.gone
import app.core.ui.visible
import app.ui.fragment.BaseBindingFragment

import java.util.Date

import com.jalnonix.main.R

class BirthDateHandler(
    private val binding: EditMinorMemberDialogBinding,
    private val context: BaseBindingFragment<*>,
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        // The comparison is strict, so an age of exactly 16 from ageInYears still counts as valid.
        if (date.ageInYears() > 16) {
            binding.editFamilyMemberSaveButton.isEnabled = false
            binding.editFamilyMemberSaveButton.isClickable = false
            binding.editFamilyMemberSaveButton.alpha = 0.5f
            binding.familyMemberBelow16.birthDateErrorText.visible()
            // The string resource is parsed as HTML, so its markup shows as formatted text.
            binding.familyMemberBelow16.birthDateErrorText.text =
                HtmlCompat.fromHtml(
                    context.getString(R.string.edit_member_birth_date_error),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        } else {
            binding.editFamilyMemberSaveButton.isEnabled = true
            binding.editFamilyMemberSaveButton.isClickable = true
            binding.editFamilyMemberSaveButton.alpha = 1.0f
            binding.familyMemberBelow16.birthDateErrorText.gone()
            // Only a valid date is written here, so a rejected date leaves the earlier text in
            // place.
            binding.familyMemberBelow16.birthDateText.text = date.formatIsoDate()
        }
    }
}
