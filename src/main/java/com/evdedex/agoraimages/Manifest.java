package com.evdedex.agoraimages;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission names declared in the manifest, prefixed with the application package.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.evdedex.agoraimages.permission.C2D_MESSAGE";
  }
}
