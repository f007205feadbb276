package com.soltenix.cms.scheme;

import com.soltenix.cms.entity.BannerMaster;
import com.soltenix.core.scheme.CoreBaseRetrunScheme;

import java.util.List;

/**
 * Result payload extending CoreBaseRetrunScheme that returns matched BannerMaster entities;
 * element stays null until set.
 */
public class FindBannerResultScheme extends CoreBaseRetrunScheme {
  
  private static final long serialVersionUID = 1L;
  private List<BannerMaster> element;
  
  public List<BannerMaster> getElement() {
    return element;
  }
  public void setElement(List<BannerMaster> element) {
    this.element = element;
  }
}
