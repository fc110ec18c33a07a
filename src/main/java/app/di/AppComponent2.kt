/*
 * Application-level component that exposes builders for sub-components, plus a Builder that must
 * receive the Application before build().
 */
package app.di

import android.app.Application
import app.di3.AppComponent
import firebase.FirebaseServiceInjector

interface AppComponent2 {


    val userComponent: FirebaseServiceInjector.Builder

    fun settingsComponent(): app.di2.AppComponent.Builder

    val profileComponent: AppComponent.PopupComponentBuilder

    interface Builder {
        fun application(application: Application): Builder

        fun build(): AppComponent2
    }
}
