/*
 * Builds each repository from dependencies handed in by the caller. Every method calls one
 * constructor and returns the new object, so the class keeps no state and repeated calls yield
 * separate instances. Most providers share SsoApi, LoginResponseHandler and TokenStorage, and many
 * also take Application. A few take PrefsStore instead of TokenStorage or alongside it. Method
 * names do not track the returned types, so identify a provider by its return type.
 */
package app.di3

import android.app.Application
import analytics.ApiErrorInterceptor
import app.auth.forgotpassword.AuthRepository
import app.auth.validation.LoginResponseHandler
import app.changepassword.ChangePasswordRepository
import app.email.EmailRepository
import app.network.headers.TokenStorage
import app.password.PasswordRepository
import app.prefs.PrefsStore
import app.register.RegisterRepository
import app.login.VerificationRepository
import app.sso.SsoRepository
import com.jalnonix.main.data.remote.api.AjaxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.SsoApi
import editprofile.EditProfileRepository
import login.LoginRepository
import profile.ProfileRepository

class RepositoryModule {


    /**
     * Builds a VerificationRepository from the four shared dependencies in declared order;
     * providePaymentRepository below returns the same type from the same arguments.
     */
    fun provideSessionRepository(ssoApi: SsoApi, validator: LoginResponseHandler,
                                 tokenManager: TokenStorage, application: Application): VerificationRepository {
        return VerificationRepository(
                ssoApi,
                validator,
                tokenManager,
                application
        )
    }


    /**
     * Returns an EmailRepository; the arguments go through unchanged in declared order.
     */
    fun provideLoginRepository(ssoApi: SsoApi,
                               validator: LoginResponseHandler,
                               tokenManager: TokenStorage,
                               application: Application): EmailRepository {
        return EmailRepository(
                ssoApi,
                validator,
                tokenManager,
                application
        )
    }

    /**
     * Returns a PasswordRepository. It is one of two providers passing both PrefsStore and
     * TokenStorage; the other builds LoginRepository. Here PrefsStore sits between the validator
     * and the token store.
     */
    fun provideProfileRepository(ssoApi: SsoApi,
                                 validator: LoginResponseHandler,
                                 userManager: PrefsStore,
                                 tokenManager: TokenStorage,
                                 application: Application): PasswordRepository {
        return PasswordRepository(
                ssoApi,
                validator,
                userManager,
                tokenManager,
                application
        )
    }

    /**
     * Builds app.sso.SsoRepository, whose constructor receives the validator first and ssoApi
     * second, the reverse of the parameter order here.
     */
    fun provideRegistrationRepository(ssoApi: SsoApi,
                                      validator: LoginResponseHandler,
                                      tokenManager: TokenStorage,
                                      application: Application): SsoRepository {
        return SsoRepository(
                validator,
                ssoApi,
                tokenManager,
                application
        )
    }

    /**
     * Builds app.providers.SsoRepository, a different class from the imported app.sso one, with
     * the arguments in declared order.
     */
    fun provideVerificationRepository(ssoApi: SsoApi,
                                      validator: LoginResponseHandler,
                                      tokenManager: TokenStorage,
                                      application: Application): app.providers.SsoRepository {
        return app.providers.SsoRepository(
                ssoApi,
                validator,
                tokenManager,
                application
        )
    }

    /**
     * Returns a ProfileRepository from the four shared dependencies in declared order.
     */
    fun provideSocialLoginRepository(ssoApi: SsoApi,
                                     validator: LoginResponseHandler,
                                     tokenManager: TokenStorage,
                                     application: Application): ProfileRepository {
        return ProfileRepository(
                ssoApi,
                validator,
                tokenManager,
                application
        )
    }

    /**
     * Like the app.sso.SsoRepository provider, hands the validator to EditProfileRepository ahead
     * of ssoApi.
     */
    fun provideAccountRepository(ssoApi: SsoApi,
                                 validator: LoginResponseHandler,
                                 tokenManager: TokenStorage,
                                 application: Application): EditProfileRepository {
        return EditProfileRepository(
                validator,
                ssoApi,
                tokenManager,
                application
        )
    }

    /**
     * Builds an AuthRepository from the API, the validator and PrefsStore only, with no
     * TokenStorage or Application.
     */
    fun provideUserRepository(ssoApi: SsoApi,
                              validator: LoginResponseHandler,
                              userManager: PrefsStore): AuthRepository =
            AuthRepository(ssoApi, validator, userManager)

    /**
     * The only provider that needs AjaxApi, LanvelorApi and the ApiErrorInterceptor. The arguments
     * pass straight through in the order the parameters are declared.
     */
    fun provideCheckoutRepository(ssoApi: SsoApi, ajaxApi: AjaxApi,
                                  lanvelorApi: LanvelorApi, validator: LoginResponseHandler,
                                  tokenManager: TokenStorage, userManager: PrefsStore,
                                  application: Application, newRelicLogger: ApiErrorInterceptor): LoginRepository =
            LoginRepository(
                    ssoApi,
                    ajaxApi,
                    lanvelorApi,
                    validator,
                    tokenManager,
                    userManager,
                    application,
                    newRelicLogger)

    /**
     * Returns a RegisterRepository from the same three inputs as the AuthRepository provider.
     */
    fun provideAddressRepository(ssoApi: SsoApi,
                                 validator: LoginResponseHandler,
                                 userManager: PrefsStore): RegisterRepository =
            RegisterRepository(ssoApi, validator, userManager)

    /**
     * Returns a ChangePasswordRepository; takes TokenStorage rather than PrefsStore, and no
     * Application.
     */
    fun provideCartRepository(ssoApi: SsoApi,
                              validator: LoginResponseHandler,
                              tokenManager: TokenStorage): ChangePasswordRepository =
            ChangePasswordRepository(ssoApi, validator, tokenManager)

    /**
     * Second provider of VerificationRepository with the same arguments as the first; each call
     * constructs its own instance, so the two providers never share one object.
     */
    fun providePaymentRepository(ssoApi: SsoApi,
                                 validator: LoginResponseHandler,
                                 tokenManager: TokenStorage,
                                 application: Application): VerificationRepository =
            VerificationRepository(ssoApi, validator, tokenManager, application)


}
