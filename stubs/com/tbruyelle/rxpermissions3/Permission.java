/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, RxJava 3), which Maven Central does not serve: asks through the platform and reports grants from the context's permission state. */
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override public String toString() { return "Permission{name='" + name + "', granted=" + granted + "}"; }
}
