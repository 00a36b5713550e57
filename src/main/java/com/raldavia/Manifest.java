/*
 * Holds one permission name constant, C2D_MESSAGE, as a public string.
 */
package com.raldavia;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.raldavia.permission.C2D_MESSAGE";
  }
}
