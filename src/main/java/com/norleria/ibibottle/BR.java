/*
 * Data-binding property ids of this module, the same set and values as the app's other modules.
 */
package com.norleria.ibibottle;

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
