/*
 * Holds a user's profile as parsed by Gson. Fields with @SerializedName read the server's
 * upper-case JSON keys. The rest map by their Java field names under Gson's default naming and
 * carry state set on the client: password, sign-out flag, login date, permissions and selected
 * shop. Accessors read and write the fields directly, with no validation or copying.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBean extends Entity
{

  /** 
  * @Fields LOG_NAME : 用户账号
  */ 
  @SerializedName("LOG_NAME")
  private String logName;
  
  /** 
  * @Fields USER_NAME : 用户昵称
  */ 
  @SerializedName("USER_NAME")
  private String userName;
  /** 
  * @Fields MOBILE_PHONE : 用户手机号
  */ 
  @SerializedName("MOBILE_PHONE")
  private String mobilePhone;
  
  /** 
  * @Fields COMP_ID : 用户所属商家ID
  */ 
  @SerializedName("COMP_ID")
  private String compId;
  
  /** 
  * @Fields COMP_NAME : 用户所属商家昵称
  */ 
  @SerializedName("COMP_NAME")
  private String compName;
  /** 
  * @Fields COMP_NAMES : 用户所属商家昵称（多个）
  */ 
  @SerializedName("COMP_NAMES")
  private String compNames;
  
  /** 
  * @Fields COMP_IDS : 用户所属商家IDS
  */ 
  @SerializedName("COMP_IDS")
  private String compIds;
  /** 
  * @Fields LICENSE_KEY : 用户所属商家LICENSE_KEY
  */ 
  @SerializedName("LICENSE_KEY")
  private String licenseKey;
  
  /** 
  * @Fields HEAD_PHOTO : 头像
  */ 
  @SerializedName("HEAD_PHOTO")
  private String headPhoto;
  
  /** 
  * @Fields SA_LEVEL : 权限等级
  */ 
  @SerializedName("SA_LEVEL")
  private int saLevel;
  
  /** 
  * @Fields SEX : 性别(1 男， 2 女)
  */ 
  @SerializedName("SEX")
  private int sex;
  
  /** 
  * @Fields CATEGORY : 商家分类
  */ 
  @SerializedName("CATEGORY")
  private int cateGory;
  
    /** 
  * @Fields ONLINE_STATUS : 用户在线状态
  */ 
  @SerializedName("ONLINE_STATUS")
  private int onlineStatus;
  
  /**
   * Filled from RY_TOKEN and left null when that key is absent, as is RY_USERID below.
   */
  @SerializedName("RY_TOKEN")
  private String ryToken;
  
  @SerializedName("RY_USERID")
  private String ryUserId;
  
  /**
   * No key annotation, so it is normally set only through setPassWord.
   */
  private String passWord;
  /**
   * A primitive, so a response without USER_ID leaves it at 0 rather than null.
   */
  @SerializedName("USER_ID")
  private int userId;
  
  /** 
  * @Fields isSignOut : 是否已退出登录
  */ 
  private boolean isSignOut;
  /**
   * Stays 0 until setLoginDate is called.
   */
  private long loginDate;
  
  /**
   * Null when SHOPARR is missing. getShopArr returns this same list, so changes made through it
   * change the bean.
   */
  @SerializedName("SHOPARR")
  private List<NewShop> shopArr;
  
  /**
   * Plain flags with no key annotation; both default to false.
   */
  private boolean allowForward;
  private boolean allowCreateGroup;
  /**
   * A shop chosen on the client, held separately from shopArr; nothing here checks that it is one
   * of its entries.
   */
  private NewShop selnewShop;
  
  public long getLoginDate()
  {
    return loginDate;
  }

  public void setLoginDate(long loginDate)
  {
    this.loginDate = loginDate;
  }

  public boolean isAllowForward()
  {
    return allowForward;
  }

  public void setAllowForward(boolean allowForward)
  {
    this.allowForward = allowForward;
  }

  public boolean isAllowCreateGroup()
  {
    return allowCreateGroup;
  }

  public void setAllowCreateGroup(boolean allowCreateGroup)
  {
    this.allowCreateGroup = allowCreateGroup;
  }

  public String getCompIds()
  {
    return compIds;
  }

  public void setCompIds(String compIds)
  {
    this.compIds = compIds;
  }

 

  public String getCompNames()
  {
    return compNames;
  }

  public void setCompNames(String compNames)
  {
    this.compNames = compNames;
  }

  public int getCateGory()
  {
    return cateGory;
  }

  public void setCateGory(int cateGory)
  {
    this.cateGory = cateGory;
  }
  
  public NewShop getSelnewShop()
  {
    return selnewShop;
  }

  public void setSelnewShop(NewShop selnewShop)
  {
    this.selnewShop = selnewShop;
  }


  /**
   * Gson binds fields directly, so accessor names such as isSignOut and setIsSignOut do not affect
   * the JSON mapping.
   */
  public boolean isSignOut()
  {
    return isSignOut;
  }

  public void setIsSignOut(boolean isSignOut)
  {
    this.isSignOut = isSignOut;
  }

  public String getPassWord()
  {
    return passWord;
  }

  public void setPassWord(String passWord)
  {
    this.passWord = passWord;
  }

  public void setUserId(int userId)
  {
    this.userId = userId;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getLogName()
  {
    return logName;
  }

  public void setLogName(String logName)
  {
    this.logName = logName;
  }

  public void setCompId(String compId)
  {
    this.compId = compId;
  }

  public void setCompName(String compName)
  {
    this.compName = compName;
  }

  public void setLicenseKey(String licenseKey)
  {
    this.licenseKey = licenseKey;
  }

  public void setHeadPhoto(String headPhoto)
  {
    this.headPhoto = headPhoto;
  }

  /**
   * Raw permission level from SA_LEVEL; no range is checked here.
   */
  public void setSaLevel(int saLevel)
  {
    this.saLevel = saLevel;
  }

  public void setMobilePhone(String mobilePhone)
  {
    this.mobilePhone = mobilePhone;
  }

  /**
   * Held as a raw int, so an OnlineStatus constant must be compared through getValue().
   */
  public void setOnlineStatus(int onlineStatus)
  {
    this.onlineStatus = onlineStatus;
  }

  /**
   * Codes follow Gender.getValue, 1 for MAN and 2 for WOMAN; a missing SEX leaves 0, which has no
   * Gender label.
   */
  public void setSex(int sex)
  {
    this.sex = sex;
  }

  public int getUserId()
  {
    return userId;
  }

  public String getCompId()
  {
    return compId;
  }

  public String getCompName()
  {
    return compName;
  }

  public String getLicenseKey()
  {
    return licenseKey;
  }

  public String getHeadPhoto()
  {
    return headPhoto;
  }

  public int getSaLevel()
  {
    return saLevel;
  }

  public String getMobilePhone()
  {
    return mobilePhone;
  }

  public int getOnlineStatus()
  {
    return onlineStatus;
  }

  public int getSex()
  {
    return sex;
  }

  public String getRyUserId()
  {
    return ryUserId;
  }

  public void setRyUserId(String ryUserId)
  {
    this.ryUserId = ryUserId;
  }

  public String getRyToken()
  {
    return ryToken;
  }

  public void setRyToken(String ryToken)
  {
    this.ryToken = ryToken;
  }

  public List<NewShop> getShopArr()
  {
    return shopArr;
  }

  /**
   * Stores the given list as is, including null.
   */
  public void setShopArr(List<NewShop> shopArr)
  {
    this.shopArr = shopArr;
  }
}
