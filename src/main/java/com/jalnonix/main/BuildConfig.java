package com.jalnonix.main;

/**
 * The build's constants, as the Android build would generate them; the values follow the
 * manifest's package and versionName.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnonix.main";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.25.0";
  // The web store's address, without a trailing slash.
  public static final String baseStoreUrl = "https://www.pharmacy.example";
}
