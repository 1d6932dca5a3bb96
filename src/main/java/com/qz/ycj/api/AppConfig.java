package com.qz.ycj.api;

public class AppConfig
{

  public static boolean debugEnabled = true;
  
  public static boolean logEnabled = true;
}
