/*
 * Request payload for changing an existing banner, extending CoreBaseScheme with every
 * BannerMaster field except createTime. bannerId picks the row, and the remaining strings hold its
 * new values, status included. The class does no validation or partial-update handling, so it
 * cannot tell a null field from an unset one.
 */
package com.soltenix.cms.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class UpdateBannerScheme extends CoreBaseScheme {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies which banner is updated, unlike CreateBannerScheme, which has no id.
   */
  private String bannerId;
  private String bannerImage;
  private String bannerName;
  private String bannerUrl;
  /**
   * Carried even on update, although BannerMaster has no separate last-editor column.
   */
  private String createUser;
  /**
   * A string, as in the entity, so no date format is enforced here.
   */
  private String expiryDate;
  private String status;

  public String getBannerId() {
    return bannerId;
  }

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

  public String getStatus() {
    return status;
  }

  public void setBannerId(String bannerId) {
    this.bannerId = bannerId;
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

  public void setStatus(String status) {
    this.status = status;
  }

}
