package com.soltenix.app.product.mode;

import com.soltenix.app.entity.ServiceElement;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.member.entity.Travelplan;
import com.soltenix.member.scheme.CreateMemberTravelplanScheme;
import com.soltenix.member.scheme.FindTravelplanScheme;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.entity.SpTravelBase;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;
import com.soltenix.product.scheme.FindProductScheme;
import com.soltenix.product.scheme.FindSpProductScheme;

import java.util.List;

public interface IProductQueryProcess {

	/**
	 * 查询产品列表
	 * 
	 * @param serviceElement
	 * @param findProductScheme
	 * @return List<ProductDetailView>
	 */
	public List<ProductDetailView> findProductList(ServiceElement serviceElement, FindProductScheme findProductScheme);

	/**
	 * 查询产品详情
	 * 
	 * @param serviceElement
	 * @param productId
	 * @return ProductDetailView
	 */
	public ProductDetailView findProductDetail(ServiceElement serviceElement, String productId);

	/**
	 * 查询出售的产品列表
	 * 
	 * @param serviceElement
	 * @param findSpProductScheme
	 * @return List<SpTravelBase>
	 */
	public List<SpTravelBase> findSaleProductList(ServiceElement serviceElement, FindSpProductScheme findSpProductScheme);

	/**
	 * 查询出售产品的详情
	 * 
	 * @param serviceElement
	 * @param productId
	 * @return SpTravelBase
	 */
	public SpTravelBase findSaleProductDetail(ServiceElement serviceElement, String productId);

	/**
	 * 查询首页banner
	 * 
	 * @param serviceElement
	 * @param findBannerScheme
	 * @return String
	 */
	public String findBanner(ServiceElement serviceElement, FindBannerScheme findBannerScheme);

	/**
	 * 根据城市查询攻略
	 * 
	 * @param serviceElement
	 * @param queryProductPlanScheme
	 * @return List<ProductPlan>
	 */
	public List<ProductPlan> findPlanList(ServiceElement serviceElement, QueryProductPlanScheme queryProductPlanScheme);
	
	/**
	 * 查询攻略详情
	 * @param serviceElement
	 * @param id
	 * @return String
	 */
	public String findPlanDetail(ServiceElement serviceElement, String id);

	/**
	 * 发起攻略
	 * 
	 * @param serviceElement
	 * @param createMemberTravelplanScheme
	 * @return String
	 */
	public String launchPlan(ServiceElement serviceElement, CreateMemberTravelplanScheme createMemberTravelplanScheme);

	/**
	 * 我的攻略
	 * 
	 * @param serviceElement
	 * @param findTravelplanScheme
	 * @return List<Travelplan>
	 */
	public List<Travelplan> personPlanList(ServiceElement serviceElement, FindTravelplanScheme findTravelplanScheme);

}
