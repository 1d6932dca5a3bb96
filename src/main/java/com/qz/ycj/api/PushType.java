package com.qz.ycj.api;

/** 
 * @ClassName: PushType 
 * @Description: 订单推送时带的type
 */
public enum PushType
{
  /**
   * The codes are not contiguous, so an ordinal cannot stand in for getValue().
   */
  PUSH_ORDER_WAIT_GRAB(1000),//推送新订单信息
  PUSH_ORDER_WAIT_SERVER(1100),//服务人员抢单后，推送商家订单信息
  
  PUSH_LOOTING(2000),//抢单提示
  PUSH_RUSH_TO_FINISH(2001);//提醒员工完成订单
  
  
  private PushType(int code){
    this.code = code;
  }
  
  private int code;

  public int getValue()
  {
    return code;
  }
}
