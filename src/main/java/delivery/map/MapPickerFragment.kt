/*
 * Lets a user pick a delivery address on a map, using Google Maps when CameraSupport reports GMS
 * and Huawei Maps otherwise. Search results, the current-location button and user drags move the
 * camera, and the idle camera is reverse-geocoded, which fills the address only when the result's
 * country code matches the user's: "ae" for UAE users and "sa" otherwise. The picked coordinates
 * live in deliveryViewModel. Confirming with a note geocodes them again, fetches a store id, then
 * posts the address for a logged-in user or saves it locally for a guest. Most ResultState
 * observers here take the payload from Failure and an error message from Loading.
 */
package delivery.map

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.booking.viewmodel.FilePickerFragment
import app.booking.viewmodel.BookingViewModel.DeliveryType
import app.booking.viewmodel.BookingViewModel.MapType
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.FragmentMapDeliveryMethodContainerBinding
import app.delivery.DeliveryViewModel
import app.di3.AppComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import api.model.Address2
import api.model.DeliveryMethod.UserAddressDetails
import api.model.Places.Predictions
import places.PlacesAutocompleteAdapter
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.store.StoreLocatorViewModel
import app.store.StoreViewModel
import app.core.ui.addTo
import app.core.ui.checkHuaweiLocationSettings
import app.core.ui.showGPSDialog
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createMessageDialogWithActions
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.LocationHelper
import app.core.ui.requestPermissions
import app.core.ui.visible
import app.common.CameraSupport
import app.common.LocaleHelper
import app.common.AppUtils.getAddressFromLocation
import app.common.AppUtils.getAddressFromLocationLocalized
import app.common.showInfoDialog
import app.store.runWithRxPermission
import app.common.AppUtils.toLocation
import app.common.AppUtils.toLocationFromGms
import app.booking.factory.ViewModelFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.huawei.hms.location.LocationSettingsRequest as HuaweiLocationSettingsRequest
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.huawei.hms.maps.model.Marker as HuaweiMarker
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements the ready, marker-click, camera-idle and camera-move callbacks of both map vendors.
 * Each onMapReady registers this fragment as listener only on its own map, so only the vendor
 * chosen in setupViews ever calls these methods.
 */
