/*
 * Numeric ids for data-binding property names, from _all at 0 to wviewmodel at 8;
 * DataBinderMapperImpl maps them back to names.
 */
package com.norleria.imamma;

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
