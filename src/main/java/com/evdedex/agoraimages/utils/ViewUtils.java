/*
 * Wraps view click listeners with a debounce. A click is dropped if it lands within 500 ms of the
 * last accepted click on any view wrapped here, because the last click time lives in one static
 * field shared by every wrapped view.
 */
package com.evdedex.agoraimages.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewUtils {

  private static final int DOUBLE_CLICK_THRESHOLD_MS = 500;
  private static long sLastClickTime = 0L;

  public static void setOnClickListener(@NonNull View view, @NonNull OnCLickListener listener) {
    view.setOnClickListener(v -> {
      // Example: after a click accepted at 1000 ms, one at 1300 ms is dropped and one at 1500 ms
      // passes; dropped clicks leave the timestamp unchanged.
      if ((SystemClock.elapsedRealtime() - sLastClickTime) < DOUBLE_CLICK_THRESHOLD_MS) {
        return;
      }
      sLastClickTime = SystemClock.elapsedRealtime();
      listener.onClick(v);
    });
  }

  public interface OnCLickListener {

    void onClick(@NonNull View v);
  }
}
