package com.norleria.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norleria.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final String VERSION_NAME = "5.0.8";
  public static final String IM_URL = "https://api.service-one.example/api/";
  public static final String MCC_URL = "https://www.signup-portal.example/portal/ws/registrazione.asp";
}
