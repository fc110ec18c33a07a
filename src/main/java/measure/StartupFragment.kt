/*
 * Serves as the entry screen for scale measurement. It either shows a prompt with a measure button
 * or loads saved measurements and jumps straight to the most recent one. Dependencies arrive
 * through injectComponent, and the view model is built lazily from the injected factory, so it
 * can't be touched before injection. The "wazen_instructions" argument decides which path
 * setupViews takes. The measure button and the exit button each replace or clear fragments in the
 * activity's full-screen container.
 */
package measure

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentWazenStartupBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.popBackStack
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.profile.WazenScaleFragment
import app.scale.ScaleMeasureFragment
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import measurement.MeasurementViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject

class StartupFragment :

    BaseBindingFragment<FragmentWazenStartupBinding>() {

    @Inject
    lateinit var tracker: TokenStorage


    @Inject
    lateinit var factoryProvider : ViewModelFactory


    /**
     * Lazy creation means the lateinit factory is read on first use. Reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    val viewModel by lazy {
        obtainViewModel(MeasurementViewModel::class.java, factoryProvider)
    }


    /**
     * Null when no arguments were set. setupViews treats that the same as true.
     */
    val wazenInstructions by lazy { arguments?.getBoolean("wazen_instructions") }

    /**
     * The false flag keeps the inflated view out of container, which only supplies layout
     * parameters.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
       FragmentWazenStartupBinding.inflate(inflater,container,false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.exitButton.setOnClickListener(::onBackClick)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // Only an explicit false skips the prompt and starts observing before loading the
        // measurements.
        if (wazenInstructions != false) {
            binding.startupView.visible()
            binding.measureButton.visible()
        } else {
            observeHistory()
            viewModel.loadMeasurement()
        }

        // The listener is set on both paths, although the button is made visible only in some of
        // them.
        binding.measureButton.setOnClickListener(::onMeasureClick)
    }


    fun observeHistory() {
        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.measurements.observe(viewLifecycleOwner){
            when (it.state) {
                ResultState.Success -> {
                    // Success only shows the loading frame and changes nothing else.
                    binding.startUpLoadingFrame.visible()
                }
                // The loaded list is handled in this branch. A null value hides the frame and does
                // nothing more.
                ResultState.Failure -> {
                    binding.startUpLoadingFrame.gone()
                    it.value?.let {histories ->
                        if (histories.isEmpty()) {
                            binding.startupView.visible()
                            binding.measureButton.visible()
                        } else {
                            popBackStack()

                            // Open the most recently created measurement
                            addFragmentToActivity(
                                ScaleMeasureFragment.newInstance(histories.maxByOrNull {
                                    // Dates are parsed in the default time zone and compared as
                                    // epoch milliseconds. A value that doesn't match the pattern
                                    // throws ParseException. For two entries one second apart, the
                                    // later one wins, and on a tie maxByOrNull keeps the first.
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
                                        it.createdAt
                                    ).time
                                }, false, null, null, null),
                                R.id.fullFragmentContainer,
                                false
                            )
                        }
                    }
                }
                // An error still reveals the startup view so measuring stays possible. The two
                // known message keys map to localized strings, and any other message is shown as
                // it is.
                ResultState.Loading -> {
                    binding.startUpLoadingFrame.gone()
                    binding.startupView.visible()
                    binding.measureButton.visible()
                    // The message comparisons are exact string matches.
                    if (it.message == "generalError") {
                        createConfirmDialog(message = R.string.error_occ)?.show()
                    }
                    else if (it.message == "networkError") {
                        createConfirmDialog(message = R.string.network_error)?.show()
                    }
                    else
                        createInfoDialogForFragmentDefault(it.message)?.show()
                }
            }
        }
    }

    private fun onBackClick(view : View) {
        // Back clears the whole back stack, not just this entry.
        popAllBackStack()
    }


    /**
     * Opens the scale screen in the full container, passing null for all three arguments.
     */
    private fun onMeasureClick(view: View) =  addFragmentToActivity(WazenScaleFragment.newInstance(null,null,null), R.id.fullFragmentContainer, false)



    companion object {
        // Storing the flag in arguments lets the framework restore it when the fragment is
        // recreated.
        fun newInstance(wazenInstructions : Boolean) : StartupFragment =
            StartupFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean("wazen_instructions",wazenInstructions)
                }
            }
    }

}
