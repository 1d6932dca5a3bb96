/*
 * Online presence states with integer codes 0, 1 and 2.
 */
package com.qz.ycj.api;

public enum OnlineStatus
{
  OFF_LINE(0),
  ON_LINE(1),
  STEALTH(2);//隐身
  private int value;
  private OnlineStatus(int value){
    this.value = value;
  }
  
  public int getValue(){
    return value;
  }

}
