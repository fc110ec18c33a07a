/*
 * Shows the user's measurement history. It obtains MeasurementViewModel through the injected
 * factory, observes its measurements for this view's lifecycle, and then asks it to load.
 * Depending on the result state, the observer toggles the loading frame, fills the list newest
 * first, or shows a dialog chosen by the result message. Tapping a row opens ScaleMeasureFragment
 * for that entry.
 */
package app.injection2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WazenHistoryBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.measurement.MeasurementHistoryAdapter
import app.scale.ScaleMeasureFragment
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import java.text.SimpleDateFormat
import javax.inject.Inject
import measurement.MeasurementViewModel

class MeasurementHistoryFragment : BaseBindingFragment<WazenHistoryBinding>() {

    /**
     * Filled by component.inject(this) in injectComponent and read only by the lazy viewModel.
     */
    @Inject
    lateinit var factoryProvider: ViewModelFactory

    companion object {
        fun newInstance() = MeasurementHistoryFragment()
    }


    /**
     * Lazy so factoryProvider is already injected through injectComponent() before the first access; touching
     * viewModel earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel: MeasurementViewModel by lazy { obtainViewModel(MeasurementViewModel::class.java, factoryProvider, this) }
    /**
     * Belongs to the fragment rather than its view, and is attached to the recycler only once a
     * list arrives.
     */
    private val adapter = MeasurementHistoryAdapter()

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        observeMeasurements()
        viewModel.loadMeasurement()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WazenHistoryBinding {
        return WazenHistoryBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.backButton.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun observeMeasurements() {
        viewModel.measurements.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                is ResultState.Success -> {
                    binding.startUpLoadingFrame.visible()
                }
                is ResultState.Failure -> {
                    binding.startUpLoadingFrame.gone()
                    // A result with a null value hides the loader and leaves the list empty.
                    result.value?.let {
                        // sorted oldest first, then reversed so the newest entry comes first
                        adapter.addItems(it.sortedWith(DateComparator()).reversed())
                        // The recycler has no adapter until this point, so it shows nothing before
                        // a list arrives.
                        binding.wazenHistoryRecycler.adapter = adapter
                        // Here `it` is the value the adapter passes for the tapped row, shadowing
                        // the outer list.
                        adapter.setClickListener {
                            addFragmentToActivity(
                                ScaleMeasureFragment.newInstance(
                                    it, true, null, null, null
                                ), R.id.fullFragmentContainer, false
                            )
                        }
                    }
                }
                is ResultState.Loading -> {
                    binding.startUpLoadingFrame.gone()
                    // "generalError" and "networkError" map to fixed string resources, and any
                    // other message is shown verbatim in an info dialog; `?.show()` shows nothing
                    // if a helper returns null.
                    when (result.message) {
                        "generalError" -> createConfirmDialog(message = R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(message = R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(
                            message = result.message
                        )?.show()
                    }
                }
            }
        }
    }

    /**
     * Compares entries by the epoch milliseconds of createdAt, parsed with a zone-less pattern, so
     * the device's default time zone applies. Each call builds its own SimpleDateFormat, so no
     * instance is shared. Text after the seconds is ignored, but a createdAt whose start does not
     * match throws ParseException and aborts the whole sort.
     */
    private class DateComparator : Comparator<MeasurementHistory> {
        @SuppressLint("SimpleDateFormat")
        override fun compare(o1: MeasurementHistory, o2: MeasurementHistory) =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(o1.createdAt).time
                .compareTo(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(o2.createdAt).time)
    }
}
