/*
 * Supplies a permissions helper bound to the current activity and a repository assembled from both
 * APIs, two preference stores, a validator, a token store and the Application.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.analytics3.MainActivityRepository
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.prefs.SliderPrefs
import app.ui.base.BaseBindingActivity
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.tbruyelle.rxpermissions2.RxPermissions

class AppModule {

  fun provideHelper(act: Context): RxPermissions {
    // The cast throws ClassCastException unless the Context is a BaseBindingActivity, so only such
    // activity contexts work here.
    return RxPermissions(act as BaseBindingActivity<*>)
  }

  fun provideRepository(magentoApi: MagentoApi, lanvelorApi: LanvelorApi, userManager: PrefsStore,
                        slidersManager: SliderPrefs, validator: LoginResponseHandler,
                        application: Application, tokenManager: TokenStorage): MainActivityRepository {
    // validator and tokenManager come before the two preference stores here, unlike in this
    // method's own parameter list.
    return MainActivityRepository(magentoApi, lanvelorApi, validator, tokenManager, userManager, slidersManager, application)
  }
}
