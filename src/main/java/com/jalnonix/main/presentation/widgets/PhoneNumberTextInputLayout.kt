package com.jalnonix.main.presentation.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.common.LocaleHelper

/**
 * Custom text input layout that has error text displayed left to right according to the country
 * flag icon position, for example a phone number with the flag of Saudi on the left side
 * ******************************************************
 * Error Message
 * ******************************************************
 * Application language is Arabic
 * **********************************************************
 * رسالة الخطأ
 * **********************************************************
 *
 */
class PhoneNumberTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    @SuppressLint("RtlHardcoded")
    override fun setErrorEnabled(enabled: Boolean) {
        // Super runs first so the error view exists before its alignment is set.
        super.setErrorEnabled(enabled)

        // Turning the error off leaves the alignment unchanged.
        if (!enabled) {
            return
        }

        val isEnglish = LocaleHelper.getLanguage(context) == "en"
        // Specify text alignment when error message is shown
        getChildAt(1).run {
            this as ViewGroup
        }
            .run {
                getChildAt(0)
            }.run {
                this as ViewGroup
            }.run {
                getChildAt(0)
            }.run {
                this as? TextView
            }?.apply {
                // English keeps view start; other languages align to view end.
                textAlignment = if (isEnglish) TEXT_ALIGNMENT_VIEW_START else TEXT_ALIGNMENT_VIEW_END
            }
    }

}
