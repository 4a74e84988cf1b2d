/*
 * Holds fixed build constants for a release build with debug off: the application id and the
 * version code and name.
 */
package app.build;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draviria.telesim";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 148;
  public static final String VERSION_NAME = "1.4.8";
}
