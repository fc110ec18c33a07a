/*
 * Static helpers that each write one dependency straight into a field of an
 * InsuranceClaimFragment. They keep no state and each touches a separate field, so the order of
 * calls does not matter.
 */
package app.insuranceclaim;

import app.booking.factory.ViewModelFactory;
import app.network.headers.TokenStorage;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ViewModelInjector {
    public static void injectSource(InsuranceClaimFragment insuranceClaimFragment, ViewModelFactory viewModelFactory) {
        insuranceClaimFragment.factory = viewModelFactory;
    }

    /**
     * Takes the same type as injectSource but fills factoryProvider rather than factory.
     */
    public static void injectSettings(InsuranceClaimFragment insuranceClaimFragment, ViewModelFactory viewModelFactory) {
        insuranceClaimFragment.factoryProvider = viewModelFactory;
    }

    public static void injectRouter(InsuranceClaimFragment insuranceClaimFragment, RxPermissions rxPermissions) {
        insuranceClaimFragment.rxPermissions = rxPermissions;
    }

    public static void injectTracker(InsuranceClaimFragment insuranceClaimFragment, TokenStorage tokenManager) {
        insuranceClaimFragment.tokenManager = tokenManager;
    }
}
