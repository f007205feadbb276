/*
 * Request payload that names a banner by bannerId and carries a status value, with no other banner
 * content.
 */
package com.soltenix.cms.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class DeleteBannerScheme extends CoreBaseScheme {
  private static final long serialVersionUID = 1L;
  private String bannerId;
  private String status;
  public String getBannerId() {
    return bannerId;
  }
  public String getStatus() {
    return status;
  }
  public void setBannerId(String bannerId) {
    this.bannerId = bannerId;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  
}
