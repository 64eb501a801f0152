package com.norleria.business;

/* The build constants of the business package; the version is the app's, as in the other BuildConfig classes. */
public final class BuildConfig {
  public static final String VERSION_NAME = "5.0.8";
}
