/*
 * Builds the app's repositories and related services from API clients and shared helpers that the
 * caller passes in. Each method forwards its parameters to one positional constructor call and
 * returns the result. The order of a method's own parameters often differs from the order in which
 * the constructor receives them. The class keeps no fields, so its methods share no state and can
 * be called in any order or more than once. Most constructors get the LoginResponseHandler,
 * TokenStorage and Application passed in, together with one or more API clients.
 */
package app.di3

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.booking.viewmodel.ImageUploadRepository
import app.categories.CategoriesRepository
import app.mellator.ClaimRequestRepository
import app.club3.ClubDetailsService
import app.delivery.ErxMapRepository
import app.delivery.ProductRepository
import app.cards.CatalogRepository
import app.erx.OrderConfirmationRepository
import app.insuranceclaim.NationalIdRepository
import app.binding2.InvoiceDetailsRepository
import app.injection.OrderDetailsRepository
import app.network.headers.TokenStorage
import app.ordersummary.OrderSummaryRepository
import app.prefs.PrefsStore
import app.reorder.ErxRepository
import app.scan.ItemInfoRepository
import app.store.StoreRepository
import app.wallet3.WalletDependencies
import app.webview.DownloadRequestFactory
import adherence.AdherenceRepository
import claim.RetroClaimScannerRepository
import congrats.CongratsRepository
import fcm.FcmTokenRepository
import com.google.gson.Gson
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PlacesApi
import com.jalnonix.main.data.remote.api.PointsApi
import com.jalnonix.main.data.remote.api.SsoApi
import com.jalnonix.main.data.remote.api.WazenApi
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository
import insurance.MedicalInsuranceRepository
import app.repository.LanvelorRepository
import app.sso.SsoRepository
import measurement.MeasurementRepository
import notifications.NotificationRepository
import offers.OffersRepository
import coupons.CouponsRepository
import orders.OrdersRepository
import okhttp3.OkHttpClient
import user.UserRepository
import redeem.RedeemRepository
import norvavex.NorvaVexRepository
import transaction.filter.TransactionRepository

/**
 * Has no constructor parameters or properties. Every dependency arrives with each call, so the
 * caller decides whether a single API client or TokenStorage instance is shared across several
 * repositories.
 */
class ServiceModule {

    /**
     * Builds an ItemInfoRepository from ErxApi. All four arguments are forwarded in the order they
     * are declared: erxApi, validator, tokenManager, application.
     */
    fun createErxHandler(
        erxApi: ErxApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): ItemInfoRepository {
        return ItemInfoRepository(erxApi, validator, tokenManager, application)
    }

    /**
     * MeasurementRepository receives the WazenApi client, then tokenManager ahead of validator, as
     * declared here. This is one of the few constructors in this module that takes the token
     * storage before the validator.
     */
    fun createWazenHandler(
        wazenApi: WazenApi,
        tokenManager: TokenStorage,
        validator: LoginResponseHandler,
        application: Application,
    ): MeasurementRepository {
        return MeasurementRepository(wazenApi, tokenManager, validator, application)
    }

    /**
     * ErxRepository takes only the Erx client, the validator and the token storage. Unlike the
     * other ErxApi factories here, it receives no Application.
     */
    fun createErxTokenHandler(
        erxApi: ErxApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
    ): ErxRepository {
        return ErxRepository(erxApi, validator, tokenManager)
    }

