/*
 * Tags a class with the layout resource it should show.
 */
package com.jalnonix.main.presentation.ui

import androidx.annotation.Keep
import androidx.annotation.LayoutRes

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Runtime retention lets getAnnotation read the value while the app runs.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Layout(
    @LayoutRes val value: Int
)
