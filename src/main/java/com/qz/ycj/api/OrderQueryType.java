/*
 * Order list query categories, each with a fixed int code from 1 to 9 and a display label, plus
 * settable keyword and sort key slots.
 */
package com.qz.ycj.api;

/** 
 * @ClassName: OrderQueryType 
 * @Description: 订单查询的分类
 */
public enum OrderQueryType
{
  WAIT_SERV(1,"待服务订单"),
  WAIT_EVALUATE(2,"待评价订单"),
  FINISHED(3,"已完成订单(历史订单)"),
  NO_PAY(4,"未支付订单"),
  CAN_GRAB(5,"可抢订单"),
  CAR_HISTORY(6,"车辆历史订单"),
  QUERY(7,"查询订单"),
  QUERY_OF_MONTH(8,"查询当月订单"),
  QUERY_HOME_HISTORY(9,"历史订单");
  
  private OrderQueryType(int code, String label){
    this.code = code;
    this.label = label;
  }
  
  private int code;
  private String label;
  /**
   * These are set on the enum constant itself. A value set here is shared by every user of that
   * constant until overwritten, and both start null.
   */
  private String keyword;
  private String sortKey;
  public int getCode()
  {
    return code;
  }
  public String getLabel()
  {
    return label;
  }
  public String getKeyword()
  {
    return keyword;
  }
  public void setKeyword(String keyword)
  {
    this.keyword = keyword;
  }
  public String getSortKey()
  {
    return sortKey;
  }
  public void setSortKey(String sortKey)
  {
    this.sortKey = sortKey;
  } 
  
  
  
}