    /**
     * This is the only factory in this module that receives an OkHttpClient, and that client is
     * passed straight to NotificationRepository.
     */
    fun createNotificationHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
        okHttpClient: OkHttpClient,
    ): NotificationRepository {
        // NotificationRepository takes the validator before lanvelorApi, the reverse of this
        // method's parameter list, and the OkHttpClient goes last.
        return NotificationRepository(
            validator,
            lanvelorApi,
            userManager,
            tokenManager,
            application,
            okHttpClient
        )
    }

    /**
     * userManager is declared last but passed third, ahead of tokenManager. For example, the
     * declared order (api, validator, token, app, prefs) reaches CategoriesRepository as (api,
     * validator, prefs, token, app).
     */
    fun createLanvelorCategoriesHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
        userManager: PrefsStore,
    ): CategoriesRepository {
        return CategoriesRepository(lanvelorApi, validator, userManager, tokenManager, application)
    }


    /**
     * All five arguments are forwarded in their declared order, with tokenManager before
     * userManager.
     */
    fun createLanvelorRedeemHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        application: Application,
    ): RedeemRepository {
        return RedeemRepository(lanvelorApi, validator, tokenManager, userManager, application)
    }

    /**
     * userManager is declared before tokenManager but passed after it. TransactionRepository
     * therefore receives (pointsApi, validator, tokenManager, userManager, application).
     */
    fun createPointsUserHandler(
        pointsApi: PointsApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): TransactionRepository {
        return TransactionRepository(pointsApi, validator, tokenManager, userManager, application)
    }

    /**
     * StoreRepository gets its four API clients in declared order. Only validator and tokenManager
     * trade places, so the validator reaches the constructor fifth and the token storage sixth.
     */
    fun createCheckoutHandler(
        magentoApi: MagentoApi,
        placesApi: PlacesApi,
        lanvelorApi: LanvelorApi,
        erxApi: ErxApi,
        tokenManager: TokenStorage,
        validator: LoginResponseHandler,
        application: Application,
    ): StoreRepository {
        return StoreRepository(
            magentoApi,
            placesApi,
            lanvelorApi,
            erxApi,
            validator,
            tokenManager,
            application
        )
    }

    /**
     * Builds a CongratsRepository from SsoApi. application is declared third but passed fourth,
     * after tokenManager, and userManager comes last.
     */
    fun createSsoHandler(
        ssoApi: SsoApi,
        validator: LoginResponseHandler,
        application: Application,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
    ): CongratsRepository {
        return CongratsRepository(ssoApi, validator, tokenManager, application, userManager)
    }

    /**
     * Apart from the pairing noted inside, the arguments keep their declared order.
     */
    fun createLanvelorOffersHandler(
        lanvelorApi: LanvelorApi,
        pointsApi: PointsApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): CouponsRepository {
        // CouponsRepository needs both LanvelorApi and PointsApi, but no PrefsStore.
        return CouponsRepository(lanvelorApi, pointsApi, validator, tokenManager, application)
    }

    /**
     * ClaimRequestRepository takes the usual four-argument set (LanvelorApi, validator,
     * tokenManager, application), passed in declared order.
     */
    fun createLanvelorDolbo2Handler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): ClaimRequestRepository {
        return ClaimRequestRepository(
            lanvelorApi,
            validator,
            tokenManager,
            application
        )
    }

    /**
     * RetroClaimScannerRepository is built from exactly the same four arguments, in the same
     * order, as the ClaimRequestRepository above; only the returned type differs.
     */
    fun createLanvelorDolboHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): RetroClaimScannerRepository {
        return RetroClaimScannerRepository(
            lanvelorApi,
            validator,
            tokenManager,
            application
        )
    }

    /**
     * ProductRepository is the only result in this module built from MagentoApi alone. Its
     * arguments are forwarded unchanged in order.
     */
    fun createMagentoHandler(
        magentoApi: MagentoApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): ProductRepository {
        return ProductRepository(magentoApi, validator, tokenManager, application)
    }

    fun createLanvelorWalletHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): WalletDependencies {
        // WalletDependencies takes tokenManager before userManager, matching the other Lanvelor
        // repositories rather than this method's parameter order.
        return WalletDependencies(lanvelorApi, validator, tokenManager, userManager, application)
    }

    /**
     * UserRepository uses the same swap as the wallet factory: userManager is declared before
     * tokenManager but passed after it.
     */
    fun createLanvelorUserHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): UserRepository {
        return UserRepository(lanvelorApi, validator, tokenManager, userManager, application)
    }


    /**
     * OrdersRepository needs no PrefsStore and gets its four arguments in declared order.
     */
    fun createLanvelorOrdersHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): OrdersRepository {
        return OrdersRepository(lanvelorApi, validator, tokenManager, application)
    }

    /**
     * MedicalInsuranceRepository is built from ErxApi with the same validator, tokenManager and
     * application sequence as the ItemInfoRepository factory.
     */
    fun createErxInsuranceHandler(
        erxApi: ErxApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): MedicalInsuranceRepository {
        return MedicalInsuranceRepository(erxApi, validator, tokenManager, application)
    }

    /**
     * Needs neither an API client nor token storage. DownloadRequestFactory is built from the
     * validator and the Application only, in that order.
     */
    fun createValidatorApplicationHandler(
        validator: LoginResponseHandler,
        application: Application,
    ): DownloadRequestFactory {
        return DownloadRequestFactory(validator, application)
    }

    fun createLanvelorErxAdherenceHandler(
        lanvelorApi: LanvelorApi,
        erxApi: ErxApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        application: Application,
    ): AdherenceRepository {
        // LanvelorApi comes first, then ErxApi, followed by the same validator, token, prefs and
        // application tail used elsewhere.
        return AdherenceRepository(lanvelorApi,
            erxApi,
            validator,
            tokenManager,
            userManager,
            application)
    }

    /**
     * ClubDetailsService follows the four-argument Lanvelor pattern, with its arguments in
     * declared order.
     */
    fun createLanvelorClubHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): ClubDetailsService {
        return ClubDetailsService(lanvelorApi, validator, tokenManager, application)
    }


    /**
     * OffersRepository receives tokenManager before userManager, the reverse of this parameter
     * list, as in the user and wallet factories.
     */
    fun createLanvelorUserOffersHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): OffersRepository {
        return OffersRepository(lanvelorApi, validator, tokenManager, userManager, application)
    }

    /**
     * SsoRepository is given the validator first, then ssoApi, tokenManager and application.
     */
    fun createLanvelorSsoHandler(
        lanvelorApi: LanvelorApi,
        ssoApi: SsoApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        application: Application,
    ): SsoRepository {
        return SsoRepository(validator,
            ssoApi,
            tokenManager,
            application)
    }

    /**
     * AlgoliaRepository gets the Algolia search Client and Gson, then application and userManager,
     * all in declared order. It receives neither a validator nor token storage.
     */
    fun createAlgoliaRepository(
        client: com.algolia.search.saas.Client,
        gson: Gson,
        application: Application,
        userManager: PrefsStore,
    ): AlgoliaRepository {
        return AlgoliaRepository(client, gson, application, userManager)
    }

    /**
     * LanvelorRepository receives three API clients in declared order (Lanvelor, Sso, Points).
     * Next comes the validator ahead of tokenManager, which reverses their declared order, and
     * application goes last.
     */
    fun createLanvelorRepositoryHandler(
        lanvelorApi: LanvelorApi,
        ssoApi: SsoApi,
        pointsApi: PointsApi,
        tokenManager: TokenStorage,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        application: Application,
    ): LanvelorRepository {
        return LanvelorRepository(lanvelorApi, ssoApi, pointsApi, validator, tokenManager, application)
    }

    /**
     * NorvaVexRepository takes all five arguments in declared order, with tokenManager before
     * userManager.
     */
    fun createLanvelorNorvaVexHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        application: Application,
    ): NorvaVexRepository {
        return NorvaVexRepository(lanvelorApi,
            validator,
            tokenManager,
            userManager,
            application)
    }

    /**
     * CatalogRepository reorders the prefs and token pair: the declared order (api, validator,
     * prefs, token, app) is passed as (api, validator, token, prefs, app).
     */
    fun createLanvelorCatalogHandler(
        lanvelorApi: LanvelorApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): CatalogRepository {
        return CatalogRepository(lanvelorApi, validator, tokenManager, userManager, application)
    }

    /**
     * NationalIdRepository uses the four-argument Erx pattern, with its arguments in declared
     * order.
     */
    fun createErxNationalIdHandler(
        erxApi: ErxApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): NationalIdRepository {
        return NationalIdRepository(erxApi, validator, tokenManager, application)
    }

    /**
     * InvoiceDetailsRepository, like TransactionRepository, is built from PointsApi with
     * tokenManager moved ahead of userManager.
     */
    fun createPointsInvoiceHandler(
        pointsApi: PointsApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
    ): InvoiceDetailsRepository {
        return InvoiceDetailsRepository(pointsApi, validator, tokenManager, userManager, application)
    }

    fun createLanvelorOrderListHandler(
        lanvelorApi: LanvelorApi,
        erxOrdersApi: ErxOrdersApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): OrderDetailsRepository {
        // OrderDetailsRepository combines LanvelorApi with ErxOrdersApi, not ErxApi.
        return OrderDetailsRepository(lanvelorApi, erxOrdersApi, validator, tokenManager, application)
    }

    /**
     * The client type is the UploadImageApi nested in PlacesApi, not PlacesApi itself. It is
     * passed with validator, tokenManager and application in declared order.
     */
    fun createUploadImageHandler(
        uploadApi: PlacesApi.UploadImageApi,
        validator: LoginResponseHandler,
        tokenManager: TokenStorage,
        application: Application,
    ): ImageUploadRepository {
        return ImageUploadRepository(uploadApi, validator, tokenManager, application)
    }

    /**
     * OrderConfirmationRepository takes the orders client first and the general Erx client second,
     * then tokenManager and application, with the validator last. All follow the declared order.
     */
    fun createErxOrderConfirmationHandler(
        erxOrdersApi: ErxOrdersApi,
        erxApis: ErxApi,
        tokenManager: TokenStorage,
        application: Application,
        validator: LoginResponseHandler,
    ): OrderConfirmationRepository {
        return OrderConfirmationRepository(erxOrdersApi, erxApis, tokenManager, application, validator)
    }

    /**
     * OrderSummaryRepository receives the same five argument types, in the same order, as the
     * OrderConfirmationRepository factory above.
     */
    fun createErxOrderSummaryHandler(
        erxOrdersApi: ErxOrdersApi,
        erxApis: ErxApi,
        tokenManager: TokenStorage,
        application: Application,
        validator: LoginResponseHandler,
    ): OrderSummaryRepository {
        return OrderSummaryRepository(erxOrdersApi, erxApis, tokenManager, application, validator)
    }

    fun createLanvelorSessionHandler(
        lanvelorApi: LanvelorApi,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        application: Application,
    ): FcmTokenRepository {
        // FcmTokenRepository is built without a LoginResponseHandler, unlike every other
        // repository created from LanvelorApi in this module.
        return FcmTokenRepository(lanvelorApi, tokenManager, userManager, application)
    }

    fun createMagentoCheckoutHandler(
        magentoApi: MagentoApi,
        placesApi: PlacesApi,
        validator: LoginResponseHandler,
        userManager: PrefsStore,
        tokenManager: TokenStorage,
        application: Application,
        gson: Gson,
    ): ErxMapRepository {
        // ErxMapRepository uses both MagentoApi and PlacesApi, plus the caller's Gson.
        // tokenManager is passed before userManager, the reverse of the declared parameters.
        return ErxMapRepository(magentoApi,
            placesApi,
            validator,
            tokenManager,
            userManager,
            application,
            gson)
    }

}
