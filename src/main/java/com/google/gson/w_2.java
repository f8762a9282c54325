package com.google.gson;

import java.io.IOException;

/**
 * Interface whose single method reads a Number from an M1.a_2 reader.
 */
public abstract interface w_2
{
  public abstract Number a(M1.a_2 paramReader)
    throws IOException;
}
