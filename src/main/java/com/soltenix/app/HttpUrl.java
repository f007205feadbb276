/*
 * Holds the fixed addresses the app talks to: namespace strings paired with service endpoint URLs
 * on port 9990 of SERVER_HOST, plus URL prefixes for share links, the image hosts, the version
 * file and the list page size. Every field is a static final compile-time constant. Callers in
 * other classes therefore inline the values, and changing one needs those callers recompiled.
 */
package com.soltenix.app;

/**
 * Constants only; nothing here is computed at run time.
 */
public class HttpUrl {
	public static final String SERVER_HOST = "www.tripco.example";
	/**
	 * Repeats the host literal instead of referencing SERVER_HOST, so editing one leaves the other
	 * unchanged; the value is the host with "@" in front.
	 */
	public static final String SERVER_NAME = "@" + "www.tripco.example";
	/**
	 * Version file URL on its own host, not built from SERVER_HOST, so a host change does not
	 * reach it. The same holds for the image and share addresses further down.
	 */
	public static final String UPDATEURL = "http://app.tripco.example/TripcoAppService/app/version.xml";
	/**
	 * CMS命名空间
	 */
	public static final String CMSNAMESPACE = "http://www.tripco.example/cms/api/android";
	/**
	 * CMS服务地址
	 */
	public static final String CMSQUERYSERVICEURL = "http://" + SERVER_HOST+":9990" + "/tripco-cms-api/ULCMSAPI/ULAndroidCMSQuery";
	/**
	 * 产品查询服务地址
	 */
	public static final String PRODUCTSERVICEURL = "http://" + SERVER_HOST+":9990" + "/tripco-product-api/ULProductAPI/ULAndroidProductQuery";
	/**
	 * Namespace strings are plain identifiers written out in full, so they stay the same when
	 * SERVER_HOST changes.
	 */
	public static final String PRODUCTNAMESPACE = "http://www.tripco.example/product/api/android";
	/**
	 * 记录产品咨询日志
	 */
	public static final String CREATECONSULTLOGSCHEMEURL = "http://"+SERVER_HOST+":9990" + "/tripco-product-api/ULProductAPI/ULAndroidProductManager";
	
   /**
    * 会员查询服务地址
    */
	public static final String MEMBERQUERYSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-member-api/ULMemberAPI/ULAndroidMemberQuery";
	/**
	 * 会员命名空间
	 */
	public static final String MEMBERNAMESPACE = "http://www.tripco.example/member/api/android";

	/**
	 * 感受服务地址
	 */
	public static final String FEELINGQUERYSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-feeling-api/ULFeelingAPI/ULAndroidFeelingQuery";
	/**
	 * Query and manager endpoints of one API differ only in the last path segment, Query or
	 * Manager.
	 */
	public static final String FEELINGMANAGERSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-feeling-api/ULFeelingAPI/ULAndroidFeelingManager";
	/**
	 * 感受命名空间
	 */
	public static final String FEELINGNAMESPACE = "http://www.tripco.example/feeling/api/android";
	/**
	 * 计划查询服务地址
	 */
	public static final String TRAVELPLANNERQUERYSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerQuery";
	/**
	 * Same Query/Manager split as the feeling endpoints, under the travel-planner path.
	 */
	public static final String TRAVELPLANNERMANAGERSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerManager";
	/**
	 * 计划命名空间
	 */
	public static final String TRAVELPLANNERNAMESPACE = "http://www.tripco.example/travelplanner/api/android";

	/***
	 * 计划过程
	 */
	public static final String PRODUCTPLANNAMESPACE="http://www.tripco.example/product/plan/api/android";
	/***
	 * 计划过程的查询
	 */
	public static final String PRODUCTPLANSERVICEURL = "http://"+SERVER_HOST+":9990" + "/tripco-product-plan-api/ULProductPlanAPI/ULAndroidProductPlanQuery";

	/**
	 * 产品图片域名
	 */
	public static final String PRODUCTIMAGEURL = "http://b2b.tripco.example:9080/UploadFiles/Product/480/";
    
	/**
	 * 分享秘密地址前缀
	 */
	public static final String SHARESERECT = "http://app.tripco.example/TripcoAppService/secretShare/";
	/***
	 * 分享秘密图片地址
	 */
	public static final String SHARESERECTIMAGEURL="http://images.tripco.example/images/appImages/Head/1001.png";
	
	/**
	 * 分享计划地址前缀
	 */
	public static final String SHAREPLAN = "http://app.tripco.example/TripcoAppService/productPlanShare/";
	
	/**
	 * 分享产品地址前缀
	 */
	public static final String SHAREPRODUCT = "http://app.tripco.example/TripcoAppService/productShare/";
	  /**
	   * 分享行程规划地址前缀
	   */
	public static final String SHAREPLANNER = "http://app.tripco.example/TripcoAppService/travelPlannerShare/";
	/**
	 * 分享促销产品地址前缀
	 */
	public static final String SHAREPSALEPRODUCT="http://app.tripco.example/TripcoAppService/spProductShare/";
	/**
	 * 分享应用的地址
	 */
	public static final String SHAREAPP = "http://app.tripco.example/TripcoAppService/download/download";
	/**
	 * 分享图片地址
	 */
	public static final String SHAREIMAGEURL = "http://images.tripco.example/images/appImages/Head/1002.png";
	/**
	 * 分页大小
	 */
	public static final int pageSize = 10;




}
