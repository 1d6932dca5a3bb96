package com.qz.ycj.api;

public enum Gender
{
  MAN(1),
  WOMAN(2);
  
  private Gender(int code){
    this.code = code;
  }

  private int code;
  public int getCode()
  {
    return code;
  }
  
  public String getLabel(){
    return code == Gender.MAN.getCode()?"男":code == Gender.WOMAN.getCode()?"女":null;
  }
}
