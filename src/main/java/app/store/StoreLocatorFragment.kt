/*
 * Shows stores on a map and lets the user choose a location by typing an address, using the device
 * location or panning the map. The map runs on Google Play services when
 * CameraSupport.isGmsAvailable is true and on Huawei Mobile Services otherwise. setupViews picks
 * the map, starts the location request and wires LiveData observers on StoreLocatorViewModel
 * (place search, geocoding, stores, time slots) and StoreViewModel (address fields and store
 * selection). It also attaches one of two child fragments depending on the "_dist" argument. Each
 * camera idle reverse-geocodes the map centre and checks its country, then looks up the nearest
 * store or reloads pickup stores; the isSearching and isMoving flags and request code 999 tie
 * these steps together.
 */
package app.store

import android.Manifest
import android.app.Activity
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.booking.viewmodel.FilePickerFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Stores
import app.binding.FragmentMapContainerBinding
import app.delivery2.DeliveryAddressFragment
import app.di3.AppComponent
import api.model.Places
import app.settings.PickupStoresFragment
import places.PlacesAutocompleteAdapter
import app.prefs.PrefsStore
import app.common.result.ResultState
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.tbruyelle.rxpermissions2.RxPermissions
import app.pickup.PickupSelection
import app.common.showNoStoresDialog
import app.settings.isFeatureEnabled
import timber.log.Timber
import app.core.ui.addTo
import app.core.ui.checkHuaweiLocationSettings
import app.core.ui.showGPSDialog
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.invisible
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.LocationHelper
import app.core.ui.requestPermissions
import app.core.ui.visible
import app.common.CameraSupport
import app.common.LocaleHelper
import app.common.AppUtils.getAddressFromLocation
import app.common.AppUtils.getAddressFromLocationLocalized
import app.common.AppUtils.getLocationDetails
import app.common.AppUtils.toLocation
import app.common.AppUtils.toLocationFromGms
import app.booking.factory.ViewModelFactory
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the ready, marker-click, camera-idle and camera-move callbacks of both map SDKs.
 * setupViews calls getMapAsync on only one map view, and listeners are registered in that map's
 * onMapReady, so only that SDK's callbacks reach this class.
 */
