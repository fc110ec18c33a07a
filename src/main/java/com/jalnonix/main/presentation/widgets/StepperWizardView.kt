/*
 * Shows a two- or three-step progress header from an inflated binding. Step numbers and titles are
 * colored active or inactive, and the connecting indicators switch between normal and selected
 * drawables. setTitles should run first: it sets itemsCount, fills in the titles, hides the third
 * step when there are two titles, and by default activates step one. Each setXStepActive call
 * rebuilds the state by calling the earlier ones in order, so the last call made decides
 * currentStep and the colors.
 */
package com.jalnonix.main.presentation.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalnonix.main.R
import app.binding.StepperWizardBinding
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone

class StepperWizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = StepperWizardBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicatorNormal = context.getDrawableCompat(R.drawable.stepper_indicator_normal)
    private val indicatorSelected = context.getDrawableCompat(R.drawable.stepper_indicator_selected)

    private val inactiveColor = context.getColorCompat(R.color.md_grey_200)
    private val activeColor = context.getColorCompat(R.color.colorPrimary)

    private val inactiveTextColor = context.getColorCompat(R.color.md_grey_400)
    private val activeTextColor = context.getColorCompat(R.color.md_black)

    var itemsCount: Int = 0
        private set

    var currentStep: Int = 0
        private set

    private fun setFirstStepInactive() {
        binding.secondStepNumber.backgroundTintList = ColorStateList.valueOf(inactiveColor)
        binding.secondStepText.setTextColor(inactiveTextColor)
        binding.indicatorFirst.background = indicatorNormal
    }

    private fun setSecondStepInactive() {
        // With two steps the third-step views are hidden, so their styling is skipped.
        if (itemsCount == 2) return
        binding.thirdStepNumber.backgroundTintList = ColorStateList.valueOf(inactiveColor)
        binding.thirdStepText.setTextColor(inactiveTextColor)
        binding.indicatorSecond.background = indicatorNormal
    }

    fun setFirstStepActive() {
        currentStep = 1
        // Steps two and three are reset to inactive, so moving back from a later step clears their
        // colors.
        setFirstStepInactive()
        setSecondStepInactive()
        binding.firstStepNumber.backgroundTintList = ColorStateList.valueOf(activeColor)
        binding.firstStepText.setTextColor(activeTextColor)
        binding.indicatorFirst.background = indicatorNormal
    }

    fun setSecondStepActive() {
        setFirstStepActive()
        currentStep = 2
        setSecondStepInactive()
        binding.indicatorFirst.background = indicatorSelected
        binding.secondStepNumber.backgroundTintList = ColorStateList.valueOf(activeColor)
        binding.secondStepText.setTextColor(activeTextColor)
    }

    fun setThirdStepActive() {
        setFirstStepActive()
        // setSecondStepActive itself calls setFirstStepActive, so this chain leaves steps one and
        // two active before step three is styled.
        setSecondStepActive()
        currentStep = 3
        binding.indicatorSecond.background = indicatorSelected
        binding.thirdStepNumber.backgroundTintList = ColorStateList.valueOf(activeColor)
        binding.thirdStepText.setTextColor(activeTextColor)
    }

    fun setTitles(titles: List<String>, resetStep: Boolean = true) {
        // A list outside 2..3 becomes empty and the call returns with no change. For example, four
        // titles keep the previous titles and itemsCount.
        val safeTitles = titles.takeIf { it.size in 2..3 }.orEmpty()
        if (safeTitles.isEmpty()) return
        itemsCount = safeTitles.size

        // IF items count = 2, then hide third step item!
        if (safeTitles.size == 2) {
            // The guidelines move so that two steps split the width in half.
            binding.stepsDiv.setGuidelinePercent(1f)
            binding.stepsDiv2.setGuidelinePercent(.5f)
            binding.indicatorSecond.gone()
            binding.thirdStepNumber.gone()
            binding.thirdStepText.gone()
            binding.secondStepText.text = safeTitles.last()
        } else {
            binding.secondStepText.text = safeTitles[1]
            binding.thirdStepText.text = safeTitles.last()
        }

        binding.firstStepText.text = safeTitles.first()
        if (resetStep) {
            setFirstStepActive()
        }
    }
}
