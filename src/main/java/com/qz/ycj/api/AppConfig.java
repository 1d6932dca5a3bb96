/*
 * Process-wide debug and logging switches; debug and PUSH_DEBUG copy DEBUG once at class load.
 */
package com.qz.ycj.api;

public class AppConfig
{

  public static boolean DEBUG = true, debug = DEBUG, PUSH_DEBUG = DEBUG;
  
  public static boolean logEnabled = true;
}
