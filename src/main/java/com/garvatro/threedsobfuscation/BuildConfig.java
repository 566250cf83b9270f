/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.garvatro.threedsobfuscation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garvatro.threedsobfuscation";
  public static final String BUILD_TYPE = "release";
}
