package app.webview

import android.Manifest
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.common.CameraSupport
import app.core.KeyConstants
import app.core.ui.LocationHelper
import app.core.ui.createMessageDialogWithActions
import app.core.ui.logError
import app.core.ui.openAppSettings
import app.core.ui.popAllBackStack
import app.core.ui.replaceFragment
import app.scan.ScannerFragment
import app.scan.ScannerFragment2
import com.jalnonix.main.BuildConfig
import com.jalnonix.main.R
import com.jalnonix.main.databinding.FragmentWebviewBinding
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import im.delight.android.webview.AdvancedWebView
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import k.c
import timber.log.Timber

class WebViewFragment : Fragment() {

    private lateinit var binding: FragmentWebviewBinding
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        binding.webview.initialize()
        return binding.root
    }

    override fun onDestroyView() {
        binding.webview.invalidate()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun AdvancedWebView.initialize() {
        webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                val resources = request.resources
                // The page gets its resources once the permission request has completed
                RxPermissions(this@WebViewFragment)
                    .request(Manifest.permission.CAMERA)
                    .subscribeBy(
                        onNext = { isGranted ->
                            if (isGranted) {
                                request.grant(resources)
                            } else {
                                request.deny()
                            }
                        },
                        onError = Timber::e
                    )
                    .addTo(disposables)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                RxPermissions(this@WebViewFragment)
                    .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .subscribeBy(
                        onNext = { isGranted ->
                            if (isGranted) {
                                if (CameraSupport.isSupported(requireActivity())) {
                                    checkLocationPermission(
                                        origin,
                                        callback
                                    )
                                } else {
                                    LocationHelper.requestLocationSettings(
                                        requireActivity(),
                                        {
                                            callback.invoke(
                                                origin,
                                                true,
                                                false
                                            )
                                        },
                                        {
                                            LocationHelper.prepareLocationUpdates(
                                                requireActivity()
                                            )
                                            callback.invoke(
                                                origin,
                                                true,
                                                false
                                            )
                                        })
                                }
                            } else {
                                (requireActivity() as MainActivity).createMessageDialogWithActions(
                                    getString(R.string.perm_request_try_again),
                                    getString(R.string.perm_settings),
                                    true,
                                    {
                                        requireActivity().openAppSettings()
                                        callback.invoke(
                                            origin,
                                            true,
                                            false
                                        )
                                    },
                                    {
                                        callback.invoke(
                                            origin,
                                            true,
                                            false
                                        )
                                    }
                                ).show()
                            }
                        },
                        onError = { logError(it) }
                    )
                    .addTo(disposables)
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // The user decides whether to continue despite the certificate error
                c(requireContext()).show {
                    positiveButton(android.R.string.ok) { handler.proceed() }
                    negativeButton(android.R.string.cancel) { handler.cancel() }
                }
            }
        }
        configure()
        val url = arguments?.getString(KeyConstants.KEY_URL)
        if (url != null) {
            Maybe.just(url)
                .filter { it.isNotEmpty() }
                .subscribeBy(onError = { logError(it) }, onSuccess = { loadUrl(it) })
                .addTo(disposables)
        } else {
            // Without a given URL the store page of the user's country is opened
            (requireActivity() as MainActivity).profile()
                .map { profile ->
                    val countryModel = profile.countryIdentity().country
                    val locale = countryModel.languageCode
                    val code = countryModel.isoCode
                    "${BuildConfig.baseStoreUrl}/$locale/$code/"
                }
                .filter { it.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { logError(it) }, onSuccess = { loadUrl(it) })
                .addTo(disposables)
        }
    }

    fun checkLocationPermission(
        origin: String,
        callback: GeolocationPermissions.Callback?
    ) {
        LocationHelper.requestLocationSettings(
            requireActivity(),
            {
                callback?.invoke(
                    origin,
                    true,
                    false
                )
            },
            {
                LocationHelper.prepareLocationUpdates(
                    requireActivity()
                )
                callback?.invoke(
                    origin,
                    true,
                    false
                )
            })
    }

    fun openScanner() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribeBy(
                onNext = { isGranted ->
                    if (isGranted) {
                        if (CameraSupport.isSupported(requireContext())) {
                            replaceFragment(ScannerFragment.newInstance(), R.id.fullFragmentContainer, false, false)
                        } else {
                            replaceFragment(ScannerFragment2.newInstance(), R.id.fullFragmentContainer, false, false)
                        }
                    } else {
                        showPermissionDeniedDialog()
                    }
                },
                onError = { logError(it) }
            )
            .addTo(disposables)
    }

    private fun showPermissionDeniedDialog() {
        (requireActivity() as MainActivity).createMessageDialogWithActions(
            getString(R.string.perm_request_try_again),
            getString(R.string.perm_settings),
            true,
            { requireActivity().openAppSettings() },
            { popAllBackStack() }
        ).show()
    }
}
