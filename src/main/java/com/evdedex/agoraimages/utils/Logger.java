/*
 * Callers can use these as usual with any arguments, including null, and nothing is written or
 * displayed; show accepts a Context but never touches it.
 */
package com.evdedex.agoraimages.utils;

import android.content.Context;

/**
 * A no-op logger; every method discards its input.
 */
public class Logger {

  public static void e(String tag, String message) {
  }

  public static void w(String tag, String message) {
  }

  public static void v(String tag, String message) {
  }

  public static void i(String tag, String message) {
  }

  public static void d(String tag, String message) {
  }


  public static void e(String tag, String message, Throwable throwable) {
  }


  public static void show(Context context, String message) {
  }
}
