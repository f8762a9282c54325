/*
 * Base for typed readers and writers: subclasses supply read and write, and the other methods
 * adapt a source or sink and delegate to those two. fromJson wraps a Reader or String in an
 * M1.a_2, toJson wraps a Writer, or an internal StringWriter, in an M1.c_2, and the tree methods
 * read from or build an l_2 value through the internal a_2 and b_2 classes. Methods that declare
 * no IOException rethrow it as the unchecked m_2.
 */
package com.google.gson;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

public abstract class x_2<T>
{
  public final T fromJson(Reader paramReader)
    throws IOException
  {
    return read(new M1.a_2(paramReader));
  }
  
  public final T fromJson(String paramString)
    throws IOException
  {
    return fromJson(new StringReader(paramString));
  }
  
  public final T fromJsonTree(l_2 paramElement)
  {
    try
    {
      // The tree reader's arrays must exist before q0 is handed the element, so all three are
      // sized 32 and A is reset to 0 first.
      com.google.gson.internal.bind.a_2 localTreeReader = new com.google.gson.internal.bind.a_2(com.google.gson.internal.bind.a_2.D);
      localTreeReader.z = new Object[32];
      localTreeReader.A = 0;
      localTreeReader.B = new String[32];
      localTreeReader.C = new int[32];
      localTreeReader.q0(paramElement);
      return read(localTreeReader);
    }
    catch (IOException localIOException)
    {
      // fromJsonTree declares no checked exception, so any IOException from read is wrapped in
      // m_2.
      throw new m_2(localIOException);
    }
  }
  
  public final x_2<T> nullSafe()
  {
    // The returned adapter delegates to this one except for nulls, so the wrapped read and write
    // never see a null.
    return new x_2<T>()
    {
      public final T read(M1.a_2 paramReader)
        throws IOException
      {
        // A NULL token is consumed with R() and null is returned, so the reader moves past it
        // before the next value.
        if (paramReader.W() == M1.b_2.NULL)
        {
          paramReader.R();
          return null;
        }
        return x_2.this.read(paramReader);
      }
      
      public final void write(M1.c_2 paramWriter, T paramT)
        throws IOException
      {
        // A null value goes to the writer's s() in place of the wrapped write.
        if (paramT == null) {
          paramWriter.s();
        } else {
          x_2.this.write(paramWriter, paramT);
        }
      }
    };
  }
  
  public abstract T read(M1.a_2 paramReader)
    throws IOException;
  
  public final void toJson(Writer paramWriter, T paramT)
    throws IOException
  {
    write(new M1.c_2(paramWriter), paramT);
  }
  
  public final String toJson(T paramT)
  {
    StringWriter localStringWriter = new StringWriter();
    try
    {
      toJson(localStringWriter, paramT);
    }
    catch (IOException localIOException)
    {
      throw new m_2(localIOException);
    }
    return localStringWriter.toString();
  }
  
  public final l_2 toJsonTree(T paramT)
  {
    try
    {
      com.google.gson.internal.bind.b_2 localTreeWriter = new com.google.gson.internal.bind.b_2();
      write(localTreeWriter, paramT);
      ArrayList localStack = localTreeWriter.v;
      // The writer's list v must be empty once write returns; only then is the single element held
      // in x returned, otherwise an IllegalStateException reports what is left in v.
      if (localStack.isEmpty()) {
        return localTreeWriter.x;
      }
      throw new IllegalStateException("Expected one JSON element but was " + localStack);
    }
    catch (IOException localIOException)
    {
      throw new m_2(localIOException);
    }
  }
  
  public abstract void write(M1.c_2 paramWriter, T paramT)
    throws IOException;
}
