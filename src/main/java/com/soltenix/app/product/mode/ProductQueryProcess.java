/*
 * Sends each query through KSoapUtils.requestData using the caller's ServiceElement, then either
 * returns the raw reply string or parses it with fastjson into a matching return-scheme class. The
 * parsing methods all follow one pattern: a null reply, a null parse result or any code other than
 * "000" leaves the result null, and only a "000" reply yields the scheme's element. The class
 * keeps no state of its own, so every call stands alone and the endpoint, namespace and method
 * come entirely from the ServiceElement passed in.
 */
package com.soltenix.app.product.mode;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.core.mode.CoreBaseProcess;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.member.entity.Travelplan;
import com.soltenix.member.scheme.CreateMemberTravelplanScheme;
import com.soltenix.member.scheme.FindTravelplanScheme;
import com.soltenix.member.scheme.TravelplanListReturnScheme;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.entity.SpTravelBase;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.ProductPlanListResultScheme;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;
import com.soltenix.product.scheme.FindProductScheme;
import com.soltenix.product.scheme.FindSpProductScheme;
import com.soltenix.product.scheme.ProductDetailReturnScheme;
import com.soltenix.product.scheme.ProductReturnScheme;
import com.soltenix.product.scheme.SpTravelBaseDetailReturnScheme;
import com.soltenix.product.scheme.SpTravelBaseReturnScheme;

import java.util.List;

public class ProductQueryProcess extends CoreBaseProcess implements IProductQueryProcess {
	
	@Override
	public List<ProductDetailView> findProductList(ServiceElement serviceElement, FindProductScheme findProductScheme) {
		
		List<ProductDetailView> result = null;
		// The scheme object is the request payload; where it goes is decided by serviceElement,
		// not by this class.
		String requestResult = KSoapUtils.requestData(serviceElement, findProductScheme);
		
		if(requestResult!=null){
			
			ProductReturnScheme productReturnScheme = JSON.parseObject(requestResult, ProductReturnScheme.class);
			
			if(null != productReturnScheme){
				// The literal is compared first so a null code does not throw; any other code, for
				// example "001", leaves result null.
				if("000".equals(productReturnScheme.getCode())){
					
					result = productReturnScheme.getElement();
					
				}
			}
			
		}
		// Callers get null both for no reply and for a non-"000" code, so they cannot tell the two
		// apart from this value alone.
		return result;
	}

	@Override
	public ProductDetailView findProductDetail(ServiceElement serviceElement, String productId) {
		
		ProductDetailView result = null;
		// The bare productId string is sent as the payload instead of a scheme object.
		String requestResult = KSoapUtils.requestData(serviceElement, productId);
		
		if(requestResult!=null){
			
			ProductDetailReturnScheme productReturnScheme = JSON.parseObject(requestResult, ProductDetailReturnScheme.class);
			
			if(null != productReturnScheme){
				// Same success rule as findProductList: only code "000" yields the detail element.
				if("000".equals(productReturnScheme.getCode())){
					
					result = productReturnScheme.getElement();
					
				}
			}
			
		}
		
		return result;
	}
	
	@Override
	public List<SpTravelBase> findSaleProductList(ServiceElement serviceElement, FindSpProductScheme findSpProductScheme) {
		
		List<SpTravelBase> result = null;
		// The sale-product list uses its own return scheme class, but the null and "000" checks
		// are the same as for the plain product list.
		String requestResult = KSoapUtils.requestData(serviceElement, findSpProductScheme);
		
		if(requestResult!=null){
			
			SpTravelBaseReturnScheme spReturnScheme = JSON.parseObject(requestResult, SpTravelBaseReturnScheme.class);
			
			if(null != spReturnScheme){
				if("000".equals(spReturnScheme.getCode())){
					
					result = spReturnScheme.getElement();
					
				}
			}
			
		}		
		
		return result;
	}

	@Override
	public SpTravelBase findSaleProductDetail(ServiceElement serviceElement, String productId) {
		
		SpTravelBase result = null;
		// As in findProductDetail, the productId string itself is the payload.
		String requestResult = KSoapUtils.requestData(serviceElement, productId);
		
		if(requestResult!=null){
			
			SpTravelBaseDetailReturnScheme spReturnScheme = JSON.parseObject(requestResult, SpTravelBaseDetailReturnScheme.class);
			
			if(null != spReturnScheme){
				if("000".equals(spReturnScheme.getCode())){
					
					result = spReturnScheme.getElement();
					
				}
			}
			
		}	
		
		return result;
	}

	@Override
	public String findBanner(ServiceElement serviceElement, FindBannerScheme findBannerScheme) {
		
		// The reply is returned unparsed, so the caller must decode the banner data itself, and a
		// null reply passes straight through.
		String requestResult = KSoapUtils.requestData(serviceElement,findBannerScheme);
		return requestResult;
	}

	@Override
	public List<ProductPlan> findPlanList(ServiceElement serviceElement, QueryProductPlanScheme queryProductPlanScheme) {
		
		List<ProductPlan> result = null;
		// Plans are queried with the scheme passed in; the reply is parsed as
		// ProductPlanListResultScheme.
		String requestResult = KSoapUtils.requestData(serviceElement,queryProductPlanScheme);
		
		if(requestResult!=null){
			
			ProductPlanListResultScheme queryProductPlanReturnScheme = JSON.parseObject(requestResult, ProductPlanListResultScheme.class);
			
			if(null != queryProductPlanReturnScheme){
				if("000".equals(queryProductPlanReturnScheme.getCode())){
					
					result = queryProductPlanReturnScheme.getElement();					
				}
			}
			
		}	
		
		return result;
	}
	
	@Override
	public String findPlanDetail(ServiceElement serviceElement, String id) {
		String result = null;
		// The plan detail is also returned as the raw reply string, not parsed here.
		result = KSoapUtils.requestData(serviceElement,id);
		return result;
	}

	@Override
	public String launchPlan(ServiceElement serviceElement, CreateMemberTravelplanScheme createMemberTravelplanScheme) {
		
		// Launching a plan returns the service's raw reply; success must be judged by the caller.
		String launchPlanResultSOAP = KSoapUtils.requestData(serviceElement,createMemberTravelplanScheme);
		return launchPlanResultSOAP;
	}

	@Override
	public List<Travelplan> personPlanList(ServiceElement serviceElement, FindTravelplanScheme findTravelplanScheme) {
		
		List<Travelplan> result = null;
		String requestResult = KSoapUtils.requestData(serviceElement,findTravelplanScheme);
		
		if(requestResult!=null){
			
			TravelplanListReturnScheme travelplanListReturnScheme = JSON.parseObject(requestResult,TravelplanListReturnScheme.class);
			
			if(null != travelplanListReturnScheme){
				// Same "000" success rule; any other code returns null for the member's plan list.
				if("000".equals(travelplanListReturnScheme.getCode())){
					
					result = travelplanListReturnScheme.getElement();					
				}
			}
			
		}	
		
		return result;
	}
}
