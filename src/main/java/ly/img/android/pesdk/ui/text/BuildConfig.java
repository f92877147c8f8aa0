package ly.img.android.pesdk.ui.text;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "ly.img.android.pesdk.ui.text";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7000002;
  public static final String VERSION_NAME = "7.0.2";
}
