/*
 * Integer ids for bindable property names; InnerBrLookup in DataBinderMapperImpl maps them back to
 * strings.
 */
package com.quasalor.gitup;

public class BR {
  public static final int _all = 0;

  public static final int a = 1;

  public static final int file = 2;

  public static final int thumbPath = 3;

  public static final int resolution = 4;

  public static final int url = 5;

  public static final int selected = 6;
}
