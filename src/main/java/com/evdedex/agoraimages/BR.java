package com.evdedex.agoraimages;

/**
 * Ids of the app module's bindable properties, as DataBinderMapperImpl's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int path = 1;
}
