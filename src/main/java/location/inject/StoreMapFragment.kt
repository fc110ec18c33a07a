/*
 * Shows nearby stores as markers on a Google map embedded in a MapView, and keeps that view in
 * step with the fragment lifecycle. Setup starts the map loading, asks for location permission and
 * then for the location settings check. When that succeeds, the view model starts location
 * updates, and each location result moves the camera to the user. Each time the camera stops
 * moving, its centre is written into the view model and stores are fetched again. The store-list
 * observer then redraws every marker, so camera idle, the view model and the observers form one
 * loop.
 */
package location.inject

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WazenPharmacyBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.showNoStoresDialog
import app.core.ui.addTo
import app.core.ui.showGPSDialog
import app.core.ui.createInfoDialog
import app.core.ui.createMessageDialogForFragment
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.openAppSettings
import app.core.ui.popAllBackStack
import app.core.ui.requestPermissions
import app.core.ui.visible
import app.di3.AppComponent
import app.pickup.PickupSelection
import app.settings.isFeatureEnabled
import app.ui.fragment.BaseBindingFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.jalnonix.main.R
import io.reactivex.disposables.CompositeDisposable
import com.tbruyelle.rxpermissions2.RxPermissions
import measure.StartupFragment
import java.util.Locale
import javax.inject.Inject

