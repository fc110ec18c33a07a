/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, RxJava 3), which Maven Central does not serve: asks through the platform and reports grants from the context's permission state. */
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() { return fragment != null ? fragment.requireActivity() : activity; }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) { return false; }

    /** One Permission per name, each as the platform holds it after asking. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            Activity host = host();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            if (!missing.isEmpty()) ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), 42);
            List<Permission> result = new ArrayList<>();
            for (String p : permissions) {
                result.add(new Permission(p, isGranted(p), ActivityCompat.shouldShowRequestPermissionRationale(host, p)));
            }
            return Observable.fromIterable(result);
        });
    }

    /** True only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            boolean granted = true, rationale = false;
            StringBuilder names = new StringBuilder();
            for (Permission p : list) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
                if (names.length() > 0) names.append(", ");
                names.append(p.name);
            }
            return new Permission(names.toString(), granted, rationale);
        }).toObservable();
    }
}
