package com.android.simple;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.epro.zecollege.hd";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 167;
  public static final String VERSION_NAME = "1.6.7";
}
