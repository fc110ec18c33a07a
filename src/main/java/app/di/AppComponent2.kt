package app.di

import android.app.Application
import app.di3.AppComponent
import app.popup.PopupComponent
import firebase.FirebaseServiceInjector

interface AppComponent2 {


    fun getUserComponent(): FirebaseServiceInjector.Builder

    fun getSettingsComponent(): AppComponent.Builder

    fun getProfileComponent(): PopupComponent.PopupComponentBuilder

    /**
     * application() returns the builder, so the Application can be bound in a chain before
     * build().
     */
    interface Builder {
        fun application(application: Application): Builder

        fun build(): AppComponent2
    }
}
