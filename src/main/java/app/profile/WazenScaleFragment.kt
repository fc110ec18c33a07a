/*
 * Collects age, height and gender for a scale session, then passes them to a Bluetooth connect
 * screen. The values come from fragment arguments written by newInstance. When there is no age
 * argument, they come instead from the user info that EditProfileViewModel loads, which the
 * observer writes into the views. isMale holds the gender choice, and updateGenderViews repaints
 * both options from it. The continue button checks height, asks for Bluetooth permissions on
 * Android 12 and later, and then adds the next fragment.
 */
package app.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.WazenProfileBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addTo
import app.core.ui.createLoadingDialog
import app.core.ui.createMessageDialogForFragment
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.addFragmentToActivity
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import editprofile.EditProfileViewModel
import java.util.Calendar
import kotlin.math.roundToInt
import com.tbruyelle.rxpermissions2.RxPermissions
import zb.Gender
import scale.ble.BleConnectFragment
import javax.inject.Inject

class WazenScaleFragment : BaseBindingFragment<WazenProfileBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var rxPermissions: RxPermissions

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)
            : WazenProfileBinding = WazenProfileBinding.inflate(inflater, container, false)


    /**
     * Built lazily on first use, so it runs after injectComponent has set the lateinit factory;
     * reaching it before injection would throw.
     */
    private val viewModel: EditProfileViewModel by lazy {
        obtainViewModel(EditProfileViewModel::class.java, factory)
    }

    private val ageArg: String? by lazy { arguments?.getString("wazen_scale_age") }
    private val heightArg: String? by lazy { arguments?.getString("wazen_scale_height") }
    /**
     * getBoolean returns false for a missing key, and the property is null only when arguments is
     * null; in both cases setupViews ends with isMale false.
     */
    private val genderArg: Boolean? by lazy { arguments?.getBoolean("wazen_scale_gender") }

    /**
     * A lazily built loading dialog tied to the view model's composite disposable; it is typed
     * nullable, so every use goes through ?.
     */
    private val dialog: Dialog? by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    /**
     * Gender choice read by navigateToResult and painted by updateGenderViews; it stays true until
     * arguments or loaded user info change it.
     */
    private var isMale = true // Default to male

    companion object {
        /**
         * Gender is stored as a plain boolean, so passing null saves false and the screen opens
         * with female selected.
         */
        fun newInstance(age: String?, height: String?, gender: Boolean?) =
            WazenScaleFragment().apply {
                arguments = Bundle().apply {
                    putString("wazen_scale_age", age)
                    putString("wazen_scale_height", height)
                    putBoolean("wazen_scale_gender", gender == true)
                }
            }
    }


    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // Only the exit button is wired here; all other listeners are set in setupListeners.
        binding.exitButton.setOnClickListener { onExitClicked() }

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The age argument alone picks the path: with it, age, height and gender come from
        // arguments and no user info is requested; without it, the observer is registered and then
        // loadUserInfo is called. Listeners are wired on both paths.
        if (ageArg != null) {
            binding.profileView.visible()
            binding.ageEditText.setText(ageArg.toString())
            binding.heightEditText.setText(heightArg.toString())
            binding.heightRulerView.setValue(heightArg.toString().toFloat())
            isMale = genderArg == true
            updateGenderViews()

        } else {
            observeViewModel()
            viewModel.loadUserInfo()
        }
        setupListeners()
    }

    /**
     * The selected option gets white text, the selected background and a white tint on its
     * compound drawables; the other gets ashGrey text, the unselected background and an ashGrey
     * tint. Each call sets both views, so the result depends only on isMale.
     */
    private fun updateGenderViews() {
        if (isMale) {
            binding.maleOption.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wazen_gender_selected)
                compoundDrawables.forEach { drawable ->
                    drawable?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
            }

            binding.femaleOption.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.ashGrey))
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wazen_gender_unselected)
                compoundDrawables.forEach { drawable ->
                    drawable?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.ashGrey
                        )
                    )
                }
            }
        } else {
            binding.maleOption.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.ashGrey))
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wazen_gender_unselected)
                compoundDrawables.forEach { drawable ->
                    drawable?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.ashGrey
                        )
                    )
                }
            }

            binding.femaleOption.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wazen_gender_selected)
                compoundDrawables.forEach { drawable ->
                    drawable?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        binding.continueButton.setOnClickListener { onContinueClicked() }

        binding.maleOption.setOnClickListener { onMaleClicked() }
        binding.femaleOption.setOnClickListener { onFemaleClicked() }

        binding.ageMinusButton.setOnClickListener { onAgeMinusClicked() }
        binding.agePlusButton.setOnClickListener { onAgePlusClicked() }


        // Ruler values are rounded to whole numbers for the field, for example 172.6 becomes
        // "173".
        binding.heightRulerView.setValueListener { value ->
            binding.heightEditText.setText(
                value.roundToInt().toString()
            )
        }

        // Typing in the height field moves the ruler; empty text is skipped, so clearing the field
        // leaves the ruler where it was.
        binding.heightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    binding.heightRulerView.setValue(s.toString().toFloat())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onMaleClicked() {
        isMale = true
        updateGenderViews()
    }

    private fun onFemaleClicked() {
        isMale = false
        updateGenderViews()
    }

    private fun onAgeMinusClicked() {
        // Empty or non-numeric text counts as 16, so minus then shows 15; no lower bound is
        // applied.
        val currentAge = binding.ageEditText.text.toString().toIntOrNull() ?: 16
        binding.ageEditText.setText((currentAge - 1).toString())
    }

    private fun onAgePlusClicked() {
        // Uses the same fallback of 16, so plus on empty text shows 17; no upper bound is applied.
        val currentAge = binding.ageEditText.text.toString().toIntOrNull() ?: 16
        binding.ageEditText.setText((currentAge + 1).toString())
    }

    private fun onExitClicked() {
        // Exit clears the whole back stack rather than popping only this fragment.
        popAllBackStack()
    }

    private fun onContinueClicked() {
        // An empty age or height ends the click without any message.
        if (binding.ageEditText.text.isNullOrEmpty() || binding.heightEditText.text.isNullOrEmpty()) {
            return
        }
        val height = binding.heightEditText.text.toString().toFloat()
        // The range is inclusive: 50 and 300 pass, while 49.9 or 300.5 show height_error and stop.
        if (height !in 50f..300f) {
            createMessageDialogForFragment(R.string.height_error)?.show()
            return
        }

        // The runtime permissions BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist from Android 12 (API
        // 31); older versions skip the request and navigate directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
            val disposable =
                rxPermissions.requestPermissions(
                    *permissions
                )
                    .subscribe(
                        { isGranted ->
                            if (isGranted) {
                                navigateToResult()
                            } else {
                                view?.showPermissionSnackbar(requireContext())
                            }
                        },
                        { logError(it) }
                    )

            // The subscription is added to the view model's composite disposable, so its disposal
            // follows that container.
            disposable.addTo(viewModel.compositeDisposable)
        } else {
            navigateToResult()
        }
    }

    private fun navigateToResult() {
        // Age and height are read from the fields at call time, together with isMale; the leading
        // true is passed as given.
        addFragmentToActivity(
            BleConnectFragment.newInstance(
                true,
                binding.ageEditText.text.toString(),
                binding.heightEditText.text.toString(),
                isMale
            ),
            R.id.fullFragmentContainer
        )
    }

    private fun observeViewModel() {
        viewModel.userInfo.observe(this) { result ->
            when (result.state) {
                ResultState.Success -> {
                    dialog?.show()
                }

                ResultState.Failure -> {
                    binding.profileView.visible()
                    dialog?.dismiss()
                    val birthDate = result.value?.birthDate
                    // Age from the birth year, or 16 when no birth date is known
                    val age = if (!birthDate.isNullOrBlank()) {
                        // Takes the current calendar year minus the text before the first "-", so
                        // "1990-05-01" with current year Y gives Y - 1990; month and day are
                        // ignored.
                        Calendar.getInstance().get(Calendar.YEAR) - birthDate.split("-")[0].toInt()
                    } else {
                        16
                    }

                    binding.ageEditText.setText(age.toString())
                    // Compares case-insensitively with Gender.MALE.value; a null gender compares
                    // false and selects female.
                    isMale = result.value?.gender.equals(Gender.MALE.value, ignoreCase = true)
                    updateGenderViews()
                }

                ResultState.Loading -> {
                    dialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createMessageDialogForFragment(R.string.error_occ)?.show()
                        "networkError" -> createMessageDialogForFragment(R.string.network_error)?.show()
                    }
                }
            }
        }
    }
}
