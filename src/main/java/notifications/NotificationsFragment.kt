/*
 * Shows the user's notifications. Setting up the views asks the view model to load, observes its
 * LiveData, and clears the app's shown notifications from the status bar. Each observed result is
 * routed by its state to the progress frame, the empty text, a confirm dialog or the list, and the
 * list adapter is attached only once items arrive. onViewsReady styles the app bar and makes the
 * toolbar the activity's action bar with an up indicator.
 */
package notifications

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.MainViewModel2
import app.binding.FragmentNotificationBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.notification.NotificationAdapter
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import javax.inject.Inject

class NotificationsFragment : BaseBindingFragment<FragmentNotificationBinding>(){


    /**
     * Lazy, so the factory is read on first use, after injectComponent has set factoryProvider.
     * Any earlier access would throw for the uninitialized lateinit.
     */
    private val viewModel by lazy { obtainViewModel(NotificationsViewModel::class.java,factoryProvider, this) }
    private val sharedViewModel by lazy { obtainViewModel(MainViewModel2::class.java) }
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    /**
     * One adapter lives as long as the fragment, so items added to it stay when the view is
     * recreated, until the next answer takes their place.
     */
    val adapter  = NotificationAdapter()

    companion object {
        // Takes no arguments because the fragment needs nothing passed in to load.
        fun create(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentNotificationBinding {
        return FragmentNotificationBinding.inflate(inflater,parent,false)
    }


    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        // The load starts before observing, but LiveData delivers its latest value when
        // observation begins, so a posted result still reaches the observer.
        fetchNotifications()
        observeState()
        // cancelAll removes every notification this app has posted that is still shown.
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBar.toolbar)

        val stateListAnimator = StateListAnimator()
        // An empty state array matches every state, so this single animator applies to the app bar
        // whatever its state.
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 4f)
        )
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBar.toolbarTitleTv.apply {
            setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
            text = getString(R.string.moreNotifications)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_teal_notification, 0)
        }
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.union_5
        )
    }

    private fun observeState() {
        // Observing with the view's lifecycle stops updates when the view is destroyed, while the
        // fragment and its adapter stay.
        viewModel.notifications.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Failure -> {
                    binding.progressFrame.gone()
                    // A null or empty value only shows the empty text and leaves whatever the
                    // adapter already held.
                    if (it.value.isNullOrEmpty()){
                        binding.emptyText.visible()
                    }else{
                        binding.emptyText.gone()
                        // Clearing before adding keeps a repeated load from duplicating rows.
                        adapter.clear()
                        adapter.addItems(it.value)
                        binding.notificationList.adapter = adapter
                    }
                }
                ResultState.Success -> {
                    binding.progressFrame.visible()
                }
                ResultState.Loading -> {
                    binding.progressFrame.gone()
                    binding.emptyText.visible()
                    // These message keys match the strings the view model posts. Any other message
                    // falls back to the general error text.
                    when (it.message) {
                        "networkError" -> {
                            // createConfirmDialog may return null, in which case no dialog is
                            // shown.
                            createConfirmDialog(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }
                        else -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }
                    }

                }
            }
        }
    }

    private fun fetchNotifications() {
        viewModel.loadUsersNotifications()
    }

    private fun setupRecycler() {
        // Only a vertical divider is added here; the adapter is attached later in observeState.
        binding.notificationList.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
    }
}
