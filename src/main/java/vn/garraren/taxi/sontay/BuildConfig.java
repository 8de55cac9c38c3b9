package vn.garraren.taxi.sontay;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "vn.garraren.taxi.sontay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.7";
  public static final Boolean DEBUG_TYPE = true;
  public static final Integer TYPE_FOR_TRIP_SHARE = 6;
  public static final String COMPANY_ID = "B8FF";
  public static final String BASE_URL = "dispatch.example";
}
