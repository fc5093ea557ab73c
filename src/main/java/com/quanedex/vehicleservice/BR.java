/*
 * Integer ids for data binding variables; admin is 1 and _all is 0.
 */
package com.quanedex.vehicleservice;

public class BR {
  public static final int _all = 0;

  public static final int admin = 1;
}