class MapPickerFragment :
    FilePickerFragment<FragmentMapDeliveryMethodContainerBinding>(),
    OnMapReadyCallback,
    com.google.android.gms.maps.OnMapReadyCallback,
    HuaweiMap.OnMarkerClickListener,
    HuaweiMap.OnCameraIdleListener,
    HuaweiMap.OnCameraMoveListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {

    /**
     * Built on first use with the app's language locale rather than the device default, so address
     * lines follow that language. The first access must happen while the fragment is attached,
     * because requireActivity throws otherwise.
     */
    val geocoder: Geocoder by lazy {
        Geocoder(
            requireActivity(),
            Locale(LocaleHelper.getLanguage(requireActivity())),
        )
    }

    /**
     * Read from the "_dist" argument written by newInstance. observeAddressResult compares it with
     * MapType.ERX_MAP and MapType.HOME_MAP to decide where to go after saving. A null value, or
     * any other value, matches neither.
     */
    private val mapSource: String? by lazy {
        arguments?.getString("_dist")
    }

    /**
     * Used only for tracking; when it is null, the failed-location tracking call in
     * observeLocationUpdates is skipped.
     */
    private val funnelName: String? by lazy {
        arguments?.getString("firebase_funnel_name")
    }

    private val deliveryMethod: String? by lazy {
        arguments?.getString("delivery_method")
    }

    var skipCameraUpdate: Boolean = false

    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions
    /**
     * Starts false. setupSearchField sets deliveryViewModel.countryCode only on text events that
     * arrive while this is already true, so the first search after a reset runs without it. The
     * place, geocode and location observers set it back to false.
     */
    var searchInProgress: Boolean = false
    /**
     * Created in setupViews before observePredictions is registered, so it exists before any
     * prediction result can arrive.
     */
    lateinit var predictionAdapter: PlacesAutocompleteAdapter
    private var predictions = mutableListOf<Predictions>()
    /**
     * Kept so that a later permission grant in the Huawei onMapReady can dismiss the map-load
     * dialog that showMapLoadError raised.
     */
    private var errorDialog: Dialog? = null

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var locationSettingsRequest: LocationSettingsRequest

    @Inject
    lateinit var huaweiLocationSettingsRequest: HuaweiLocationSettingsRequest

    @Inject
    lateinit var locationRequest: LocationRequest

    @Inject
    lateinit var application: Application

    /**
     * Holds the picked latitude and longitude, the search text and the place, geocode and location
     * streams. setupViews resets it first thing.
     */
    private val deliveryViewModel: StoreLocatorViewModel by lazy {
        obtainViewModel(StoreLocatorViewModel::class.java, factory)
    }

    private val addressViewModel: DeliveryViewModel by lazy {
        obtainViewModel(DeliveryViewModel::class.java, factory, this)
    }

    /**
     * Obtained without the factory, unlike the two view models above.
     */
    private val locationViewModel: StoreViewModel by lazy {
        obtainViewModel(StoreViewModel::class.java)
    }

    companion object {
        /**
         * The three keys written here are the ones the lazy argument readers above look up.
         * funnelName may be null and is stored as null.
         */
        fun newInstance(
            mapSource: String,
            funnelName: String?,
            deliveryMethod: String,
        ): MapPickerFragment {
            val fragment = MapPickerFragment()
            val bundle = Bundle()
            bundle.putString("_dist", mapSource)
            bundle.putString("firebase_funnel_name", funnelName)
            bundle.putString("delivery_method", deliveryMethod)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Walks the view tree depth-first and clicks every child whose toString() output contains the
     * text. The match is case-sensitive, because ignoreCase is false. A matching ViewGroup is
     * clicked and then searched as well. Matching uses the view's toString() text, not any text
     * the view displays.
     */
    private fun clickViewsContainingText(view: ViewGroup, textToSearch: String) {
        val count = view.childCount
        for (i in 0 until count) {
            val child = view.getChildAt(i)
            val childText = child.toString()
            if (childText.contains(textToSearch, false)) {
                child.performClick()
            }
            if (child is ViewGroup) {
                clickViewsContainingText(child, textToSearch)
            }
        }
    }

    private val googleMarkers = HashMap<String, Marker>()

    private var googleMap: GoogleMap? = null
    private val huaweiMarkers = HashMap<String, HuaweiMarker>()
    private var huaweiMap: HuaweiMap? = null
    /**
     * Main-looper handler that runs the ten-second Huawei map-load check posted in setupViews.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * onCameraIdle calls this inside GlobalScope.launch, so the blocking geocoder call runs off
     * the main thread, and runOnUiThread moves the view and LiveData work back to the main thread.
     * Any exception, including one from the geocoder, is printed and ends the method with nothing
     * changed.
     */
    private fun reverseGeocodeGoogle(point: LatLng?) {
        try {
            val lat = point?.latitude ?: 0.0
            val lng = point?.longitude ?: 0.0

            val list: List<Address>? = geocoder.getFromLocation(lat, lng, 1)

            // Only the first result is used, and at most one is requested. A null or empty list
            // skips everything, leaving the stored coordinates and the address text as they were.
            if ((list?.size ?: 0) > 0) {
                val address = list?.get(0)
                // Country codes are compared in lowercase. A result with countryCode "AE" becomes
                // "ae" and matches a UAE user. The same result for any other user goes to the
                // wrong_country_sa dialog.
                val userCountry = if (userManager.isUaeUser()) "ae" else "sa"

                // The coordinates are stored before the country check, so a point in the wrong
                // country still becomes the stored position. onConfirmClick geocodes that position
                // again and refuses it there.
                deliveryViewModel.latitude = lat
                deliveryViewModel.longitude = lng

                requireActivity().runOnUiThread {
                    val loc = toLocationFromGms(point!!)
                    locationViewModel.location.value = loc

                    val selectedCountry =
                        address?.countryCode?.lowercase(Locale.ROOT)

                    when {
                        userCountry == selectedCountry -> {
                            Handler(Looper.getMainLooper()).postDelayed({
                                skipCameraUpdate = false
                            }, 700)
                            updateGoogleAddress(point)
                        }

                        userManager.isUaeUser() -> {
                            createInfoDialogForFragment(
                                getString(R.string.wrong_country_ae),
                            )?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(
                                getString(R.string.wrong_country_sa),
                            )?.show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts addressViewModel.fetchGeoAddress, whose answer observeGeocodeResult splits into
     * street, city and region fields. Then it writes a localized one-line address into the search
     * box. That setText also emits a text change, so setupSearchField runs a place search for the
     * new text after its 200 ms debounce.
     */
    private fun updateGoogleAddress(currentLatLng: LatLng) {
        addressViewModel.fetchGeoAddress(currentLatLng)
        val location = toLocationFromGms(currentLatLng)
        val address = getAddressFromLocationLocalized(
            location,
            requireActivity(),
            LocaleHelper.getLanguage(requireActivity()),
        )
        binding.searchForAddressAutoComplete.setText(address)
    }

    /**
     * Huawei counterpart of reverseGeocodeGoogle, but it runs on the calling thread. A geocoder
     * exception gives a null list; like an empty list, that leaves the coordinates, the address
     * and the continue button untouched. Unlike the Google path, a match also enables the continue
     * button and a mismatch disables it.
     */
    private fun reverseGeocodeHuawei(point: HuaweiLatLng?) {
        val lat = point?.latitude ?: 0.0
        val lng = point?.longitude ?: 0.0
        val list: List<Address>? =
            try {
                geocoder.getFromLocation(lat, lng, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        if ((list?.size ?: 0) > 0) {
            val address = list?.get(0)
            val userCountry = if (userManager.isUaeUser()) "ae" else "sa"
            deliveryViewModel.latitude = lat
            deliveryViewModel.longitude = lng

            // locationViewModel.location gets the point before the country check, so it is set
            // even when the country then fails to match.
            locationViewModel.location.value = point?.let { toLocation(it) }

            if (userCountry == address?.countryCode?.lowercase(Locale.ROOT)) {
                binding.continueText.isEnabled = true
                point?.let { updateHuaweiAddress(it) }
            } else {
                binding.continueText.isEnabled = false
                if (userManager.isUaeUser()) {
                    createInfoDialogForFragment(
                        getString(R.string.wrong_country_ae),
                    )?.show()
                } else {
                    createInfoDialogForFragment(
                        getString(R.string.wrong_country_sa),
                    )?.show()
                }
            }
        }
    }

    /**
     * A Google LatLng is built because addressViewModel.fetchGeoAddress takes that type in both map modes.
     */
    private fun updateHuaweiAddress(currentLatLng: HuaweiLatLng) {
        val receivedLatLng = LatLng(currentLatLng.latitude, currentLatLng.longitude)
        addressViewModel.fetchGeoAddress(receivedLatLng)
        val location = toLocation(currentLatLng)
        // Uses getAddressFromLocation, not the Localized variant the Google path calls. As in
        // updateGoogleAddress, the setText below triggers a debounced place search.
        val address = getAddressFromLocation(
            location,
            requireActivity(),
            LocaleHelper.getLanguage(requireActivity()),
        )
        binding.searchForAddressAutoComplete.setText(address)
    }

    /**
     * Ties the screen to locationViewModel. While isLoading is true, the current-location button,
     * the active map's scroll and zoom gestures, the search box and the clear button are switched
     * off; false turns them back on. A non-null state puts its address in the search box and in
     * deliveryViewModel.address, then starts geocodeAddress, whose result observeCameraZoom uses
     * to move the camera.
     */
    private fun observeViewModels() {
        locationViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    binding.userMyCurrentLocationButton.gone()
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        googleMap?.uiSettings?.isScrollGesturesEnabled = false
                        googleMap?.uiSettings?.isZoomGesturesEnabled = false
                    } else {
                        huaweiMap?.uiSettings?.isScrollGesturesEnabled = false
                        huaweiMap?.uiSettings?.isZoomGesturesEnabled = false
                    }
                    binding.searchForAddressAutoComplete.isEnabled = false
                    binding.clearSearchButton.invisible()
                } else {
                    binding.userMyCurrentLocationButton.visible()
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        googleMap?.uiSettings?.isScrollGesturesEnabled = true
                        googleMap?.uiSettings?.isZoomGesturesEnabled = true
                    } else {
                        huaweiMap?.uiSettings?.isScrollGesturesEnabled = true
                        huaweiMap?.uiSettings?.isZoomGesturesEnabled = true
                    }
                    binding.searchForAddressAutoComplete.isEnabled = true
                    binding.clearSearchButton.visible()
                }
            },
        )
        locationViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding.searchForAddressAutoComplete.setText(state.address)
                // orEmpty stores "" in deliveryViewModel when the state carries a null address;
                // the search box above received the raw value.
                deliveryViewModel.address = state.address.orEmpty()
                deliveryViewModel.geocodeAddress()
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMapDeliveryMethodContainerBinding.inflate(inflater, container, false)

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)

        // An empty state set matches every view state, so this single animator entry applies in
        // whatever state the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(
                this,
                "elevation",
                8f,
            ),
        )
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.appBar.setBackgroundColor(
            requireActivity().getColorCompat(R.color.md_white),
        )
        binding.appBar.toolbarTitleTv.text = getString(R.string.add_new_address)
        binding.appBar.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary,
            ),
        )
        binding.appBar.nextWord.gone()
        (activity as MainActivity).hideCartMenu()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.union_5,
        )
    }

    /**
     * Chooses the map vendor once. With GMS, the Google MapView gets onCreate and getMapAsync.
     * Otherwise the Huawei view gets them and replaces the Google view on screen. Every later
     * lifecycle forward repeats the same isGmsAvailable check, so that check must keep giving the
     * same answer for the fragment's lifetime.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        deliveryViewModel.reset()
        // ADJUST_RESIZE resizes the window when the soft keyboard opens, so the search box and the
        // note field stay reachable while typing.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val mapViewBundle: Bundle?

        if (CameraSupport.isGmsAvailable(requireActivity())) {
            binding.deliveryMethodMapView.visible()
            // The Google view receives the whole saved state, while the Huawei branch passes only
            // the nested bundle stored under its key. A null savedInstanceState gives null in both
            // branches.
            mapViewBundle = savedInstanceState

            binding.deliveryMethodMapView.onCreate(mapViewBundle)
            binding.deliveryMethodMapView.getMapAsync(this)
        } else {
            mapViewBundle = savedInstanceState?.getBundle("CgB6e3x99lQeF9PNHDKcKkSJY4lLBeS9JWgMlA4BYkrYMlfxZFq/7kzghVR+3PGJiCvGNJsilvOsXljflO/Mgson")
            binding.deliveryMethodHuaweiMapView.getMapAsync(this)
            binding.deliveryMethodHuaweiMapView.onCreate(mapViewBundle)
            binding.deliveryMethodMapView.gone()
            binding.deliveryMethodHuaweiMapView.visible()
        }

        // Receives the same predictions list that observePredictions later clears and refills.
        predictionAdapter = PlacesAutocompleteAdapter(
            requireActivity(),
            predictions,
        )

        // Each call below attaches a click listener, an Rx subscription or a LiveData observer
        // bound to viewLifecycleOwner. observeDeliveryResult and observeAddressResult both observe
        // deliveryMethodsLive, so both react to every emission of it.
        setupSearchField()
        setupZoomButtons()
        setupCurrentLocationButton()
        observeLocationUpdates()
        setupClearButton()
        observePredictions()
        observeMoveTo()
        observeViewModels()
        observeSubmitResult()
        observeDeliveryResult()
        observeErrors()
        observeAddressResult()
        observeGeocodeResult()
        setupConfirmButton()
        observeStores()
        observeCameraZoom()

        // Only the Huawei path gets this timeout. showMapLoadError does nothing if onMapReady has
        // stored huaweiMap by then, or if the fragment is no longer added.
        if (!CameraSupport.isGmsAvailable(requireActivity())) {
            // Warn if the Huawei map has not loaded after ten seconds
            handler.postDelayed({ showMapLoadError() }, 10000L)
        }
    }

    private fun setupConfirmButton() {
        binding.continueText.setOnClickListener {
            onConfirmClick()
        }
    }

    /**
     * Requires a non-empty note. Without one, the note field turns red, the error text appears and
     * nothing else happens. With a note, it geocodes the stored coordinates again. For a matching
     * country it calls fetchStoreId, and observeSubmitResult turns the answer into a saved
     * address.
     */
    private fun onConfirmClick() {
        if (binding.noteEditText.text != null && binding.noteEditText.text?.length!! > 0) {
            hideKeyboard()
            // Any Throwable from the geocoder becomes a null list. A null or empty list ends the
            // method silently, with no dialog and no store lookup.
            val list: List<Address?>? =
                try {
                    geocoder.getFromLocation(
                        deliveryViewModel.latitude,
                        deliveryViewModel.longitude,
                        1,
                    )
                } catch (e: Throwable) {
                    null
                }
            if ((list?.size ?: 0) > 0) {
                val userCountry = if (userManager.isUaeUser()) "ae" else "sa"
                val selectedCountry = list?.get(0)?.countryCode?.lowercase(Locale.ROOT)
                // Only a matching country looks up the delivering store of the stored coordinates.
                if (userCountry == selectedCountry) {
                    addressViewModel.fetchStoreId(
                        deliveryViewModel.latitude,
                        deliveryViewModel.longitude,
                    )
                } else if (userManager.isUaeUser()) {
                    createInfoDialogForFragment(
                        getString(R.string.wrong_country_ae),
                    )?.show()
                } else {
                    createInfoDialogForFragment(
                        getString(R.string.wrong_country_sa),
                    )?.show()
                }
            }
        } else {
            binding.noteEditText.setBackgroundResource(R.drawable.ic_rectangle_red)
            binding.tvErrorNote.visible()
        }
    }

    /**
     * 999 is the request code passed to showGPSDialog and checkHuaweiLocationSettings.
     * RESULT_OK means location was switched on from the settings dialog, so updates start. Any
     * other result shows the location-needed message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (CameraSupport.isGmsAvailable(requireContext())) {
                    deliveryViewModel.requestLocation(locationRequest)
                } else {
                    deliveryViewModel.createLocationCallback()
                }
            } else {
                createInfoDialogForFragment(
                    getString(R.string.gps_need_location),
                )?.show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Required by both OnCameraMoveListener interfaces and registered on the map in onMapReady,
     * but it does nothing.
     */
    override fun onCameraMove() {
    }

    /**
     * Runs each time the camera stops. A reverse geocode happens only when isEnabled is exactly
     * false; a null value, if none has been set, also skips it. Either way isEnabled ends false.
     * Example: zoom in sets it to true, this idle skips and resets it to false, the user drags,
     * and the next idle geocodes the new centre.
     */
    override fun onCameraIdle() {
        skipCameraUpdate = false
        // Camera moves started by the zoom buttons set this flag and skip reverse geocoding
        if (locationViewModel.isEnabled.value == false) {
            if (CameraSupport.isGmsAvailable(requireActivity())) {
                val currentCamLocation: LatLng? = googleMap?.cameraPosition?.target
                // GlobalScope.launch with no dispatcher runs on Dispatchers.Default. The camera
                // target is read before launching, on the main thread, and only the value is
                // handed to the coroutine.
                GlobalScope.launch {
                    reverseGeocodeGoogle(currentCamLocation)
                }
            } else {
                val currentCamLocation: HuaweiLatLng? = huaweiMap?.cameraPosition?.target
                // The Huawei path geocodes on the main thread, directly inside this callback.
                reverseGeocodeHuawei(currentCamLocation)
            }
        }
        locationViewModel.isEnabled.value = false
    }

    /**
     * The active map view is told about destruction only while isAdded is true. The same
     * isGmsAvailable check as in setupViews picks which view that is.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isAdded) {
            if (CameraSupport.isGmsAvailable(requireContext())) {
                binding.deliveryMethodMapView.onDestroy()
            } else {
                binding.deliveryMethodHuaweiMapView.onDestroy()
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (isAdded) {
            if (CameraSupport.isGmsAvailable(requireContext())) {
                binding.deliveryMethodMapView.onLowMemory()
            } else {
                binding.deliveryMethodHuaweiMapView.onLowMemory()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onMapReady(huaweiMap: HuaweiMap) {
        if (isAdded) {
            rxPermissions
                .requestPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                .subscribe(
                    { isGranted ->
                        if (isGranted) {
                            errorDialog?.dismiss()
                            runWithRxPermission(
                                rxPermissions,
                                deliveryViewModel.compositeDisposable,
                                { setupHuaweiMapLoad() },
                            )
                            userManager.setHuaweiMapError(false)
                            // huaweiMap is assigned only here, after the grant, and
                            // showMapLoadError checks exactly this field.
                            this.huaweiMap = huaweiMap
                            huaweiMap.uiSettings.isMapToolbarEnabled = false
                            // The map draws its own my-location layer, but its built-in button is
                            // hidden; userMyCurrentLocationButton starts the location request
                            // instead.
                            huaweiMap.isMyLocationEnabled = true
                            huaweiMap.uiSettings.isMyLocationButtonEnabled = false
                            huaweiMap.setOnMarkerClickListener(this)
                            huaweiMap.setOnCameraMoveListener(this)
                            huaweiMap.setOnCameraIdleListener(this)
                            // Comes after huaweiMap is stored, because moveToDefaultCity animates
                            // through that field.
                            moveToDefaultCity()
                        }
                    },
                    { },
                )
                .addTo(deliveryViewModel.compositeDisposable)
        }
    }

    /**
     * Google path. Unlike the Huawei path, it has no isAdded check and no permission gate before
     * the map is stored and its listeners are set. checkLocationSettings is handed to
     * runWithRxPermission.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        runWithRxPermission(
            rxPermissions,
            deliveryViewModel.compositeDisposable,
            { checkLocationSettings() },
        )
        // CameraUpdateFactory needs the maps library initialized. This call comes before
        // moveToDefaultCity builds its camera update, and googleMap is stored before that method
        // reads it.
        MapsInitializer.initialize(requireContext())
        this.googleMap = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)
        moveToDefaultCity()
    }

    /**
     * Finds the clicked marker among googleMarkers by equality and shows its info window.
     * Returning true consumes the click, so the map's default marker handling does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        for ((_, storedMarker) in googleMarkers) {
            if (storedMarker == marker) {
                storedMarker.tag = marker.title
                storedMarker.title = marker.title
                storedMarker.showInfoWindow()
            }
        }
        return true
    }

    /**
     * Same handling as the Google version, run over huaweiMarkers.
     */
    override fun onMarkerClick(huaweiMarker: HuaweiMarker): Boolean {
        for ((_, storedMarker) in huaweiMarkers) {
            if (storedMarker == huaweiMarker) {
                storedMarker.tag = huaweiMarker.title
                storedMarker.title = huaweiMarker.title
                storedMarker.showInfoWindow()
            }
        }
        return true
    }

    /**
     * Each lifecycle callback forwards to the map view picked by isGmsAvailable, matching the
     * branch taken in setupViews. A MapView needs its host's lifecycle forwarded to it to manage
     * its own resources.
     */
    override fun onPause() {
        super.onPause()
        if (CameraSupport.isGmsAvailable(requireContext())) {
            binding.deliveryMethodMapView.onPause()
        } else {
            binding.deliveryMethodHuaweiMapView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            binding.deliveryMethodMapView.onResume()
        } else {
            binding.deliveryMethodHuaweiMapView.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (CameraSupport.isGmsAvailable(requireContext())) {
            binding.deliveryMethodMapView.onStart()
        } else {
            binding.deliveryMethodHuaweiMapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (CameraSupport.isGmsAvailable(requireContext())) {
            binding.deliveryMethodMapView.onStop()
        } else {
            binding.deliveryMethodHuaweiMapView.onStop()
        }
    }

    /**
     * Every text change is debounced by 200 ms, including the initial value RxBinding emits on
     * subscribe and text set from code, so typing "abc" quickly gives one search for "abc".
     * observeOn moves delivery back to the main thread, since debounce emits on its own scheduler.
     * Empty text only hides the clear button and starts no search. The subscription is held by
     * deliveryViewModel.compositeDisposable, not by the view lifecycle.
     */
    private fun setupSearchField() {
        val disposable = binding.searchForAddressAutoComplete.textChangeEvents()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event.text.isNotEmpty()) {
                    binding.clearSearchButton.visible()
                    deliveryViewModel.searchPlaces(event.text.toString())
                    if (searchInProgress) {
                        val userCountry = if (userManager.isUaeUser()) "ae" else "sa"
                        deliveryViewModel.countryCode = userCountry
                    }
                    searchInProgress = true
                } else {
                    binding.clearSearchButton.gone()
                }
            }
        deliveryViewModel.compositeDisposable.add(disposable)
    }

    /**
     * Animates the active map to one of two fixed points at zoom 11, picked by isUaeUser. When the
     * animation ends, onCameraIdle checks isEnabled to decide whether to reverse-geocode that
     * point.
     */
    private fun moveToDefaultCity() {
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            if (userManager.isUaeUser()) {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(25.276987, 55.296249),
                        11f,
                    ),
                )
            } else {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(24.774265, 46.738586),
                        11f,
                    ),
                )
            }
        } else {
            if (userManager.isUaeUser()) {
                huaweiMap?.animateCamera(
                    com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                        HuaweiLatLng(25.276987, 55.296249),
                        11f,
                    ),
                )
            } else {
                huaweiMap?.animateCamera(
                    com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                        HuaweiLatLng(24.774265, 46.738586),
                        11f,
                    ),
                )
            }
        }
    }

    /**
     * Each button sets isEnabled to true before animating, so the onCameraIdle that follows skips
     * reverse geocoding. Both maps are called; the safe call skips whichever one is null.
     */
    private fun setupZoomButtons() {
        binding.zoomInButton.setOnClickListener {
            locationViewModel.isEnabled.value = true
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            huaweiMap?.animateCamera(com.huawei.hms.maps.CameraUpdateFactory.zoomIn())
        }

        binding.zoomOutButton.setOnClickListener {
            locationViewModel.isEnabled.value = true
            googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            huaweiMap?.animateCamera(com.huawei.hms.maps.CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * Both branches use request code 999, which onActivityResult handles when the user answers a
     * settings resolution dialog. A response reporting location present starts
     * deliveryViewModel.requestLocation, whose fixes reach observeLocationUpdates. Otherwise a
     * message asks for location. A null Google response counts as not present.
     */
    private fun checkLocationSettings() {
        if (CameraSupport.isGmsAvailable(requireContext())) {
            showGPSDialog(locationSettingsRequest, 999) { response ->
                if (response?.locationSettingsStates?.isLocationPresent == true) {
                    deliveryViewModel.requestLocation(locationRequest)
                } else {
                    createInfoDialogForFragment(
                        getString(R.string.gps_need_location),
                    )?.show()
                }
            }
        } else {
            checkHuaweiLocationSettings(huaweiLocationSettingsRequest, 999) { response ->
                if (response.locationSettingsStates.isLocationPresent) {
                    deliveryViewModel.requestLocation(locationRequest)
                } else {
                    createInfoDialogForFragment(
                        getString(R.string.gps_need_location),
                    )?.show()
                }
            }
        }
    }

    /**
     * Each tap hands checkLocationSettings to runWithRxPermission. The resulting location fix
     * arrives through observeLocationUpdates.
     */
    private fun setupCurrentLocationButton() {
        binding.userMyCurrentLocationButton.setOnClickListener {
            runWithRxPermission(
                rxPermissions,
                deliveryViewModel.compositeDisposable,
                { checkLocationSettings() },
            )
        }
    }

    /**
     * Handles the place details requested when a prediction is tapped; in this observer the
     * payload arrives with ResultState.Failure. The camera goes to the place at zoom 17, and the
     * idle that follows reverse-geocodes it. A place with missing geometry falls back to 0.0, 0.0.
     */
    private fun observeMoveTo() {
        deliveryViewModel.placeInfoLiveData.observe(viewLifecycleOwner) {
            if (it.state == ResultState.Failure) {
                val placeDetails = it.value
                searchInProgress = false
                hideKeyboard()
                binding.searchForAddressAutoComplete.dismissDropDown()
                if (CameraSupport.isGmsAvailable(requireActivity())) {
                    googleMap?.let { map ->
                        val lat = placeDetails?.result?.geometry?.location?.latitude ?: 0.0
                        val lng = placeDetails?.result?.geometry?.location?.longitude ?: 0.0
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17f),
                        )
                    }
                } else {
                    huaweiMap?.let { map ->
                        val lat = placeDetails?.result?.geometry?.location?.latitude ?: 0.0
                        val lng = placeDetails?.result?.geometry?.location?.longitude ?: 0.0
                        map.animateCamera(
                            com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                                HuaweiLatLng(lat, lng),
                                17f,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Success shows the loading overlay. Failure hides it and, when a store is present, copies its
     * id into deliveryViewModel.selectedDay and locationViewModel.selectedIndex, and its
     * is_ez_pill into viewModel.visible. Loading hides the overlay and shows the message.
     */
    private fun observeStores() {
        deliveryViewModel.nearestHomeDeliveryStoreLiveData.observe(viewLifecycleOwner) { resultWrapper ->
            when (resultWrapper.state) {
                ResultState.Success -> {
                    binding.mapLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.mapLoadingFrame.gone()
                    resultWrapper.value?.let { store ->
                        deliveryViewModel.selectedDay = store.id
                        locationViewModel.selectedIndex.value = store.id
                        viewModel.visible.value = store.is_ez_pill
                        binding.searchForAddressAutoComplete.dismissDropDown()
                    }
                }
                ResultState.Loading -> {
                    binding.mapLoadingFrame.gone()
                    showResultMessage(resultWrapper.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Maps the three known message keys to confirm dialogs. Any other message, including an empty
     * one, shows nothing.
     */
    private fun showResultMessage(message: String) {
        when (message) {
            "networkError" -> {
                createConfirmDialog(R.string.network_error)?.show()
            }
            "generalError" -> {
                createConfirmDialog(R.string.error_occ)?.show()
            }
            "emptyFieldError" -> {
                createConfirmDialog(R.string.please_complete_information)?.show()
            }
        }
    }

    /**
     * On a payload, records "deliverfromstore" as the delivery method, builds an address from the
     * first list entry and saves it as the delivery address. For a logged-in user it is appended
     * to the saved addresses, or stored as a new one-entry list when none exist. For a guest, the
     * saved list is replaced by this entry alone.
     */
    private fun observeDeliveryResult() {
        addressViewModel.deliveryMethodsLive.observe(viewLifecycleOwner) {
            val state = it.state
            if (state == ResultState.Success) {
                binding.mapLoadingFrame.visible()
            } else if (state == ResultState.Failure) {
                it.value?.let { list ->
                    userManager.saveDeliveryMethod("deliverfromstore")
                    val userAddressModel =
                        UserAddressDetails(
                            list[0].entity_id,
                            list[0].city,
                            list[0].company,
                            list[0].firstname,
                            list[0].lastname,
                            list[0].region,
                            list[0].street,
                            list[0].telephone,
                            list[0].longitude,
                            list[0].latitude,
                            list[0].address_label,
                            storeId = list[0].store_id,
                        )

                    userManager.saveDeliveryMethodAddress(userAddressModel)
                    if (userManager.isLogged()) {
                        userManager.savedAddresses?.let { saved ->
                            val savedAddresses = saved as MutableList<UserAddressDetails>
                            savedAddresses.add(userAddressModel)
                            userManager.saveAddresses(savedAddresses)
                        } ?: run {
                            val newAddresses = mutableListOf(userAddressModel)
                            userManager.saveAddresses(newAddresses)
                        }
                    } else {
                        val newAddresses = mutableListOf(userAddressModel)
                        userManager.saveAddresses(newAddresses)
                    }
                    // Without an entity_id, nothing is sent to updateDeliveryMethod, but the local
                    // saves above still stand. With one, observeErrors handles the resulting
                    // status.
                    list[0].entity_id?.let { entityId ->
                        addressViewModel.updateDeliveryMethod(
                            "deliverfromstore",
                            entityId,
                            addressViewModel.selectedDeliveryAddress,
                        )
                    }
                }
            } else if (state == ResultState.Loading) {
                binding.mapLoadingFrame.gone()
                showResultMessage(it.message)
            }
        }
    }

    /**
     * Acts only when the first entry has an address_label, which becomes the saved delivery
     * method. It then saves the address and, depending on mapSource, fills the shared booking view
     * model and leaves the screen.
     */
    private fun observeAddressResult() {
        addressViewModel.deliveryMethodsLive.observe(viewLifecycleOwner) {
            val state = it.state
            if (state == ResultState.Failure) {
                it.value?.let { list ->
                    // The saved address comes back flat; observeDeliveryResult keeps the list.
                    list[0].address_label?.let { addressLabel ->
                        userManager.saveDeliveryMethod(addressLabel)
                        list[0].let { userAddressDetails ->
                            val userAddressModel =
                                UserAddressDetails(
                                    userAddressDetails.entity_id,
                                    userAddressDetails.city,
                                    userAddressDetails.company,
                                    userAddressDetails.firstname,
                                    userAddressDetails.lastname,
                                    userAddressDetails.region,
                                    userAddressDetails.street,
                                    userAddressDetails.telephone,
                                    userAddressDetails.longitude,
                                    userAddressDetails.latitude,
                                    userAddressDetails.address_label,
                                    storeId = list[0].store_id,
                                )

                            // String?.equals with ignoreCase false is an exact, case-sensitive
                            // match, and a null mapSource matches no MapType value. In that case
                            // neither block runs, and the screen stays open after saving.
                            if (mapSource.equals(
                                    MapType.ERX_MAP.value,
                                    false,
                                )
                            ) {
                                // For the ERX flow, the shared viewModel gets the search text, a
                                // formatted address built from an empty first argument plus
                                // street, region and city, and the note text.
                                viewModel.coverage.value =
                                    Address2(
                                        binding.searchForAddressAutoComplete.text.toString(),
                                        getString(
                                            R.string.home_delivery_method_address,
                                            "",
                                            userAddressDetails.street.orEmpty(),
                                            userAddressDetails.region.orEmpty(),
                                            userAddressDetails.city.orEmpty(),
                                        ),
                                        binding.noteEditText.text.toString(),
                                    )
                                userAddressDetails.latitude?.let { latitude ->
                                    deliveryViewModel.latitude = latitude.toDouble()
                                }
                                userAddressDetails.longitude?.let { longitude ->
                                    deliveryViewModel.longitude = longitude.toDouble()
                                }

                                viewModel.userLocation.value =
                                    toLocationFromGms(
                                        LatLng(
                                            deliveryViewModel.latitude,
                                            deliveryViewModel.longitude,
                                        ),
                                    )
                                viewModel.selectedMethod.value =
                                    DeliveryType.HOME_DELIVERY.value
                                viewModel.searchQuery.value =
                                    binding.searchForAddressAutoComplete.text.toString()
                                viewModel.city.value = userAddressDetails.city
                                viewModel.area.value = userAddressDetails.street
                                viewModel.street.value = userAddressDetails.address_label
                                // building gets the coordinates joined by a comma. For example,
                                // latitude 24.5 and longitude 46.5 give "24.5,46.5".
                                viewModel.building.value =
                                    deliveryViewModel.latitude.toString() +
                                        "," +
                                        deliveryViewModel.longitude.toString()
                                // timeSlotLabel receives the first entry's store id as it stands.
                                viewModel.timeSlotLabel.value = list[0].store_id
                            }
                            userManager.saveDeliveryMethodAddress(userAddressModel)
                        }
                        if (mapSource.equals(
                                MapType.ERX_MAP.value,
                                false,
                            )
                        ) {
                            binding.mapLoadingFrame.gone()
                            // The ERX flow leaves with popBackStack(false) and raises the shared
                            // loading flag. The home flow pops the activity's back stack.
                            popBackStack(false)
                            viewModel.addressAdded.value = true
                        } else if (mapSource.equals(
                                MapType.HOME_MAP.value,
                                false,
                            )
                        ) {
                            binding.mapLoadingFrame.gone()
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            } else if (state == ResultState.Loading) {
                // Loading carries the message. observeDeliveryResult observes the same LiveData,
                // so it handles this emission as well.
                binding.mapLoadingFrame.gone()
                showResultMessage(it.message)
            }
        }
    }

    /**
     * Before parsing, clears addressLine2, street, city, region and postalCode, so a component
     * missing from this result leaves "" rather than an older value. apartment is not cleared, so
     * it keeps its previous value when no administrative area appears.
     */
    private fun observeGeocodeResult() {
        addressViewModel.geoAddressLive.observe(viewLifecycleOwner) {
            val state = it.state
            if (state == ResultState.Failure) {
                it.value?.let { response ->
                    searchInProgress = false

                    hideKeyboard()
                    binding.searchForAddressAutoComplete.dismissDropDown()
                    locationViewModel.isSearchSelected.value = true
                    searchInProgress = false
                    addressViewModel.addressLine2 = ""
                    addressViewModel.street = ""
                    addressViewModel.city = ""
                    addressViewModel.region = ""
                    addressViewModel.postalCode = ""

                    // Each type of each component is tested in order, and the first matching
                    // branch wins for that type. A later type or component can overwrite a field
                    // set earlier.
                    if (response.results.isNotEmpty()) {
                        for (component in response.results[0].address_components) {
                            for (type in component.types) {
                                // contains is a substring test, so any type containing
                                // "street_number" fills street.
                                if (type.contains("street_number", false)) {
                                    addressViewModel.street = component.short_name
                                } else if (type.contains("street_address", false) ||
                                    component.types.contains("route") ||
                                    component.types.contains("addressLines")
                                ) {
                                    addressViewModel.addressLine2 = component.short_name
                                } else if (type.contains(
                                        "administrative_area_level_1",
                                        false,
                                    ) ||
                                    type.contains(
                                        "administrative_area_level_2",
                                        false,
                                    ) ||
                                    type.contains(
                                        "administrative_area_level_3",
                                        false,
                                    ) ||
                                    type.contains(
                                        "administrative_area_level_4",
                                        false,
                                    ) ||
                                    type.contains(
                                        "administrative_area_level_5",
                                        false,
                                    )
                                ) {
                                    // Any administrative area level from 1 to 5 fills apartment.
                                    addressViewModel.apartment = component.short_name
                                } else if (type.contains("locality", false) ||
                                    type.contains("sublocality", false) ||
                                    type.contains("sublocality_level_1", false) ||
                                    type.contains("sublocality_level_2", false) ||
                                    type.contains("sublocality_level_3", false) ||
                                    type.contains("sublocality_level_4", false)
                                ) {
                                    addressViewModel.city = component.short_name
                                } else if (type.contains("country", false)) {
                                    addressViewModel.region = component.long_name
                                    addressViewModel.postalCode = component.short_name
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the camera to the first result at zoom 17; an empty result list leaves the camera where it is.
     */
    private fun observeCameraZoom() {
        deliveryViewModel.geocodeLiveData.observe(viewLifecycleOwner) {
            val state = it.state
            if (state == ResultState.Failure) {
                it.value?.let { response ->
                    searchInProgress = false

                    hideKeyboard()
                    binding.searchForAddressAutoComplete.dismissDropDown()
                    locationViewModel.isSearchSelected.value = true
                    searchInProgress = false
                    // return@let leaves only the lambda. By then the keyboard is hidden and the
                    // dropdown is closed, so an empty result still ends the search UI.
                    if (response.results.isEmpty()) return@let
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    response.results[0].geometry.location.latitude,
                                    response.results[0].geometry.location.longitude,
                                ),
                                17f,
                            ),
                        )
                    } else {
                        huaweiMap?.animateCamera(
                            com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                                HuaweiLatLng(
                                    response.results[0].geometry.location.latitude,
                                    response.results[0].geometry.location.longitude,
                                ),
                                17f,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles a fix from requestLocation. It fills the address for the active map, shows the
     * centre marker, shares the location through locationViewModel and moves the camera to zoom
     * 17. The address is filled here without a country check; the camera idle that follows
     * reverse-geocodes with the check when isEnabled is false. In this observer, Loading means the
     * fix failed.
     */
    private fun observeLocationUpdates() {
        deliveryViewModel.locationLiveData.observe(viewLifecycleOwner) {
            if (it.state == ResultState.Failure) {
                it.value?.let { location ->
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        val currentLatLng = LatLng(location.latitude, location.longitude)
                        updateGoogleAddress(currentLatLng)
                    } else {
                        val receivedLatLng = HuaweiLatLng(location.latitude, location.longitude)
                        updateHuaweiAddress(receivedLatLng)
                    }

                    binding.deliveryMapMarker.visible()
                    searchInProgress = false
                    locationViewModel.location.value = location
                    binding.searchForAddressAutoComplete.dismissDropDown()
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                17f,
                            ),
                        )
                    } else {
                        huaweiMap?.animateCamera(
                            com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                                HuaweiLatLng(
                                    location.latitude,
                                    location.longitude,
                                ),
                                17f,
                            ),
                        )
                    }
                }
            } else if (it.state == ResultState.Loading) {
                // Sends a "4", "Failed" tracking event for the funnel, only when funnelName is
                // set.
                funnelName?.let { it1 ->
                    deliveryViewModel.trackDeliveryMethod(
                        it1,
                        "4",
                        "Failed",
                    )
                }
            }
        }
    }

    /**
     * Each success replaces the contents of the list shared with the adapter, sets the click listener again and
     * re-attaches the adapter. A tap requests place details, and observeMoveTo handles the result.
     */
    private fun observePredictions() {
        deliveryViewModel.placeSearchLiveData.observe(viewLifecycleOwner) {
            val state = it.state
            if (state == ResultState.Failure) {
                // The overlay is hidden as soon as this state arrives, even when the payload turns
                // out to be null.
                binding.mapLoadingFrame.gone()
                it.value?.let { placePredictions ->
                    predictions.clear()
                    predictions.addAll(placePredictions.predictions)
                    predictionAdapter.notifyDataSetChanged()
                    // The listener is replaced on every result. placeId is stored in
                    // deliveryViewModel before fetchPlaceInfo runs, which then reads it.
                    predictionAdapter.setOnItemClickListener { placeId, _ ->
                        deliveryViewModel.placeId = placeId
                        deliveryViewModel.fetchPlaceInfo()
                    }
                    binding.searchForAddressAutoComplete.setAdapter(predictionAdapter)
                }
            } else if (state == ResultState.Loading) {
                binding.mapLoadingFrame.gone()
                showResultMessage(it.message)
            }
        }
    }

    private fun observeErrors() {
        addressViewModel.deliveryMethodStatusLive.observe(viewLifecycleOwner) {
            // An updated delivery method reloads the address book; failure hides the overlay and
            // shows the message.
            if (it.state == ResultState.Failure) {
                addressViewModel.loadAddressBook()
            } else if (it.state == ResultState.Loading) {
                binding.mapLoadingFrame.gone()
                showResultMessage(it.message)
            }
        }
    }

    /**
     * Handles the store lookup started by onConfirmClick. A value whose text is "false" shows
     * showInfoDialog and stops. Any other value becomes selectedDeliveryAddress. A logged-in
     * user's address is then sent with addDeliveryMethod, and the answer arrives in the
     * deliveryMethodsLive observers. A guest's address is built and stored locally, and the screen
     * closes.
     */
    private fun observeSubmitResult() {
        addressViewModel.storeIdLive.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.mapLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.mapLoadingFrame.gone()
                    // The value is compared through toString(), so a Boolean false and the string
                    // "false" are treated alike.
                    if (it.value.toString() == "false") {
                        showInfoDialog(this)
                    } else {
                        addressViewModel.selectedDeliveryAddress = it.value.toString()
                        if (userManager.isLogged()) {
                            addressViewModel.addDeliveryMethod(
                                null,
                                binding.noteEditText.text.toString(),
                                userManager.firstName,
                                userManager.lastName,
                                userManager.userMail,
                                userManager.mobNumber,
                                deliveryViewModel.latitude.toString(),
                                deliveryViewModel.longitude.toString(),
                                addressViewModel.selectedDeliveryAddress,
                            )
                        } else {
                            // Guest path: no request is sent. The address is assembled from the
                            // fields observeGeocodeResult filled and from the profile data in
                            // userManager.
                            userManager.setGuestAddDeliveryMethod(true)
                            userManager.saveDeliveryMethod("deliverfromstore")
                            // Joins city and street with a space: city "X" and street "12" give "X
                            // 12", and two empty fields give a single space.
                            val address =
                                addressViewModel.city + " " +
                                    addressViewModel.street
                            val firstName = userManager.firstName
                            val lastName = userManager.lastName
                            val region = addressViewModel.postalCode
                            // An empty addressLine2 falls back to postalCode, which
                            // observeGeocodeResult fills with the country component's short name.
                            val street =
                                if (addressViewModel.addressLine2.isEmpty()) {
                                    addressViewModel.postalCode
                                } else {
                                    addressViewModel.addressLine2
                                }
                            val telephone = userManager.mobNumber
                            val longitude = deliveryViewModel.longitude.toString()
                            val latitude = deliveryViewModel.latitude.toString()
                            val addressLabel = binding.noteEditText.text.toString()
                            val storeId = addressViewModel.selectedDeliveryAddress
                            // A guest address has entityId and company fixed at "0".
                            val userAddressModel =
                                UserAddressDetails(
                                    entityId = "0",
                                    city = address,
                                    company = "0",
                                    firstname = firstName,
                                    lastname = lastName,
                                    region = region,
                                    street = street,
                                    telephone = telephone,
                                    longitude = longitude,
                                    latitude = latitude,
                                    addressLabel = addressLabel,
                                    storeId = storeId,
                                )
                            userManager.saveDeliveryMethodAddress(userAddressModel)
                            val userAddressModels = mutableListOf<UserAddressDetails>()
                            userAddressModels.add(userAddressModel)
                            // The saved addresses are replaced by this one entry, not appended to.
                            userManager.saveAddresses(userAddressModels)

                            binding.mapLoadingFrame.gone()
                            popBackStack()
                        }
                    }
                }
                ResultState.Loading -> {
                    binding.mapLoadingFrame.gone()
                    // Uses the same keys as showResultMessage plus one server message, which maps
                    // to the area-not-covered dialog. Any other message shows nothing.
                    when (it.message) {
                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createConfirmDialog(R.string.please_complete_information)?.show()
                        }
                        "There is no result for your request!" -> {
                            createInfoDialogForFragment(
                                getString(R.string.area_not_covered_for_delivery),
                            )?.show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Hands LocationHelper.requestLocationSettings two callbacks. One clicks any view inside the
     * Huawei map view whose toString() contains "location"; the other calls
     * prepareLocationUpdates.
     */
    private fun setupHuaweiMapLoad() {
        LocationHelper.requestLocationSettings(
            requireActivity(),
            { clickViewsContainingText(binding.deliveryMethodHuaweiMapView, "location") },
        ) { LocationHelper.prepareLocationUpdates(requireActivity()) }
    }

    /**
     * Fires from the ten-second timer. If huaweiMap has still not been stored and the fragment is
     * added, it records the map error in userManager and shows a message dialog whose first action
     * pops the fragment off the back stack. The dialog is kept in errorDialog, so a later
     * permission grant can dismiss it.
     */
    private fun showMapLoadError() {
        if (huaweiMap == null && isAdded) {
            userManager.setHuaweiMapError(true)
            val activity = requireActivity() as MainActivity
            errorDialog =
                activity.createMessageDialogWithActions(
                    getString(R.string.huawei_map_err),
                    getString(R.string.OK),
                    false,
                    { requireActivity().supportFragmentManager.popBackStack() },
                    {},
                )
            errorDialog?.show()
        }
    }

    /**
     * Emptying the text also reaches setupSearchField after the debounce, which hides the button
     * again and starts no search.
     */
    private fun setupClearButton() {
        binding.clearSearchButton.setOnClickListener {
            binding.clearSearchButton.gone()
            binding.searchForAddressAutoComplete.setText("")
        }
    }
}
