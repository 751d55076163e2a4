/*
 * Integer ids for bindable names, matching the indexes of DataBinderMapper's name table.
 */
package com.telsarex;

public class BR {
  public static final int _all = 0;

  public static final int transaction = 1;

  public static final int withdraw = 2;
}
