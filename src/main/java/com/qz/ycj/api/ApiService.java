/*
 * Declares the asynchronous calls for configuration, users, contacts, shops and the order life
 * cycle: grabbing, confirming, finishing, evaluating, rejecting, pushing, starting, cancelling,
 * deleting, updating and querying orders. Every method returns void and takes a Volley
 * Listener<JSONObject> for the response and an ErrorListener for failures, so results reach
 * callers only through those callbacks, never at the call site. Most operations are overloaded.
 * The variant that runs is fixed at compile time by the count, order and static types of the
 * arguments, not by their values.
 */
package com.qz.ycj.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.bean.NewShop;

import java.util.List;

import org.json.JSONObject;

public interface ApiService
{
  
  public void loadConfig(int key, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * loadUser, loadContacts and loadShops all take the same int user id, so one id can drive all
   * three requests; none of them takes a shop or order id.
   */
  public void loadUser(int userId, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void loadContacts(int userId, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void loadShops(int userId, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * This one takes an order id, while loadOrderList below reads its single int as a type, so
   * swapping the two calls still compiles.
   */
  public void loadOrderDetail(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void loadOrderList(int type, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**接单*/
  public void grabOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * A numeric id binds to this int variant and a textual id to the String variant below. A null
   * literal can only bind to the String one.
   */
  public void grabOrder(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void grabOrder(String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  
  /**确认订单*/
  public void confirmOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * Same int-or-String pairing as grabOrder; the variant with no id above takes no order at all.
   */
  public void confirmOrder(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void confirmOrder(String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**提交订单*/
  public void finishOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void finishOrder(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void finishOrder(String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
   
  /**评价订单 */
  public void evaluateOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void evaluateOrder(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void evaluateOrder(String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * Adding a leading userId gives the only two-int evaluate variant; with a single int the call
   * binds to the orderId variant instead.
   */
  public void evaluateOrder(int userId, int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**拒绝订单 */
  public void rejectOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * Only an int order id variant exists, so an id held as text must be parsed before calling.
   */
  public void rejectOrder(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**推送消息*/
  public void pushOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * The single int here is a user id, unlike most one-int variants in this interface.
   */
  public void pushOrder(int userId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**开始工作*/  
  public void startService(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void startService(int travellerId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**取消订单 */
  public void cancelOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * One int binds to this type variant and one String to the id variant, so a numeric order id
   * passed alone as an int lands here.
   */
  public void cancelOrder(int type, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void cancelOrder(String id, Listener<JSONObject> successListener, ErrorListener errorListener);
  
   /**
    * The leading boolean is all that separates this from the two-int variant below; both ids are
    * ints here.
    */
   public void cancelOrder(boolean isShop, int userId, int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
   
   /**
    * The String pair takes orderId first, while the int/String variant below takes userId first.
    * Converting types to switch overloads therefore also means swapping the arguments.
    */
   public void cancelOrder(String orderId, String userId, Listener<JSONObject> successListener, ErrorListener errorListener);
   
  /**
   * Two ints bind here, and an int followed by a String binds to the next variant. The static type
   * of the second argument decides whether it is read as cancelType or orderId.
   */
  public void cancelOrder(int orderId, int cancelType, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void cancelOrder(int userId, String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**删除订单*/
  public void deleteOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * As with cancelOrder, a single int binds to this type variant; a lone order id needs the String
   * variant.
   */
  public void deleteOrder(int type, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void deleteOrder(String id, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void deleteOrder(boolean isShop, int userId, int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void deleteOrder(String orderId, String userId, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * The String pair above takes orderId first, but this int pair and the next variant take userId
   * first, so moving between them also reverses the argument order.
   */
  public void deleteOrder(int userId, int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void deleteOrder(int userId, String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

  
  /**更新订单*/
  public void updateOrder(boolean isShop, int orderId, int status, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * A single int binds here and is read as orderServ. The only single-id variant takes a String.
   */
  public void updateOrder(int orderServ, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void updateOrder(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void updateOrder(String id, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void updateOrder(int userId, int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * Unlike the deleteOrder String pair, both String variants here take userId first, matching the
   * int variants.
   */
  public void updateOrder(String userId, String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void updateOrder(int userId, String orderId, Listener<JSONObject> successListener, ErrorListener errorListener);

 
  
  /**查询订单*/
  public void queryOrders(int orderId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * A single int selects the orderId variant above and a single String selects this keyword
   * variant. A numeric id converted to text is therefore passed as a keyword.
   */
  public void queryOrders(String keyword, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(int saLevel, int type, String orderBy, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * Identical to the previous variant plus a trailing isShop flag; the shorter form carries no
   * flag.
   */
  public void queryOrders(int saLevel, int type, String orderBy, boolean isShop, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(String id, String keyword, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(String userId, String shopId, String startTime, String endTime, String keyword, int status, String carNo, String phone, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * These two differ only in the status type. A null status can only bind to this String variant,
   * and an int value only to the one above.
   */
  public void queryOrders(String userId, String shopId, String startTime, String endTime, String keyword, String status, String carNo, String phone, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * queryOrders(int, String) and queryOrders(String, int) both exist, so swapping the two
   * arguments silently switches variants instead of failing to compile.
   */
  public void queryOrders(int type, String userId, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * Time bounds are Strings here; the only variant taking long start and end times is the one with
   * a NewShop.
   */
  public void queryOrders(boolean isShop, String startTime, String endTime, String keyword, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(int type, String startTime, String endTime, String keyword, boolean isShop, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * The first String is a car id here but a user id in the next variant; only the trailing String
   * currentTime separates them.
   */
  public void queryOrders(String carId, int pageIndex, int pageSize, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(String userId, int pageIndex, int pageSize, String currentTime, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(boolean isShop, int shopId, int pageIndex, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  public void queryOrders(List<ContactBean> contactShop, Listener<JSONObject> successListener, ErrorListener errorListener);
  
  /**
   * Passing long start and end times always resolves here, since no other variant takes longs.
   */
  public void queryOrders(boolean isShop, int shopId, long startTime, long endTime, NewShop shop, int state, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(boolean isShop, int shopId, String searchKey, int pageIndex, int queryMode, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * Two ints bind here, read as type and pageIndex.
   */
  public void queryOrders(int type, int pageIndex, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(int type, String userId, int pageIndex, String startTime, String endTime, String keyword, String orderBy, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(String userId, int type, int state, int pageIndex, int pageSize, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(String userId, int type, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(String userId, int type, String startTime, String endTime, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(String userId, String shopId, int pageIndex, Listener<JSONObject> successListener, ErrorListener errorListener);

  /**
   * Three Strings bind here as userId plus a time range. Adding a fourth String in the next
   * variant makes the second one a shopId and shifts the times along.
   */
  public void queryOrders(String userId, String startTime, String endTime, Listener<JSONObject> successListener, ErrorListener errorListener);

  public void queryOrders(String userId, String shopId, String startTime, String endTime, Listener<JSONObject> successListener, ErrorListener errorListener);
  
}
