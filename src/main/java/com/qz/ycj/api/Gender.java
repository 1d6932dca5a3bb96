/*
 * Gender codes 1 and 2 with their labels; getLabel returns null for any other code.
 */
package com.qz.ycj.api;

public enum Gender
{
  MAN(1),
  WOMAN(2);
  
  private Gender(int code){
    this.code = code;
  }

  private int code;
  public int getValue()
  {
    return code;
  }
  
  public String getLabel(){
    return code == Gender.MAN.getValue()?"男":code == Gender.WOMAN.getValue()?"女":null;
  }
}
