package com.norleria.commons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norleria.commons";
  public static final String BUILD_TYPE = "release";
}
