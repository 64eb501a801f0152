/*
 * Holds fixed int keys 0 through 8, one per listed name, with _all at 0 and no value repeated.
 */
package com.norleria.ibigenderpicker;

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
