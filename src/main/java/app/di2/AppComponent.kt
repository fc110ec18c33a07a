/*
 * Declares injection targets for three activities. Its builder takes a Context before build
 * returns the component. Each inject overload is picked by the activity's static type.
 */
package app.di2

import android.content.Context
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity

interface AppComponent {

  fun inject(activity: TermsAndConditionsWebActivity)

  fun inject(activity: MainActivity)

  fun inject(activity: SplashActivity)

  interface Builder {
    fun activity(context: Context): Builder
    fun build(): AppComponent
  }
}
