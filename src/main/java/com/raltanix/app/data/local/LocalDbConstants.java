package com.raltanix.app.data.local;

/**
 * Holds only constants, and DEFAULT_INDEX is always 0.
 */
public final class LocalDbConstants
{
  public static final int DEFAULT_INDEX;
  
  static
  {
    DEFAULT_INDEX = 0;
    // Touches both enum classes so their constants are initialized with this class.
    PrimaryEnum[] arrayOfPrimaryEnum = PrimaryEnum.values();
    SecondaryEnum[] arrayOfSecondaryEnum = SecondaryEnum.values();
  }
}
