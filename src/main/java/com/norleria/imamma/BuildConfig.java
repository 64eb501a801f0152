package com.norleria.imamma;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norleria.imamma";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "store";

  public static final int VERSION_CODE = 6416;

  public static final String VERSION_NAME = "5.0.8";

  public static final String ADS_TRACKING_URL = "imammaAdsTracking_prod";

  public static final String NATIVE_TRACKING_URL = "imamma_native_tracking_production";
}
