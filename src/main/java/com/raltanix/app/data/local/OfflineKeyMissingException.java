package com.raltanix.app.data.local;

/**
 * IllegalStateException subtype for a missing offline database master key; the cause-only
 * constructor uses a fixed Chinese message saying the Android KeyStore lacks that key entry.
 */
public final class OfflineKeyMissingException
  extends IllegalStateException
{
  public OfflineKeyMissingException(Throwable paramThrowable)
  {
    super("Android KeyStore 中不存在离线数据库主密钥条目", paramThrowable);
  }
  
  public OfflineKeyMissingException(String paramString)
  {
    super(paramString);
  }
  
  public OfflineKeyMissingException(String paramString, Throwable paramThrowable)
  {
    super(paramString, paramThrowable);
  }
}
