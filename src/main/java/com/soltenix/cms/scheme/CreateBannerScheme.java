/*
 * Request payload for creating a banner, extending CoreBaseScheme with the banner's content
 * fields. It holds no bannerId, status or createTime, unlike BannerMaster, so those are not
 * supplied by this request.
 */
package com.soltenix.cms.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class CreateBannerScheme extends CoreBaseScheme {
  
  private static final long serialVersionUID = 1L;
  /**
   * Each field is a plain string matching the BannerMaster column of the same name, with no
   * validation here.
   */
  private String bannerImage;
  private String bannerName;
  private String bannerUrl;
  private String createUser;
  /**
   * A string like the entity's EXPIRY_DATE column, so the format is not checked here.
   */
  private String expiryDate;
  
  public String getBannerImage() {
    return bannerImage;
  }
  public String getBannerName() {
    return bannerName;
  }
  public String getBannerUrl() {
    return bannerUrl;
  }
  public String getCreateUser() {
    return createUser;
  }
  public String getExpiryDate() {
    return expiryDate;
  }
  
  public void setBannerImage(String bannerImage) {
    this.bannerImage = bannerImage;
  }
  public void setBannerName(String bannerName) {
    this.bannerName = bannerName;
  }
  public void setBannerUrl(String bannerUrl) {
    this.bannerUrl = bannerUrl;
  }
  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }
  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }
  
  

}
