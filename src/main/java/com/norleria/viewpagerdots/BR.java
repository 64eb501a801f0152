/*
 * Assigns an int index to each bindable property name used in layout expressions. _all, at 0,
 * stands for every property at once.
 */
package com.norleria.viewpagerdots;

/**
 * control class for resource linking in layout files
 */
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
