/*
 * Order states with codes 1 to 5 and display labels; NONE keeps code 0 and a null label.
 */
package com.qz.ycj.api;

/** 
 * @ClassName: OrderStatus 
 * @Description: 订单状态
 */
public enum OrderStatus
{
  NONE,
  WAIT_PAY(1,"待付款"),
  WAIT_SERVER(2,"待服务"),
  WAIT_EVALUATE(3,"待评价"),
  FINISHED(4,"已完成"),
  CANCLED(5,"已取消");
  
  
  private OrderStatus(){
  }

  private OrderStatus(int code, String label){
    this.code = code;
    this.label = label;
  }

  private int code;
  private String label;
  public String getStatusText(int code){
    return labelOf(code);
  }
  public String labelOf(int code){
    // Gives the same result on any constant, including NONE. For example, labelOf(3) returns
    // WAIT_EVALUATE's label, while 0 or any code outside 1 to 5 returns null.
    return code == WAIT_PAY.getValue()?WAIT_PAY.getLabel():
           code == WAIT_SERVER.getValue()?WAIT_SERVER.getLabel():
             code == WAIT_EVALUATE.getValue()?WAIT_EVALUATE.getLabel():
               code == FINISHED.getValue()?FINISHED.getLabel(): 
                 code == CANCLED.getValue()?CANCLED.getLabel():null;
  }
  
  public String getLabel()
  {
    return label;
  }
  public int getValue()
  {
    return code;
  }
}
