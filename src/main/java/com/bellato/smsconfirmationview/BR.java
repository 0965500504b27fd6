package com.bellato.smsconfirmationview;

/**
 * A data binding holder class.
 */
public class BR {
  /**
   * In data binding, _all is the id meaning every bindable property changed.
   */
  public static final int _all = 0;

  public static final int path = 1;
}