class StoreLocatorFragment : FilePickerFragment<FragmentMapContainerBinding>(), OnMapReadyCallback,
    com.google.android.gms.maps.OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener,
    HuaweiMap.OnMarkerClickListener, HuaweiMap.OnCameraIdleListener,
    HuaweiMap.OnCameraMoveListener {


    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var locationSettingsRequest: LocationSettingsRequest

    @Inject
    lateinit var huaweiLocationSettingsRequest: com.huawei.hms.location.LocationSettingsRequest

    @Inject
    lateinit var locationRequest: LocationRequest

    @Inject
    lateinit var huaweiLocationRequest: com.huawei.hms.location.LocationRequest

    @Inject
    lateinit var rxPermissions: RxPermissions
    /**
     * Assigned in setupViews before observePredictions registers its observer; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var predictionAdapter: PlacesAutocompleteAdapter
    /**
     * Holds the last non-empty search hits seen by the observers registered in the geocode
     * methods; it is copied into storesViewModel.searchHits before pickup stores are reloaded.
     */
    private var productsList: List<AlgoliaHit.Hit>? = null

    /**
     * Null until the Google onMapReady runs; every googleMap?. call before that does nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set only after location permissions are granted in the Huawei onMapReady, so it can stay
     * null.
     */
    private var huaweiMap: HuaweiMap? = null
    /**
     * Initialised only in the Play services branch of setupViews, with the language from
     * LocaleHelper; observeCurrentLocation reads it inside a try block.
     */
    private lateinit var geocoder: Geocoder
    /**
     * Cleared whenever the search text is set from code or a place is chosen, and set after the
     * first typed search; observeSearchText only applies a country code once it is true.
     */
    private var isSearching: Boolean = false
    /**
     * Set when stores load or a store is selected, and cleared 700 ms after a matching camera
     * idle; in pickup mode it stops that idle from rewriting the address or reloading stores.
     */
    private var isMoving: Boolean = false
    /**
     * The same list object is handed to PlacesAutocompleteAdapter, so it must be changed in place
     * (clear and addAll) rather than reassigned, or the adapter would keep the old list.
     */
    private var suggestion: MutableList<Places.Predictions> = mutableListOf()


    /**
     * Null when the fragment has no arguments; readers apply !!, so the fragment must be created
     * with arguments, as newInstance does. A missing key reads as false.
     */
    private val distanceEnabled by lazy {
        this.arguments?.getBoolean("_dist")
    }

    /**
     * newInstance does not put this key, so it is null for fragments created there unless the
     * arguments are filled elsewhere.
     */
    private val funnelName: String? by lazy {
        this.arguments?.getString("firebase_funnel_name")
    }

    private val deliveryMethod by lazy {
        this.arguments?.getString("firebase_delivery_method")
    }

    /**
     * Built through the injected factory, so factory must be injected before the first access.
     */
    private val storesViewModel: StoreLocatorViewModel by lazy {
        obtainViewModel(
            this@StoreLocatorFragment,
            StoreLocatorViewModel::class.java, factory
        )
    }

    private val mapViewModel: StoreViewModel by lazy {
        this@StoreLocatorFragment.obtainViewModel(
            StoreViewModel::class.java
        )
    }

    /**
     * Keyed by store name: two stores with the same name leave only the last marker here, while
     * googleMarkerList keeps both.
     */
    private val googleMarkers = HashMap<String, Marker>()
    private val huaweiMarkers = HashMap<String, com.huawei.hms.maps.model.Marker>()
    val googleMarkerList = ArrayList<Marker>()
    val huaweiMarkerList = ArrayList<com.huawei.hms.maps.model.Marker>()

    /**
     * Adds one marker per store, keyed by store name, with the name as title and the store id as
     * tag. googleMap must already be ready, because a null marker reaches the !! on the list add.
     */
    private fun addGoogleMarkers(list: List<Stores>) {
        list.map {

            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(it.lat, it.lng))
            binding.searchForAddressAutoComplete.dismissDropDown()
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker))
            val marker = googleMap?.addMarker(markerOptions)
            marker?.let { m ->
                googleMarkers[it.name] = m
                m.title = it.name
                // The tag holds the store id only until the selectedStore observer replaces it
                // with the store name.
                m.tag = it.id
            }
            // googleMarkerList is not cleared here, so it keeps markers from earlier loads even
            // after googleMap.clear() removes them from the map.
            googleMarkerList.add(marker!!)
        }

        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (marker in googleMarkerList) {
            builder.include(marker.position)
        }

    }

    /**
     * Huawei counterpart of addGoogleMarkers; it additionally zooms the camera to level 12 around
     * its current target.
     */
    private fun addHuaweiMarkers(list: List<Stores>) {
        list.map {

            val markerOptions = com.huawei.hms.maps.model.MarkerOptions()
            markerOptions.position(com.huawei.hms.maps.model.LatLng(it.lat, it.lng))
            binding.searchForAddressAutoComplete.dismissDropDown()
            markerOptions.icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker))
            val marker = huaweiMap?.addMarker(markerOptions)
            marker?.let { m ->
                huaweiMarkers[it.name] = m
                m.title = it.name
                m.tag = it.id
            }
            huaweiMarkerList.add(marker!!)
        }

        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (marker in googleMarkerList) {
            builder.include(marker.position)
        }

        // Only the zoom level changes; the camera target stays where it was.
        huaweiMap?.animateCamera(
            CameraUpdateFactory.zoomTo(
                12F
            )
        )
    }

    /**
     * Binds StoreViewModel state to the view. setupViews calls it after the map, search and
     * location observers are in place.
     */
    private fun observeViewModels() {

        // While isReady is true the map cannot be scrolled or zoomed, the location button is gone
        // and the search box is disabled; false restores all three.
        mapViewModel.isReady.observe(viewLifecycleOwner, Observer {
            it.let { ready ->
                if (ready == true) {
                    gone(binding.userMyCurrentLocationButton)
                    if (CameraSupport.isGmsAvailable(requireContext())) {
                        googleMap?.uiSettings?.apply {
                            isScrollGesturesEnabled = false
                            isZoomGesturesEnabled = false
                        }
                    } else {
                        huaweiMap?.uiSettings?.apply {
                            isScrollGesturesEnabled = false
                            isZoomGesturesEnabled = false
                        }
                    }
                    binding.searchForAddressAutoComplete.isEnabled = false
                    invisible(binding.clearSearchedText)
                } else {
                    visible(binding.userMyCurrentLocationButton)
                    if (CameraSupport.isGmsAvailable(requireContext())) {
                        googleMap?.uiSettings?.apply {
                            isScrollGesturesEnabled = true
                            isZoomGesturesEnabled = true
                        }
                    } else {
                        huaweiMap?.uiSettings?.apply {
                            isScrollGesturesEnabled = true
                            isZoomGesturesEnabled = true
                        }
                    }
                    binding.searchForAddressAutoComplete.isEnabled = true
                    visible(binding.clearSearchedText)
                }
            }
        })

        // Resets the base class view model's visible flag on every view setup.
        viewModel.visible.value = false

        // The new address is written into the search box, which also fires a text-change event and
        // so a debounced place search. It is then geocoded, and the result arrives in
        // geocodeLiveData, which is observed only when distance is enabled.
        mapViewModel.state.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.searchForAddressAutoComplete.setText(it.address)
                storesViewModel.address = it.address.orEmpty()
                storesViewModel.geocodeAddress()
            }
        })

        //region Selected Store

        mapViewModel.selectedStore.observe(viewLifecycleOwner, Observer {
            // isMoving is set so that the camera idle following a selection does not reload pickup
            // stores in pickup mode.
            isSearching = false
            isMoving = true

            // Markers are matched by store name; a null selection has a null name and matches no
            // key. The tag is overwritten from the store id to the name.
            googleMarkers.forEach { h ->
                if (h.key == it?.name) {
                    h.value.tag = it.name
                    h.value.title = it.name
                    h.value.showInfoWindow()
                }
            }

            huaweiMarkers.forEach { h ->
                if (h.key == it?.name) {
                    h.value.setTag(it.name)
                    h.value.setTitle(it.name)
                    h.value.showInfoWindow()
                }
            }
        })

        //endregion
    }

    /**
     * The order matters: the map view is created first, then location is requested, the adapter is
     * built before observePredictions uses it, and the mode-specific observers and child fragment
     * come last.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        storesViewModel.trackGlobalVariables()

        // Makes the window resize for the soft keyboard so the search box and its dropdown stay
        // visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (CameraSupport.isGmsAvailable(requireActivity())) {
            binding.erxMapView.let {
                visible(it)
                // MapView requires onCreate before getMapAsync; onMapReady then arrives through
                // the callback interface this class implements.
                binding.erxMapView.onCreate(savedInstanceState)
                binding.erxMapView.getMapAsync(this)
                geocoder = Geocoder(requireActivity(), Locale(LocaleHelper.getLanguage(requireActivity())))
            }
        } else {
            try {
                // The API key is set before the Huawei map view is created. If any step throws,
                // the rest of the block is skipped and the stack trace is printed, so the view
                // swap may not happen.
                MapsInitializer.setApiKey(getString(R.string.huawei_map_key))

                // Restores saved map view state under this key; it is null on first creation.
                val mapViewBundle = savedInstanceState?.getBundle("YOUR_HUAWEI_MAP_API_KEY")
                binding.erxHuaweiMapView.getMapAsync(this)
                binding.erxHuaweiMapView.onCreate(mapViewBundle)
                gone(binding.erxMapView)
                visible(binding.erxHuaweiMapView)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Location is requested as soon as the view is set up: through the location-settings
        // dialog on Play services, or through LocationHelper otherwise.
        this.runWithRxPermission(
            rxPermissions,
            storesViewModel.compositeDisposable,
            {
                if (CameraSupport.isGmsAvailable(requireActivity())) {
                    requestLocationSettings()
                } else {
                    requestLocationPermissions()
                }
            }
        )

        predictionAdapter = PlacesAutocompleteAdapter(requireActivity(), suggestion)
        observeSearchText()
        setupMyLocationButton()
        observeCurrentLocation()
        setupClearButton()
        observePredictions()
        observeMapCamera()
        observeViewModels()

        // True for every delivery method except "bopis" (see newInstance). The distance branch
        // shows the delivery address fragment and tracks nearest stores, time slots and geocoded
        // addresses. The other branch shows the pickup store list and draws store markers.
        if (distanceEnabled!!) {
            attachChildFragment(DeliveryAddressFragment.newInstance(funnelName, deliveryMethod))
            // Loads pickup stores into pickUpStoreLiveData, which observeStoreSelection reads to
            // set the default city.
            loadStores()
            observeNearbyStores()
            observeStoreSelection()
            observeAvailableDays()
            observeAddressDetails()
        } else {
            attachChildFragment(PickupStoresFragment.newInstance(funnelName, deliveryMethod))
            observePickupStores()
        }


    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapContainerBinding =
        FragmentMapContainerBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    // Debounced address search as the user types
    private fun observeSearchText() {
        // Text events closer than 200 ms apart collapse into one search with the last text.
        // observeOn moves the result back to the main thread, because RxJava's debounce emits on
        // its computation scheduler.
        val disposable = binding.searchForAddressAutoComplete.textChangeEvents()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.text.isNotEmpty()) {
                    visible(binding.clearSearchedText)
                    storesViewModel.searchPlaces(it.text.toString())
                    // isSearching is tested before it is set. After isSearching was cleared, the
                    // first search goes out without a country code and the next one sets it: "ae"
                    // for UAE users, "sa" otherwise.
                    if (isSearching) {
                        storesViewModel.countryCode = if (userManager.isUaeUser()) "ae" else "sa"
                    }
                    isSearching = true
                } else {
                    gone(binding.clearSearchedText)
                }
            }
        // Disposed together with the view model's other subscriptions.
        storesViewModel.compositeDisposable.add(disposable)
    }

    private fun setupClearButton() {
        binding.clearSearchedText.setOnClickListener(this::onClearSearchClick)
    }

    /**
     * Setting empty text fires a text event that takes the empty branch of observeSearchText and
     * hides the clear button again.
     */
    private fun onClearSearchClick(v: View) {
        gone(binding.clearSearchedText)
        binding.searchForAddressAutoComplete.setText("")
    }

    private fun setupMyLocationButton() {
        // Repeats the location flow that setupViews starts, so the user can re-center on the
        // device position.
        binding.userMyCurrentLocationButton.setOnClickListener {
            runWithRxPermission(
                rxPermissions,
                storesViewModel.compositeDisposable,
                {
                    if (CameraSupport.isGmsAvailable(requireActivity())) {
                        requestLocationSettings()
                    } else {
                        requestLocationPermissions()
                    }
                }
            )
        }
    }

    /**
     * Fed by fetchPlaceInfo after a prediction is tapped. Moving the camera later fires
     * onCameraIdle, which reverse-geocodes the new centre.
     */
    private fun observeMapCamera() {
        storesViewModel.placeInfoLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> Unit
                ResultState.Loading -> Unit
                ResultState.Failure -> {
                    // Missing coordinates fall back to 0.0, so a result without geometry animates
                    // the camera to latitude 0, longitude 0.
                    val prediction = it.value
                    isSearching = false
                    hideKeyboard()
                    binding.searchForAddressAutoComplete.dismissDropDown()
                    if (CameraSupport.isGmsAvailable(requireContext()))
                        googleMap?.animateCamera(
                            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    prediction?.result?.geometry?.location?.latitude ?: 0.0,
                                    prediction?.result?.geometry?.location?.longitude ?: 0.0,
                                ), 17f
                            )
                        )
                    else
                        huaweiMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                com.huawei.hms.maps.model.LatLng(
                                    prediction?.result?.geometry?.location?.latitude ?: 0.0,
                                    prediction?.result?.geometry?.location?.longitude ?: 0.0,
                                ), 17f
                            )
                        )
                }
            }
        }
    }


    /**
     * Fed by requestLocation (Play services) or requestHuaweiLocationUpdates (Huawei). It fills
     * the address fields, puts the address text in the search box and moves the camera to the fix
     * at zoom 17.
     */
    private fun observeCurrentLocation() {
        storesViewModel.locationLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> Unit
                ResultState.Failure -> {
                    val prediction = it.value
                    prediction?.let {


                        try {
                            // getLocationDetails is called once per field with the same
                            // coordinates. Index 0 is read as the city, 1 as the state, 3 as the
                            // country and 4 as the address; index 2 is not read. A null element
                            // becomes an empty string.
                            val city = getLocationDetails(
                                it.latitude,
                                it.longitude,
                                geocoder
                            )[0] as String? ?: ""

                            val state = getLocationDetails(
                                it.latitude,
                                it.longitude,
                                geocoder
                            )[1] as String? ?: ""

                            mapViewModel.city.value = city
                            mapViewModel.region.value = state

                            mapViewModel.country.value =
                                getLocationDetails(
                                    it.latitude,
                                    it.longitude,
                                    geocoder
                                )[3] as String? ?: ""

                            mapViewModel.address.value =
                                getLocationDetails(
                                    it.latitude,
                                    it.longitude,
                                    geocoder
                                )[4] as String? ?: ""

                            // The second tracking value is "2" for the two cash prescription
                            // funnels and "4" for any other funnel, including a null one.
                            storesViewModel.trackLocationDetection(
                                funnelName ?: "",
                                if (funnelName == "Cash New Prescription" || funnelName == "Cash Reorder Prescription") "2" else "4",
                                "Success", city, state
                            )
                        } catch (e: Exception) {
                            // Any failure while reading details is only printed, so the marker,
                            // search text and camera steps below still run.
                            e.printStackTrace()
                        }

                        visible(binding.erxMapMarker)

                        // Play services uses the localized address helper, Huawei the plain one;
                        // both take the language from LocaleHelper.
                        if (CameraSupport.isGmsAvailable(requireActivity())) {
                            binding.searchForAddressAutoComplete.setText(
                                getAddressFromLocationLocalized(
                                    it, requireActivity(),
                                    LocaleHelper.getLanguage(requireActivity())
                                )
                            )
                        } else {
                            binding.searchForAddressAutoComplete.setText(
                                getAddressFromLocation(
                                    it, requireActivity(),
                                    LocaleHelper.getLanguage(requireActivity())
                                )
                            )
                        }

                        // isSearching is cleared after setText, so the text event from setText
                        // arrives while it is false and that search goes out without a country
                        // code.
                        isSearching = false
                        mapViewModel.location.value = it
                        binding.searchForAddressAutoComplete.dismissDropDown()

                        if (CameraSupport.isGmsAvailable(requireContext()))
                            googleMap?.animateCamera(
                                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.latitude, it.longitude
                                    ), 17f
                                )
                            )
                        else
                            huaweiMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    com.huawei.hms.maps.model.LatLng(
                                        it.latitude, it.longitude
                                    ), 17f
                                )
                            )
                    }
                }
                // In this state a detection is tracked as "Failed" with value "4", but only when a
                // funnel name is present.
                ResultState.Loading -> {
                    funnelName?.let {
                        storesViewModel.trackLocationDetection(
                            it,
                            "4",
                            "Failed"
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered only in distance mode. The first store's address becomes the default city; an
     * empty or missing list leaves it unchanged.
     */
    private fun observeStoreSelection() {
        storesViewModel.pickUpStoreLiveData.observe(viewLifecycleOwner, {
            when (it.state) {
                ResultState.Success -> Unit
                ResultState.Loading -> Unit
                ResultState.Failure -> {
                    it.value?.let {
                        if (it.isNotEmpty()) mapViewModel.defaultCity.value = it[0].address
                    }
                }
            }
        })
    }

    /**
     * Fed by geocodeAddress, which the StoreViewModel state observer calls. It fills the address
     * fields from the first geocode result and moves the camera there.
     */
    private fun observeAddressDetails() {
        storesViewModel.geocodeLiveData.observe(viewLifecycleOwner, {
            when (it.state) {
                ResultState.Success -> Unit
                ResultState.Loading -> Unit
                ResultState.Failure -> {
                    it.value?.let { geocode ->
                        isSearching = false
                        hideKeyboard()
                        binding.searchForAddressAutoComplete.dismissDropDown()
                        mapViewModel.isSearchSelected.value = true
                        isSearching = false

                        if (geocode.results.isNotEmpty())
                            // Each type is tested with a substring check, in order, and later
                            // components overwrite earlier values. For example,
                            // "sublocality_level_1" already matches "locality", so a sublocality
                            // "A" followed by a locality "B" leaves the city as "B". Types that
                            // match nothing, such as "postal_code", are ignored.
                            geocode.results[0].address_components.forEach { component ->
                                component.types.forEach { type ->
                                    when {
                                        type.contains("street_number") -> mapViewModel.street
                                            .setValue(component.long_name)
                                        // "route" is checked against the component's whole types
                                        // list, not against the current type string.
                                        type.contains("street_address") || component.types.contains("route") -> mapViewModel.address
                                            .setValue(component.long_name)
                                        type.contains("administrative_area_level_1") || type.contains(
                                            "administrative_area_level_2"
                                        ) || type.contains("administrative_area_level_3") || type.contains(
                                            "administrative_area_level_4"
                                        ) || type.contains("administrative_area_level_5") -> mapViewModel.region
                                            .setValue(component.long_name)
                                        type.contains("locality") || type.contains("sublocality") || type.contains(
                                            "sublocality_level_1"
                                        ) || type.contains("sublocality_level_2") || type.contains(
                                            "sublocality_level_3"
                                        ) || type.contains("sublocality_level_4") -> mapViewModel.city
                                            .setValue(component.long_name)
                                        // The country sets both fields: the short name as the
                                        // country code and the long name as the country.
                                        type.contains("country") -> {
                                            mapViewModel.countryCode.setValue(component.short_name)
                                            mapViewModel.country.setValue(component.long_name)
                                        }
                                    }
                                }
                            }

                        // The camera moves only when there is a result. The move then triggers
                        // onCameraIdle, which reverse-geocodes the point and, in this mode, asks
                        // for the nearest store.
                        if (geocode.results.isNotEmpty())
                        if (CameraSupport.isGmsAvailable(requireContext()))
                            googleMap?.animateCamera(
                                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        geocode.results[0].geometry.location.latitude,
                                        geocode.results[0].geometry.location.longitude
                                    ), 17f
                                )
                            )
                        else
                            huaweiMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    com.huawei.hms.maps.model.LatLng(
                                        geocode.results[0].geometry.location.latitude,
                                        geocode.results[0].geometry.location.longitude
                                    ), 17f
                                )
                            )
                    }
                }
            }
        })
    }

    /**
     * Fed by findNearestStore from the geocode methods. The Success state shows the loading frame,
     * and the Loading state shows an error dialog for its message.
     */
    private fun observeNearbyStores() {
        storesViewModel.nearestHomeDeliveryStoreLiveData.observe(viewLifecycleOwner) {

            when (it.state) {
                ResultState.Success ->
                    visible(binding.mapLoadingFrame)
                ResultState.Failure -> {
                    gone(binding.mapLoadingFrame)
                    it.value?.let {
                        // selectedDay receives the store id, and the same id becomes
                        // nearestStoreId.
                        storesViewModel.selectedDay = it.id
                        mapViewModel.nearestStoreId.value = it.id
                        viewModel.otpRequired.value = it.is_ez_pill
                        // The time slots arrive in timeSlotsLiveData, which observeAvailableDays
                        // passes on to StoreViewModel.
                        storesViewModel.fetchStoreTimeSlots()
                        binding.searchForAddressAutoComplete.dismissDropDown()

                    }
                }
                ResultState.Loading -> {
                    gone(binding.mapLoadingFrame)
                    showErrorDialog(it.message)
                }
            }
        }
    }

    /**
     * Registered only in pickup mode and fed by fetchPickUpStores. It redraws the store markers
     * and publishes the list to StoreViewModel.
     */
    private fun observePickupStores() {
        storesViewModel.pickUpStoreLiveData.observe(viewLifecycleOwner) {

            when (it.state) {
                ResultState.Success ->
                    visible(binding.mapLoadingFrame)
                ResultState.Failure -> {
                    gone(binding.mapLoadingFrame)
                    it.value?.let { stores ->
                        if (CameraSupport.isGmsAvailable(requireContext())) {
                            // Clearing the map first removes markers from the previous load before
                            // the new ones are drawn.
                            googleMap?.clear()
                            addGoogleMarkers(stores)
                        } else {
                            huaweiMap?.clear()
                            addHuaweiMarkers(stores)
                        }
                        // -1 resets the selected list position for the new store list.
                        PickupSelection.selectedPosition = -1
                        binding.searchForAddressAutoComplete.dismissDropDown()
                        isFeatureEnabled = true
                        // With isMoving true, the next camera idle stores the centre but does not
                        // reload stores. Example: stores load, the user pans and the map idles,
                        // and the geocode method sees isMoving true and skips fetchPickUpStores.
                        // It clears isMoving 700 ms later, so a later idle reloads.
                        isMoving = true
                        mapViewModel.stores.value = stores
                        // An empty store list tells the user that no store was found.
                        if (stores.isEmpty()) showNoStoresDialog()
                        binding.searchForAddressAutoComplete.dismissDropDown()
                    }
                }
                ResultState.Loading -> {
                    gone(binding.mapLoadingFrame)
                    showErrorDialog(it.message)
                }
            }
        }
    }

    /**
     * Registered only in distance mode; it publishes the time slots fetched after the nearest
     * store was found.
     */
    private fun observeAvailableDays() {
        storesViewModel.timeSlotsLiveData.observe(viewLifecycleOwner) {

            when (it.state) {
                ResultState.Success -> {
                    // Nothing
                }
                ResultState.Failure ->
                    it.value?.let {
                        binding.searchForAddressAutoComplete.dismissDropDown()
                        mapViewModel.availableDays.value = it
                        binding.searchForAddressAutoComplete.dismissDropDown()
                    }
                ResultState.Loading ->
                    showErrorDialog(it.message)
            }
        }
    }


    /**
     * Maps the three known message keys to string resources; any other message, including an empty
     * one, shows nothing. A null dialog is skipped through the safe call.
     */
    private fun showErrorDialog(message: String) =
        when (message) {
            "emptyFieldError" -> {
                createConfirmDialog(R.string.please_complete_information)
                    ?.show()
            }
            "generalError" -> {
                createConfirmDialog(R.string.error_occ)
                    ?.show()
            }
            "networkError" -> {
                createConfirmDialog(R.string.network_error)
                    ?.show()
            }
            else -> {}
        }

    /**
     * Fed by searchPlaces from observeSearchText. The list the adapter holds is refilled, and the
     * click listener and adapter are set again each time.
     */
    private fun observePredictions() {
        storesViewModel.placeSearchLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> Unit
                ResultState.Failure -> {
                    gone(binding.mapLoadingFrame)
                    val predictions = it.value
                    predictions?.let {
                        // New predictions replace the contents of the list the adapter was built
                        // with. The click listener and adapter are set again on each success.
                        suggestion.clear()
                        suggestion.addAll(it.predictions)
                        predictionAdapter.notifyDataSetChanged()
                        // Tapping a prediction stores its place id and fetches the place details,
                        // which observeMapCamera uses to move the camera. It then puts the
                        // description in the search box.
                        predictionAdapter.setOnItemClickListener { placeId, description ->
                            isSearching = false
                            storesViewModel.placeId = placeId
                            storesViewModel.fetchPlaceInfo()
                            binding.searchForAddressAutoComplete.dismissDropDown()
                            binding.searchForAddressAutoComplete.setText(description)
                        }
                        binding.searchForAddressAutoComplete.setAdapter(predictionAdapter)
                    }
                }
                ResultState.Loading -> {
                    gone(binding.mapLoadingFrame)
                    showErrorDialog(it.message)
                }
            }
        }
    }


    /**
     * Puts the child fragment in the shipment container, through the replaceFragment helper with
     * its flag set to true.
     */
    private fun attachChildFragment(fragment: Fragment) {
        replaceFragment(fragment, R.id.shipmentFragmentsContainer, true)
    }

    private fun loadStores() {
        storesViewModel.fetchPickUpStores()
    }


    // region Location Functionality

    private fun requestLocationSettings() {

        // Both branches use request code 999; onActivityResult handles the same code when the
        // settings dialog returns.
        if (CameraSupport.isGmsAvailable(requireContext())) {
            showGPSDialog(
                locationSettingsRequest, 999
            ) {
                // Location is requested only when the settings report it present; the fix arrives
                // in locationLiveData and is handled by observeCurrentLocation. Otherwise an info
                // dialog asks for GPS.
                if (it?.locationSettingsStates?.isLocationPresent == true) {
                    storesViewModel.requestLocation(locationRequest)
                } else {
                    createInfoDialogForFragmentDefault(
                        getString(R.string.gps_need_location)
                    )?.show()
                }
            }
        } else {
            checkHuaweiLocationSettings(
                huaweiLocationSettingsRequest, 999
            ) {
                if (it.locationSettingsStates.isLocationPresent) {
                    storesViewModel.requestHuaweiLocationUpdates(requireActivity(), huaweiLocationRequest)
                } else {
                    createInfoDialogForFragmentDefault(
                        getString(R.string.gps_need_location)
                    )?.show()
                }
            }
        }
    }

    /**
     * Animates to one of two fixed coordinates at zoom 17, chosen by isUaeUser. The animation ends
     * in a camera idle, which reverse-geocodes that point like any other.
     */
    private fun moveToDefaultLocation() {

        if (CameraSupport.isGmsAvailable(requireActivity())) {
            if (userManager.isUaeUser())
                googleMap?.animateCamera(
                    com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                        LatLng(25.204800, 55.27080), 17f
                    )
                )
            else
                googleMap?.animateCamera(
                    com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                        LatLng(24.7249316, 46.5423348), 17f
                    )
                )
        } else {
            if (userManager.isUaeUser())
                huaweiMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        com.huawei.hms.maps.model.LatLng(25.204800, 55.27080), 17f
                    )
                )
            else
                huaweiMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        com.huawei.hms.maps.model.LatLng(24.7249316, 46.5423348), 17f
                    )
                )
        }
    }

    /**
     * Passes LocationHelper two callbacks: one clicks views under the Huawei map view whose text
     * form contains "location", the other prepares location updates.
     */
    private fun requestLocationPermissions() {
        LocationHelper.requestLocationSettings(
            requireActivity(),
            { clickViewsContaining(binding.erxHuaweiMapView, "location") },
            {
                LocationHelper.prepareLocationUpdates(requireActivity())
            })
    }


    // Clicks every view in the hierarchy whose description contains the given text
    private fun clickViewsContaining(vg: ViewGroup, text: String) {
        // Walks the tree depth first. A match is tested on View.toString(), not on the view's text
        // or content description, and both a matching parent and its matching children are
        // clicked.
        for (i in 0 until vg.childCount) {
            val v = vg.getChildAt(i)
            val view = v.toString()
            if (view.contains(text)) {
                v.performClick()
            }
            if (v is ViewGroup) {
                clickViewsContaining(v, text)
            }
        }
    }
    // endregion

    // region Map Functionality

    override fun onMapReady(huaweiMap: HuaweiMap) {
        // The map is stored and configured only after both location permissions are granted. If
        // they are denied, huaweiMap stays null and every Huawei map call in this class does
        // nothing.
        if (isAdded) {
            // The permission prompt runs each time the map becomes ready, and the subscription is
            // disposed with the view model's others.
            rxPermissions.requestPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .subscribe({
                    if (it) {
                        // The map is initialised and stored first, so moveToDefaultLocation below
                        // finds huaweiMap set.
                        MapsInitializer.initialize(requireContext())
                        this.huaweiMap = huaweiMap
                        huaweiMap.uiSettings.isMapToolbarEnabled = false
                        //noinspection MissingPermission
                        huaweiMap.isMyLocationEnabled = true
                        huaweiMap.uiSettings.isMyLocationButtonEnabled = false
                        huaweiMap.setOnMarkerClickListener(this)
                        huaweiMap.setOnCameraMoveListener(this)
                        huaweiMap.setOnCameraIdleListener(this)
                        // Runs only after the listeners are attached, so the idle at the end of
                        // this animation is geocoded.
                        moveToDefaultLocation()
                    }
                }, {
                    logError(it)
                }).addTo(storesViewModel.compositeDisposable)

        }
    }

    /**
     * Unlike the Huawei path, no permission is requested here: the map is stored, its toolbar
     * turned off, the listeners attached and the camera moved to the default location.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        com.google.android.gms.maps.MapsInitializer.initialize(requireContext())
        this.googleMap = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)
        moveToDefaultLocation()
    }


    /**
     * Returning true consumes the click, so the map does not run its default click handling; the
     * info window is shown explicitly instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        googleMarkers.forEach {
            if (it.value == marker) {

                // The title holds the store name, so selectedStoreId receives a name rather than
                // the id first stored in the tag.
                mapViewModel.selectedStoreId.value = marker.title
                it.value.tag = marker.title
                it.value.title = marker.title
                it.value.showInfoWindow()
            }
        }
        return true
    }

    override fun onMarkerClick(marker: com.huawei.hms.maps.model.Marker?): Boolean {

        huaweiMarkers.forEach {
            if (it.value == marker) {

                mapViewModel.selectedStoreId.value = marker?.title
                it.value.setTag(marker?.title)
                it.value.setTitle(marker?.title)
                it.value.showInfoWindow()
            }
        }
        return true
    }

    /**
     * Each camera stop is reverse-geocoded: after a pan, a programmatic animation, or the
     * default-location move.
     */
    override fun onCameraIdle() {
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            geocodeGoogleLocation(googleMap?.cameraPosition?.target)
        } else {
            geocodeHuaweiLocation(huaweiMap?.cameraPosition?.target)
        }
    }

    /**
     * Camera movement needs no handling; only the idle state triggers geocoding.
     */
    override fun onCameraMove() {
    }

    private fun geocodeGoogleLocation(target: LatLng?) {

        // A fresh Geocoder in the default locale is used here, not the geocoder field. It asks for
        // at most one address.
        val loc = Geocoder(requireContext(), Locale.getDefault())
        val list: List<Address>?

        list = try {
            // A null target is geocoded as 0.0, 0.0. An IOException yields null, and then nothing
            // below runs.
            loc.getFromLocation(target?.latitude ?: 0.0, target?.longitude ?: 0.0, 1)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }

        if ((list?.size ?: 0) > 0) {

            val currentRegion =
                if (userManager.isUaeUser()) "ae" else "sa"

            // The first address's country code is lowercased and compared with the user's region.
            // Example: a UAE user with the camera idle over an address reported as "AE" matches
            // "ae"; any other country shows the wrong-country dialog instead.
            if (currentRegion == list?.get(0)?.countryCode?.lowercase()) {
                storesViewModel.latitude = target?.latitude ?: 0.0
                storesViewModel.longitude = target?.longitude ?: 0.0

                // The coordinates and location are stored before either mode acts on them, so
                // findNearestStore and fetchPickUpStores see the new centre.
                mapViewModel.location.value = toLocationFromGms(target!!)

                // The reset is posted before isMoving is read below, so an idle that arrives while
                // isMoving is true still skips the reload. The next idle after 700 ms does not.
                Handler(Looper.getMainLooper()).postDelayed({
                    isMoving = false
                }, 700)

                // In distance mode every matching idle rewrites the address text and asks for the
                // nearest store, whose result goes to observeNearbyStores.
                if (distanceEnabled!!) {
                    binding.searchForAddressAutoComplete.setText(
                        mapViewModel.location.value?.let { location ->
                            getAddressFromLocationLocalized(
                                location, requireContext(),
                                LocaleHelper.getLanguage(requireActivity())
                            )
                        }
                    )
                    storesViewModel.findNearestStore()
                } else {
                    // The observer is registered again on each matching idle; any hits it delivers
                    // replace productsList when they are non-empty.
                    viewModel.searchHits.observe(viewLifecycleOwner) { hits ->
                        if (!hits.isNullOrEmpty()) productsList = hits
                    }
                    productsList?.let { storesViewModel.searchHits = it.toMutableList() }
                    if (!isMoving) {
                        binding.searchForAddressAutoComplete.setText(
                            getAddressFromLocationLocalized(
                                toLocationFromGms(target),
                                requireActivity(), LocaleHelper.getLanguage(requireActivity())
                            )
                        )
                        // The reloaded stores arrive in observePickupStores, which sets isMoving
                        // again after redrawing the markers.
                        storesViewModel.fetchPickUpStores()
                    }
                }
            } else
                if (userManager.isUaeUser())
                    createInfoDialogForFragmentDefault(
                        getString(R.string.wrong_country_ae)
                    )?.show()
                else
                    createInfoDialogForFragmentDefault(
                        getString(R.string.wrong_country_sa)
                    )?.show()

        }
    }

    /**
     * Huawei counterpart of geocodeGoogleLocation, with the same country check and mode handling;
     * it converts with toLocation and uses the non-localized address helper.
     */
    private fun geocodeHuaweiLocation(target: com.huawei.hms.maps.model.LatLng?) {

        val loc = Geocoder(requireContext(), Locale.getDefault())
        val list: List<Address>?
        list = try {
            loc.getFromLocation(target?.latitude ?: 0.0, target?.longitude ?: 0.0, 1)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }

        if ((list?.size ?: 0) > 0) {

            val currentRegion =
                if (userManager.isUaeUser()) "ae" else "sa"

            if (currentRegion == list?.get(0)?.countryCode?.lowercase()) {
                storesViewModel.latitude = target?.latitude ?: 0.0
                storesViewModel.longitude = target?.longitude ?: 0.0

                mapViewModel.location.value = target?.let { toLocation(it) }

                Handler(Looper.getMainLooper()).postDelayed({
                    isMoving = false
                }, 700)

                if (distanceEnabled!!) {
                    binding.searchForAddressAutoComplete.setText(
                        getAddressFromLocation(
                            toLocation(target!!), requireActivity(),
                            LocaleHelper.getLanguage(requireActivity())
                        )
                    )
                    storesViewModel.findNearestStore()
                } else {
                    viewModel.searchHits.observe(viewLifecycleOwner) { hits ->
                        if (!hits.isNullOrEmpty()) productsList = hits
                    }
                    productsList?.let { storesViewModel.searchHits = it.toMutableList() }
                    if (!isMoving) {
                        binding.searchForAddressAutoComplete.setText(
                            getAddressFromLocation(
                                toLocation(target!!),
                                requireActivity(), LocaleHelper.getLanguage(requireActivity())
                            )
                        )
                        storesViewModel.fetchPickUpStores()
                    }
                }
            } else
                if (userManager.isUaeUser())
                    createInfoDialogForFragmentDefault(
                        getString(R.string.wrong_country_ae)
                    )?.show()
                else
                    createInfoDialogForFragmentDefault(
                        getString(R.string.wrong_country_sa)
                    )?.show()
        }
    }
    // endregion

    // region Override Methods

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the request code both settings dialogs use. Accepting starts the location request
        // for the active SDK; declining shows the GPS info dialog.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (CameraSupport.isGmsAvailable(requireContext()))
                    storesViewModel.requestLocation(locationRequest)
                else
                    storesViewModel.requestHuaweiLocationUpdates(requireActivity(), huaweiLocationRequest)
            } else {
                createInfoDialogForFragmentDefault(
                    getString(R.string.gps_need_location)
                )?.show()
            }
        }
        // The base class receives every result after this fragment's handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * MapView needs the host's lifecycle calls forwarded to it; only the map view matching the
     * active SDK receives them, here and in the overrides below.
     */
    override fun onStart() {
        super.onStart()
        if (CameraSupport.isGmsAvailable(requireContext()))
            binding.erxMapView.onStart()
        else
            binding.erxHuaweiMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (CameraSupport.isGmsAvailable(requireActivity()))
            binding.erxMapView.onResume()
        else
            binding.erxHuaweiMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (CameraSupport.isGmsAvailable(requireActivity()))
            binding.erxMapView.onPause()
        else
            binding.erxHuaweiMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (CameraSupport.isGmsAvailable(requireActivity()))
            binding.erxMapView.onStop()
        else
            binding.erxHuaweiMapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed only while the fragment still has its activity.
        if (activity != null)
            if (CameraSupport.isGmsAvailable(requireActivity()))
                binding.erxMapView.onDestroy()
            else
                binding.erxHuaweiMapView.onDestroy()
    }

    // endregion

    companion object {
        /**
         * Store pickup ("bopis") lists the pickup stores; any other method shows the nearest
         * stores with their distance.
         */
        fun newInstance(deliveryMethod: String) = StoreLocatorFragment().apply {
            // Only the mode flag and the delivery method are set here.
            arguments = Bundle().apply {
                // Any delivery method other than "bopis", including an empty one, turns distance
                // mode on.
                putBoolean("_dist", deliveryMethod != "bopis")
                putString("firebase_delivery_method", deliveryMethod)
            }
        }
    }

}
