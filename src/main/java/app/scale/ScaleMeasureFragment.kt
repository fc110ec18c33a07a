/*
 * Shows a single body measurement from a smart scale, in one of two modes chosen by the arguments.
 * With no stored history it registers a device reporter, asks for location and, on newer Android,
 * Bluetooth permissions, checks location settings and scans for or connects to the scale. Each
 * reported weight is then turned into a BMI, an ideal weight and a saved measurement. With a
 * stored history it only shows those values. Whenever the view model's messages emit, the fragment
 * replaces itself with a new instance in history mode built from the last live weight.
 */
package app.scale

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseBindingFragment
import scale.ble.BleConnectFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.location.LocationSettingsRequest
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import app.common.AppUtils
import app.binding.ScaleFragmentBinding
import connection.AppHolder
import device.ScaleStatus
import app.booking.factory.ViewModelFactory
import app.injection2.MeasurementHistoryFragment
import app.di3.AppComponent
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToInt
import location.inject.StoreMapFragment
import measure.StartupFragment
import measurement.MeasurementViewModel
import zb.Gender
import app.profile.WazenScaleFragment
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.showGPSDialog
import app.core.ui.createErrorDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import io.reactivex.disposables.CompositeDisposable

class ScaleMeasureFragment : BaseBindingFragment<ScaleFragmentBinding>(),
    OnChartValueSelectedListener {


    companion object {
        /**
         * Keys written here must match the ones the lazy properties below read. A null gender is
         * stored as false, so it reads back as female.
         */
        fun newInstance(
            history: MeasurementHistory?,
            fromDiagram: Boolean,
            age: String?,
            height: String?,
            gender: Boolean?
        ): ScaleMeasureFragment {
            val fragment = ScaleMeasureFragment()
            val bundle = Bundle()
            bundle.putParcelable("wazen_history", history)
            bundle.putBoolean("wazen_clear_fragment", fromDiagram)
            bundle.putString("wazen_scale_age", age)
            bundle.putString("wazen_scale_height", height)
            bundle.putBoolean("wazen_scale_gender", gender ?: false)

            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * Created on first access, so it depends on factoryProvider already having been injected.
     */
    private val scaleViewModel by lazy {
        obtainViewModel(MeasurementViewModel::class.java, factoryProvider, this)
    }
    /**
     * A non-null value puts the fragment in history mode: no scanning, no reporter registration
     * and no scan stop in onDestroyView.
     */
    private val measurementHistory by lazy {
        arguments?.getParcelable<MeasurementHistory>("wazen_history")
    }
    /**
     * getBoolean returns false for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val fromDiagram by lazy {
        arguments?.getBoolean("wazen_clear_fragment")
    }
    private val age by lazy {
        arguments?.getString("wazen_scale_age")
    }
    /**
     * Parsed once on first access. For example "175.5" becomes 175.5f and rounds to 176. A missing
     * string gives null, and a non-numeric string throws at the first read.
     */
    private val height by lazy {
        arguments?.getString("wazen_scale_height")?.toFloat()?.roundToInt()

    }
    private val gender by lazy {
        arguments?.getBoolean("wazen_scale_gender")
    }

    /**
     * Disposed in onDestroyView. RxJava disposes anything added to a CompositeDisposable after
     * that point at once.
     */
    private val disposables by lazy { CompositeDisposable() }
    private val locationPermissions by lazy {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
    /**
     * Empty until deviceFoundCallback reports a scale. onScanClick uses a blank value to decide
     * between scanning and connecting directly.
     */
    private var deviceAddress: String = ""
    /**
     * Holds the last weight from weightCallback as text. observeResults copies it into the history
     * it builds, so it stays empty if no weight has arrived.
     */
    private var currentWeight: String = ""


    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    @Inject
    lateinit var locationSettingsRequest: LocationSettingsRequest

    @Inject
    lateinit var scaleConnectionReporter: DeviceReporter

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.exitConnectionButton.setOnClickListener { onCloseClick(this) }
    }

    override fun onPause() {
        super.onPause()
        // Only live mode restarts scanning here. The check returns early when there is no scale,
        // and the `and` operator evaluates both sides before the state comparison decides whether
        // a scan starts.
        if (measurementHistory == null) {
            if (ScaleStatus.scale() == null) return
            if (ScaleStatus.isEnabled() and (ScaleStatus.scale().state == 11))
                AppHolder.getInstance()
                    .startScan(
                        intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                        false,
                        true,
                        true,
                        DeviceReporter.createSyncPayload(),
                        intArrayOf(0),
                        "",
                        false,
                    )
        }
    }

    /**
     * The order matters. Observers and the reporter's callbacks are in place before bindHistory
     * starts permission checks and scanning, and setupClickListeners runs last so its listeners
     * replace earlier ones.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        observeResults()
        bindHistory()
        setupScaleCallbacks()
        this.setupClickListeners()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the request code used for the location settings resolution
        if (requestCode == 999 && resultCode == Activity.RESULT_OK)
            // Reached after the location settings dialog opened by checkLocationSettings with the
            // same request code returns OK. It starts the scan that the settings check was
            // blocking.
            AppHolder.getInstance()
                .startScan(
                    intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                    false,
                    true,
                    true,
                    DeviceReporter.createSyncPayload(),
                    intArrayOf(0),
                    "",
                    false,
                )
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Scanning started in live mode is stopped here. Disposing also ends the location
        // permission request if it is still pending.
        if (measurementHistory == null)
            AppHolder.getInstance().stopScan()
        disposables.dispose()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun setupScaleCallbacks() {

        // setupClickListeners runs after this in setupViews and sets a new listener on
        // addNewWeightButton, so onSaveClick is what the button ends up doing.
        binding.addNewWeightButton.setOnClickListener { onScanClick() }


        // The whole body is wrapped in try so that any failure is only logged. This covers a null
        // height hitting height!! or a view access after the view is gone.
        scaleConnectionReporter.weightCallback = { weight: Float ->

            if (isAdded) {

                try {
                    val isMale = (gender == true)
                    // Ideal body weight: (height - 100) reduced by 10% for men and 15% for women
                    scaleViewModel.height = (height!! - 100 - (height!! - 100) * (if (isMale) 10 else 15) / 100).toFloat()
                    binding.idleBodyWeightValueText.text =
                        getString(R.string.measure_weight_hint, scaleViewModel.height.toString())

                    // BMI is weight divided by height in metres squared. For example, 72 kg at 180
                    // cm is 72 / 3.24 = 22.22, which getBmiHint places in its second band.
                    val bmi =
                        AppUtils.formatTwoDecimals(weight / (height!!.toDouble() / 100).pow(2.0))
                    binding.bmiValueText.text = bmi
                    binding.bmiHintText.text = bmi?.let { getBmiHint(it.toDouble()) }
                    binding.ageText.text =
                        getString(R.string.measure_age_hint, age.toString())
                    binding.heightText.text =
                        getString(R.string.measure_height_hint, height.toString())
                    binding.measureText.text =
                        getString(R.string.measure_weight_hint, weight.toString())
                    binding.bodyWeightValueText.text = bmi.toString()
                    currentWeight = weight.toString()
                    // Gender is sent as the literal "MALE" or "FEMALE" text. bindHistory and
                    // onSaveClick compare against the same text.
                    scaleViewModel.addMeasurement(
                        age.toString(),
                        height.toString(),
                        if (gender == true) "MALE" else "FEMALE",
                        weight.toString()
                    )

                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
        // Swaps this fragment for the connect screen with its first flag false, passing the
        // current inputs along. A null height is passed as the text "null".
        scaleConnectionReporter.resetCallback = {
            if (isAdded) {
                parentFragmentManager.popBackStack()
                addFragmentToActivity(
                    BleConnectFragment.newInstance(false, age, height.toString(), gender == true),
                    R.id.fullFragmentContainer
                )
            }
        }

        scaleConnectionReporter.deviceFoundCallback = { device: String ->
            if (isAdded) {
                // The address is written on the UI thread, which is the thread onScanClick reads
                // it on when the button is tapped.
                requireActivity().runOnUiThread {
                    deviceAddress = device
                }
            }
        }

    }

    /**
     * A blank address means no scale has been reported yet, so it scans. Otherwise it connects
     * straight to the reported address. Either way the loading layout replaces the result scroll
     * view.
     */
    private fun onScanClick() {
        if (deviceAddress.isBlank())
            AppHolder.getInstance()
                .startScan(
                    intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                    false,
                    true,
                    true,
                    DeviceReporter.createSyncPayload(),
                    intArrayOf(0),
                    "",
                    false,
                )
        else
            AppHolder.getInstance().connect(
                DeviceReporter.createSyncPayload(),
                deviceAddress,
                intArrayOf(0)
            )
        binding.scaleLoadingLayout.visible()
        binding.progressBar.hide()
        binding.scaleScrollView.gone()
    }

    /**
     * The age and height labels get handlers with identical behaviour: both open the profile
     * screen when not in diagram mode.
     */
    private fun setupClickListeners() {
        binding.measurementsHistoryButton.setOnClickListener { onResultBackClick(this) }
        binding.findPharmacyButton.setOnClickListener { onHomeClick(this) }
        binding.addNewWeightButton.setOnClickListener { onSaveClick(this) }
        binding.cancelConnectionButton.setOnClickListener { onBackClick(this) }
        binding.instructionsButton.setOnClickListener { onDiagramClick(this) }
        binding.ageText.setOnClickListener { onMeasureClick(this) }
        binding.heightText.setOnClickListener { onMeasureAgainClick(this) }
    }

    /**
     * History mode fills every label from the stored record, where all fields are text. Live mode
     * leaves the labels for weightCallback and starts the permission chain instead.
     */
    private fun bindHistory() {
        if (measurementHistory != null) {
            binding.scaleLoadingLayout.gone()
            binding.scaleScrollView.visible()

            binding.ageText.text =
                getString(R.string.measure_age_hint, measurementHistory!!.age)
            binding.heightText.text =
                getString(R.string.measure_height_hint, measurementHistory!!.height)
            binding.measureText.text =
                getString(R.string.measure_weight_hint, measurementHistory!!.weight)
            // For example, weight "72" and height "180" give 72 / 1.8² = 22.22. A non-numeric
            // field throws here because there is no try block.
            val bmi =
                AppUtils.formatTwoDecimals(
                    measurementHistory!!.weight.toDouble() /
                            (measurementHistory!!.height.toDouble() / 100).pow(2.0)
                )
            binding.bmiValueText.text =
                bmi
            binding.bmiHintText.text = bmi?.let { getBmiHint(it.toDouble()) }

            // Ideal body weight: (height - 100) reduced by 10% for men and 15% for women
            if (measurementHistory!!.gender.equals("MALE", true)) scaleViewModel.height =
                (measurementHistory!!.height.toFloat() - 100 - (measurementHistory!!.height.toFloat() - 100) * 10 / 100)
            else scaleViewModel.height =
                (measurementHistory!!.height.toFloat() - 100 - (measurementHistory!!.height.toFloat() - 100) * 15 / 100)
            binding.idleBodyWeightValueText.text =
                getString(R.string.measure_weight_hint, scaleViewModel.height.toString())
        } else {
            binding.progressBar.hide()
            // The reporter is registered before AppHolder is initialised and before any scan can
            // start, so its callbacks are in place when results arrive.
            AppHolder.registerReporter(scaleConnectionReporter)
            AppHolder.init(requireActivity())
            // If either location permission is denied, both are requested first. The settings
            // check then runs only after they are granted.
            if (locationPermissions.any {
                    requireActivity().checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_DENIED
                }) {
                requestLocationPermission()
            } else {
                checkLocationSettings()
            }
        }
        // Diagram mode hides the history, new-weight and instructions buttons and turns the exit
        // icon around by 180 degrees.
        if (fromDiagram == true) {
            binding.measurementsHistoryButton.gone()
            binding.addNewWeightButton.gone()
            binding.instructionsButton.gone()
            binding.exitConnectionButton.setImageResource(R.drawable.union_5)
            binding.exitConnectionButton.rotation = 180f
        }
    }

    private fun observeResults() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Only the Loading state shows a dialog: two message keys map to string resources, and any
        // other message is shown as text.
        scaleViewModel.messages.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                }
                ResultState.Failure -> {
                }
                ResultState.Loading -> {
                    when (result.message) {
                        "generalError" -> {
                            createErrorDialog(
                                R.string.error_occ
                            )?.show()
                        }
                        "networkError" -> {
                            createErrorDialog(
                                R.string.network_error
                            )?.show()
                        }
                        else -> {
                            createInfoDialogForFragment(
                                result.message
                            )?.show()
                        }
                    }
                }
            }
            // Runs after every emission, whatever the state. It is posted to the view so the
            // dialog is shown first. It then pops this fragment and adds a new instance whose
            // non-null history switches it to display-only mode, using the last weight and the
            // current age, height and gender.
            view?.post {
                popBackStack()
                addFragmentToActivity(
                    newInstance(
                        MeasurementHistory(
                            "",
                            age ?: "",
                            height?.toString() ?: "",
                            if (gender == true) "MALE" else "FEMALE",
                            currentWeight,
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        ),
                        false,
                        age.toString(),
                        height.toString(),
                        gender == true
                    ),
                    R.id.fullFragmentContainer
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationSettings() {
        // The 999 request code links the settings resolution to onActivityResult, which starts the
        // scan on success. A null result or state counts as location missing and shows the info
        // dialog.
        showGPSDialog(locationSettingsRequest, 999) { result ->
            val isLocationPresent =
                result?.locationSettingsStates?.isLocationPresent ?: false

            if (isLocationPresent) {

                // From Android 12 (API S) onward, Bluetooth scan and connect are runtime
                // permissions, so the scan waits for them. Older versions scan at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    rxPermissions.requestPermissions(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                    )
                        .subscribe(
                            { isGranted ->
                                if (isGranted)
                                    AppHolder.getInstance()
                                        .startScan(
                                            intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                                            false,
                                            true,
                                            true,
                                            DeviceReporter.createSyncPayload(),
                                            intArrayOf(0),
                                            "",
                                            false,
                                        )
                                else
                                    view?.let { it1 -> it1.showPermissionSnackbar(requireContext()) }
                            },
                            { e -> logError(e) }
                        )
                else
                    AppHolder.getInstance()
                        .startScan(
                            intArrayOf(DeviceReporter.DeviceType2.SCALE.code),
                            false,
                            true,
                            true,
                            DeviceReporter.createSyncPayload(),
                            intArrayOf(0),
                            "",
                            false,
                        )

            } else {
                createInfoDialogForFragment(
                    "Allow location all time to be able to scan the scale"
                )?.show()
            }
        }
    }

    /**
     * The chain is: location permission, then checkLocationSettings, then Bluetooth permission
     * where needed, then scan. A refusal at either permission step shows a snackbar and stops the
     * chain.
     */
    private fun requestLocationPermission() {
        rxPermissions.requestPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
            .subscribe(
                { isGranted ->
                    if (isGranted)
                        checkLocationSettings()
                    else
                        view?.let { it1 -> it1.showPermissionSnackbar(requireContext()) }

                },
                { e -> logError(e) }
            )
            .addTo(disposables)
    }

    /**
     * Required by OnChartValueSelectedListener. Selecting a chart value has no effect in this
     * fragment.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Stored values win over the arguments. Gender is passed only from a history record, compared
     * against Gender.MALE.value ignoring case, and is null in live mode. A null fromDiagram (no
     * arguments) also skips navigation.
     */
    private fun onMeasureAgainClick(measureFragment: ScaleMeasureFragment) {
        if (measureFragment.fromDiagram == false) {
            measureFragment.addFragmentToActivity(
                WazenScaleFragment.newInstance(
                    measureFragment.measurementHistory?.age ?: measureFragment.age,
                    measureFragment.measurementHistory?.height
                        ?: measureFragment.height.toString(),
                    measureFragment.measurementHistory?.gender?.equals(
                        Gender.MALE.value,
                        true
                    ),
                ),
                R.id.fullFragmentContainer
            )
        }
    }

    /**
     * In diagram mode this fragment is popped before the history list is added. Otherwise the list
     * is added on top of this fragment.
     */
    private fun onResultBackClick(measureFragment: ScaleMeasureFragment) {
        if (measureFragment.fromDiagram == true) measureFragment.parentFragmentManager.popBackStack()

        measureFragment.addFragmentToActivity(
            MeasurementHistoryFragment.newInstance(),
            R.id.fullFragmentContainer
        )
    }

    /**
     * Same navigation as onMeasureAgainClick, wired to the age label.
     */
    private fun onMeasureClick(measureFragment: ScaleMeasureFragment) {
        if (measureFragment.fromDiagram == false) {
            measureFragment.addFragmentToActivity(
                WazenScaleFragment.newInstance(
                    measureFragment.measurementHistory?.age ?: measureFragment.age,
                    measureFragment.measurementHistory?.height
                        ?: measureFragment.height.toString(),
                    measureFragment.measurementHistory?.gender?.equals(
                        Gender.MALE.value,
                        true
                    ),
                ),
                R.id.fullFragmentContainer
            )
        }
    }

    /**
     * Pops the top back stack entry of the parent fragment manager.
     */
    private fun onBackClick(measureFragment: ScaleMeasureFragment) {
        measureFragment.parentFragmentManager.popBackStack()
    }

    /**
     * Always opens the startup screen with true, whatever the mode.
     */
    private fun onDiagramClick(measureFragment: ScaleMeasureFragment) {

            measureFragment.addFragmentToActivity(
                StartupFragment.newInstance(true),
                R.id.fullFragmentContainer
            )

    }

    /**
     * All three values come only from the history record, so in live mode age and height are null
     * and gender is false. The "MALE" comparison is case-sensitive here.
     */
    private fun onSaveClick(measureFragment: ScaleMeasureFragment) {
            measureFragment.addFragmentToActivity(
                BleConnectFragment.newInstance(
                    true,
                    measureFragment.measurementHistory?.age,
                    measureFragment.measurementHistory?.height,
                    measureFragment.measurementHistory?.gender.equals(
                        other = "MALE"
                    ),
                ),
                R.id.fullFragmentContainer
            )
    }

    /**
     * Bound to the exit button in onViewsReady. It behaves the same as onBackClick.
     */
    private fun onCloseClick(measureFragment: ScaleMeasureFragment) {
        measureFragment.parentFragmentManager.popBackStack()
    }

    /**
     * Adds the store map screen on top, without popping this fragment.
     */
    private fun onHomeClick(measureFragment: ScaleMeasureFragment) {
            measureFragment.addFragmentToActivity(
                StoreMapFragment.create(),
                R.id.fullFragmentContainer
            )

    }

    /**
     * Takes a BMI value, despite the parameter name. It colours bmiHintText as a side effect and
     * returns the hint text, so the caller must also assign the result. The range bounds are
     * inclusive: 18.5 and 24.9 give hint 2, while 25.0 and 29.9 give hint 3.
     */
    fun getBmiHint(weight: Double): String {
        return when {
            weight < 18.5 -> {
                binding.bmiHintText.setTextColor(
                    requireActivity().getColorCompat(R.color.olive_drab_3)
                )
                getString(R.string.bmi_hint_1)
            }
            weight in 18.5..24.9 -> {
                binding.bmiHintText.setTextColor(
                    requireActivity().getColorCompat(R.color.jungle_green2)
                )
                getString(R.string.bmi_hint_2)
            }
            weight in 25.0..29.9 -> {
                binding.bmiHintText.setTextColor(
                    requireActivity().getColorCompat(R.color.sunset_orange)
                )
                getString(R.string.bmi_hint_3)
            }
            weight > 29.9 -> {
                binding.bmiHintText.setTextColor(
                    requireActivity().getColorCompat(R.color.boysenberry)
                )
                getString(R.string.bmi_hint_4)
            }
            else -> ""
        }
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScaleFragmentBinding {
        return ScaleFragmentBinding.inflate(inflater, container, false)
    }
}
