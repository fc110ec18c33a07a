/*
 * Declares injection into a FirebaseService, with a builder that takes the application context
 * before build.
 */
package firebase

import android.content.Context
import com.jalnonix.main.data.fcm.FirebaseService

interface FirebaseServiceInjector {
    fun inject(firebaseService: FirebaseService)

    interface Builder {
        fun setContext(appContext: Context): Builder
        fun build(): FirebaseServiceInjector
    }
}
