/* Stand-in for the app-integrity checker library that the app reaches as lk.*, which no registry serves.
   It checks the install as the caller asks: not debuggable, the expected package name, a signing
   certificate whose SHA-1 is the one given, and not an emulator; the first failing check is reported. */
package lk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import java.security.MessageDigest;

public final class a_2 {
    private final String packageName;
    private final b_2 callback;
    private final Context context;
    private final String sha1;

    private a_2(a_3 builder) {
        packageName = builder.packageName;
        callback = builder.callback;
        context = builder.context;
        sha1 = builder.sha1;
    }

    /** Runs the checks and reports through the callback. */
    public void b() {
        String failure = failure();
        if (failure == null) callback.a();
        else callback.b(failure);
    }

    private String failure() {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) return "The app is running in DEBUG mode";
        if (packageName == null || !packageName.equals(context.getPackageName())) return "The package name is invalid";
        if (!certificateMatches()) return "The certificate is invalid";
        if (isEmulator()) return "The app is running on an emulator";
        return null;
    }

    @SuppressWarnings("deprecation")
    private boolean certificateMatches() {
        try {
            Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || sha1 == null) return false;
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) hex.append(String.format("%02X", b));
                if (hex.toString().equalsIgnoreCase(sha1.replace(":", ""))) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
            || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
            || Build.PRODUCT.contains("sdk");
    }

    /** Collects what the checks compare against. */
    public static final class a_3 {
        private String packageName;
        private b_2 callback;
        private Context context;
        private String sha1;

        public a_3 c(String packageName) { this.packageName = packageName; return this; }

        public a_3 b(b_2 callback) { this.callback = callback; return this; }

        public a_3 e(Context context) { this.context = context; return this; }

        public a_3 d(String sha1) { this.sha1 = sha1; return this; }

        public a_2 a() { return new a_2(this); }
    }
}
