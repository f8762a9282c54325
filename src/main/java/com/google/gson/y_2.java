package com.google.gson;

/**
 * Interface whose method takes an h_2 and an L1.a_2 type token and returns an x_2.
 */
public abstract interface y_2
{
  public abstract <T> x_2<T> a(h_2 paramGson, L1.a_2<T> paramTypeToken);
}
