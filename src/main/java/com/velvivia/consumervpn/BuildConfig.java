package com.velvivia.consumervpn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvivia.consumervpn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tv";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.2.0";
  public static final String FLAGS_HOSTNAME = "https://static.service.example/flags/";
  public static final String IKE_REMOTE_ID = "ike.service.example";
  public static final String AMAZON_STORE_URL = "amzn://apps/android?p=";
  public static final String GOOGLE_PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=";
  public static final String CLIENT = "Android-2.2.0b19";
}
