package com.quaronix.taxi.quocte;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaronix.taxi.quocte";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.7";
  public static final String BASE_URL = "dispatch.example";
  public static final Boolean DEBUG_TYPE = true;
  public static final String COMPANY_ID = "5A41";
}
