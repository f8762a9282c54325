/*
 * Declares a generic interface whose single method returns an l_2 value.
 */
package com.google.gson;

public abstract interface s_2<T>
{
  public abstract l_2 a();
}