class StoreMapFragment : BaseBindingFragment<WazenPharmacyBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Built on first access, which happens in setupViews, so the injected factory must already be
     * set by then or the lateinit access throws.
     */
    private val viewModel: StoreMapViewModel by lazy {
        obtainViewModel(this, StoreMapViewModel::class.java,factory)
    }

    @Inject lateinit var locationSettingsRequest: LocationSettingsRequest
    @Inject lateinit var locationRequest: LocationRequest
    @Inject lateinit var rxPermissions: RxPermissions

    /**
     * Stays null until onMapReady runs, and every use goes through a safe call, so map operations
     * before that point do nothing.
     */
    private var map: GoogleMap? = null

    private var geoCoder: Geocoder? = null

    /**
     * Keyed by store name, so two stores with the same name leave only the later marker here.
     * Marker clicks are matched against this map's values.
     */
    private val markersByTitle: HashMap<String, Marker> = HashMap()
    /**
     * Each marker added during a store-list load is appended here, and the loop that builds the
     * LatLngBounds reads this list.
     */
    private val markers: ArrayList<Marker> = ArrayList()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WazenPharmacyBinding {
        return WazenPharmacyBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before getMapAsync, which later
        // calls onMapReady on this fragment.
        binding.wazenMapView.onCreate(savedInstanceState)
        binding.wazenMapView.getMapAsync(this)

        val language = LocaleHelper.getLanguage(requireActivity())
        geoCoder = Geocoder(requireActivity(), Locale(language))

        // The lambda runs only after the permission request reports a grant, so the GPS settings
        // check never comes before permission.
        requestLocationPermission(rxPermissions, viewModel.disposables) {
            requestLocationSettings()
        }

        bindRefreshButton()
        observeStores()
        observeStoreList()
        observeLocation()
        binding.closeButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.exitButton.setOnClickListener { popAllBackStack() }
    }

    /**
     * Shows the settings dialog through showGPSDialog. If the callback reports a location present,
     * location updates start straight away; otherwise, and also when the response is null, an info
     * dialog explains that location is needed.
     */
    private fun requestLocationSettings() {
        // 999 is the request code delivered back to onActivityResult
        showGPSDialog(
            locationSettingsRequest,
            999
        ) { response: LocationSettingsResponse? ->
            if (response?.locationSettingsStates?.isLocationPresent == true) {
                viewModel.startLocationUpdates(locationRequest)
            } else {
                val message = getString(R.string.gps_need_location)
                createInfoDialog(message)?.show()
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 matches the request code passed in requestLocationSettings. Any other request code
        // skips this branch and goes only to super.
        if (requestCode == 999) {
            when (resultCode) {
                RESULT_OK -> {
                    viewModel.startLocationUpdates(locationRequest)
                }
                else -> {
                    val message = getString(R.string.gps_need_location)
                    createInfoDialog(message)?.show()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fires after any camera movement stops, including the animations started by the location and
     * store-list observers. If the map or its target is null, the coordinates fall back to 0.0,
     * 0.0 before the refresh.
     */
    override fun onCameraIdle() {
        val position = map?.cameraPosition
        viewModel.latitude = position?.target?.latitude ?: 0.0
        viewModel.longitude = position?.target?.longitude ?: 0.0
        viewModel.refreshStores()
    }

    override fun onCameraMove() {

    }

    override fun onDestroyView() {
        // Destroys the map view together with the fragment's view, while the binding is still valid.
        binding.wazenMapView.onDestroy()
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // All three listeners are registered here, so marker clicks and camera-idle refreshes can
        // only happen after the map is ready.
        MapsInitializer.initialize(requireContext())
        map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)
    }

    /**
     * Searches the values for the clicked marker and overwrites its tag with the title, which
     * replaces the store id set when the marker was created. Returning true consumes the click, so
     * the map's default handling is skipped and the info window is opened by hand.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markersByTitle.forEach {
            if (it.value == marker) {
                it.value.tag = marker.title
                it.value.title = marker.title
                it.value.showInfoWindow()
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        binding.wazenMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.wazenMapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.wazenMapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.wazenMapView.onStop()
    }

    private fun observeStores() {
        // When a single store result succeeds, its id is passed back to the view model through
        // selectStore. Failures are matched on exact message strings, and a message not listed
        // here shows no dialog.
        viewModel.stores.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Loading -> {
                    binding.mapLoadingFrame.visible()
                }
                ResultState.Success -> {
                    binding.mapLoadingFrame.gone()
                    it.value?.let { store -> viewModel.selectStore(store.id) }
                }
                ResultState.Failure -> {
                    binding.mapLoadingFrame.gone()
                    when (it.message) {
                        "networkError" -> {
                            createMessageDialogForFragment(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            createMessageDialogForFragment(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createMessageDialogForFragment(R.string.please_complete_information)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeStoreList() {
        viewModel.storeList.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Loading -> {
                    binding.mapLoadingFrame.visible()
                }
                ResultState.Success -> {
                    binding.mapLoadingFrame.gone()
                    it.value?.let { storeList ->
                        map?.clear()
                        // The shared pickup selection is reset to -1 on every successful list
                        // load, so any earlier choice is dropped.
                        PickupSelection.selectedPosition = -1
                        storeList.iterator().forEach { store ->
                            val options = MarkerOptions()
                            options.position(LatLng(store.lat, store.lng))
                            val icon = BitmapDescriptorFactory.fromResource( R.drawable.ic_store_marker)
                            options.icon(icon)
                            val marker: Marker? = map?.addMarker(options)
                            marker?.let {
                                markersByTitle[store.name] = it
                                it.title = store.name
                                it.tag = store.id
                            }
                            markers.add(marker!!)
                        }
                        val builder = LatLngBounds.Builder()
                        for (marker in markers) {
                            builder.include(marker.position)
                        }
                        // Only the zoom changes to 12, and the centre stays put. When the
                        // animation ends, onCameraIdle runs and requests stores again for that
                        // centre.
                        map?.animateCamera(CameraUpdateFactory.zoomTo(12f))
                        isFeatureEnabled = true
                        // An empty result still clears the map first, so the dialog appears over a
                        // map with no store markers.
                        if (storeList.isEmpty()) showNoStoresDialog()
                    }
                }
                ResultState.Failure -> {
                    binding.mapLoadingFrame.gone()
                    when (it.message) {
                        "networkError" -> {
                            createMessageDialogForFragment(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            createMessageDialogForFragment(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createMessageDialogForFragment(R.string.please_complete_information)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeLocation() {
        viewModel.location.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Loading -> {

                }
                ResultState.Success -> {
                    it.value?.let { location ->
                        binding.wazenMapMarker.visible()
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude), 17.0f
                        )
                        map?.animateCamera(cameraUpdate)
                    }
                }
                ResultState.Failure -> {

                }
            }
        }
    }

    /**
     * The result is delivered asynchronously. True runs the action, any other value shows the
     * settings snackbar, and an error is only logged. The subscription is added to the given
     * disposables, so disposing them drops a pending result.
     */
    private fun requestLocationPermission(
        rxPermissions: RxPermissions,
        disposables: CompositeDisposable,
        action: () -> Unit
    ) {
        rxPermissions.requestPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .subscribe({ granted ->
                when (granted) {
                    true -> {
                        action()
                    }
                    else -> {
                        showPermissionSnackbar()
                    } }
            }, {
                    error -> logError(error)
            }).addTo(disposables)
    }

    private fun showPermissionSnackbar() {
        // The snackbar's action opens this app's settings screen, where the user can grant the
        // permission by hand.
        Snackbar.make(binding.wazenMapView, getString(R.string.perm_request_try_again),
            Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.perm_settings)) { view: View -> view.context.openAppSettings() }
            .show()
    }

    private fun bindRefreshButton() {
        // Runs only the settings check and not the permission request, so pressing it after a
        // denial leads to the settings dialog without asking for permission again.
        binding.userMyCurrentLocationButton.setOnClickListener {
            requestLocationSettings()
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments. Its dependencies are filled in through
         * injectComponent.
         */
        fun create() : StoreMapFragment = StoreMapFragment()
    }
}
