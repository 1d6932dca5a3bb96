/*
 * Order categories, each holding a numeric string code that getCode and getValue both return
 * unchanged.
 */
package com.qz.ycj.api;

/** 
 * @ClassName: OrderClass 
 * @Description: 订单大类的划分
 */
public enum OrderClass
{
  PEIJIAN("10006"),//配件
  CHEPING("10007");//车评
  
  private String code;
  
  private OrderClass(String code){
    this.code = code;
  }

  public String getCode()
  {
    return code;
  }

  public String getValue()
  {
    return code;
  }
}
