package com.raltanix.app.data.local;

/**
 * IllegalStateException subtype for offline coordinates; the cause-only constructor supplies a
 * fixed message saying the value is not a finite number.
 */
public final class OfflineCoordinateException
  extends IllegalStateException
{
  public OfflineCoordinateException(Throwable paramThrowable)
  {
    super("Offline coordinate is not a finite number", paramThrowable);
  }
  
  public OfflineCoordinateException(String paramString, Throwable paramThrowable)
  {
    super(paramString, paramThrowable);
  }
}
