/*
 * JPA entity mapping one row of tb_banner_master, holding a banner's image, display name, link
 * target, creator, expiry and status under a string primary key. FindBannerResultScheme returns
 * lists of these rows, while the create, update and delete schemes carry the same fields as plain
 * strings.
 */
package com.soltenix.cms.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tb_banner_master")
public class BannerMaster implements Serializable {
  /**
   * Fixed because the class is Serializable and travels inside result schemes.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * The string primary key; the class generates no id, so one must be set before the entity is
   * persisted.
   */
  @Column(name = "BANNER_ID")
  @Id
  private String bannerId;
  
  @Column(name = "BANNER_IMAGE")
  private String bannerImage;
  
  @Column(name = "BANNER_NAME")
  private String bannerName;
  
  @Column(name = "BANNER_URL")
  private String bannerUrl;
  
  /**
   * The only date-typed column, mapped as a full timestamp so both date and time are stored.
   */
  @Column(name = "CREATE_TIME")
  @Temporal(TemporalType.TIMESTAMP)
  private Date createTime;
  
  @Column(name = "CREATE_USER")
  private String createUser;
  
  /**
   * Kept as a raw string, so no date parsing or comparison happens in this class; callers must
   * agree on its format.
   */
  @Column(name = "EXPIRY_DATE")
  private String expiryDate;
  
  /**
   * A free string with no values enforced here; DeleteBannerScheme and UpdateBannerScheme also
   * carry it.
   */
  @Column(name = "STATUS")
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

  public Date getCreateTime() {
    return createTime;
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

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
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
