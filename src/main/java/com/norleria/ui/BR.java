/*
 * Integer ids for this module's data-binding variables and observable properties; bindings compare
 * against them in setVariable and change callbacks, and _all (0) stands for any change.
 */
package com.norleria.ui;

public class BR {
  public static final int _all = 0;

  public static final int alert = 1;

  public static final int heightFormat = 2;

  public static final int hviewmodel = 3;

  public static final int instrument = 4;

  public static final int menu = 5;

  public static final int viewmodel = 6;

  public static final int weightFormat = 7;

  public static final int wviewmodel = 8;
}
