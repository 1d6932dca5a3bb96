/*
 * Order update operations, cancel with code 1 and finish with code 2, each with a display text.
 */
package com.qz.ycj.api;

/** 
 * @ClassName: OrderUpdateType 
 * @Description: 订单更新操作的操作类型
 */
public enum OrderUpdateType
{
  CANCLE(1,"取消订单"),
  FINISH(2,"完工订单");
  
  private int code;
  private String text;
  private OrderUpdateType(int code, String text){
    this.code = code;
    this.text = text;
  }
  public String getText()
  {
    return text;
  }
  public int getCode()
  {
    return code;
  }
  
}
