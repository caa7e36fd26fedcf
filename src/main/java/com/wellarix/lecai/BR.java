/*
 * Integer ids for bindable variable names, mirrored by the mapper's id-to-name table.
 */
package com.wellarix.lecai;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int item = 2;

  public static final int pop = 3;

  public static final int vm = 4;
}
