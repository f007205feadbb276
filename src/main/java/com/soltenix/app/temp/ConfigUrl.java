/*
 * Collects the fixed strings the app connects with. They include service endpoints for product,
 * invitation and member management and queries, and namespaces for the invitation and product
 * services and schemes. The rest are an image base path, a version file location and prefixes for
 * share links. All are compile-time constants, so changing one means rebuilding every class that
 * reads it.
 */
package com.soltenix.app.temp;

public class ConfigUrl {
	/**
	 * Despite its name, this points at the product manager endpoint.
	 */
	public static final String LOGSERVICEURL ="http://192.168.2.254:8080/shop-product-service/ProductService/ProductManagerService";
	public static final String PRODUCTSERVICEURL ="http://192.168.2.254:8080/shop-product-service/ProductService/ProductQueryService";
	public static final String INVATIONSERVICEURL ="http://192.168.2.254:8080/shop-invitation-service/InvitationQueryService/InvitationQuery";
	public static final String LUANCHINVATIONSERVICEURL ="http://192.168.2.254:8080/shop-invitation-service/InvitationManagerService/InvitationManager";
	public static final String INVATIONMESSAGESERVICEURL ="http://192.168.2.254:8080/shop-invitation-service/InvitationMessageService/InvitationMessage";
	public static final String MEMBERMANAGER ="http://192.168.2.254:8080/shop-member-service/MemberService/MemberManagerService";
	public static final String MEMBERQUERY ="http://192.168.2.254:8080/shop-member-service/MemberService/MemberQueryService";
	/**
	 * Namespaces are identifiers paired with the endpoints, not addresses the app fetches.
	 */
	public static final String INVATIONNAMESPACE = "http://www.shop.example/invitation/service";
	public static final String INVATIONNAMESPACESCHEME = "http://www.shop.example/invitation/scheme";
	public static final String PRODUCTNAMESPACE = "http://www.shop.example/product/service";
	public static final String PRODUCTNAMESPACESCHEME = "http://www.shop.example/product/scheme";
	/**
	 * Ends in a slash so a file name can be appended directly.
	 */
	public static final String IMAGEURL="http://b2b.shop.example:9080/UploadFiles/Product/480/";
	/**
	 * Points to an XML file on a different port from the service endpoints.
	 */
	public static final String UPDATEURL = "http://192.168.2.254:8808/ShopAppService/app/version.xml";

	public static final String SHAREIMAGEURL="http://192.168.2.254:8808/images/appImages/Head/1000.png";
	/**
	 * Share prefixes end in a slash so an identifier can be appended to form the full link.
	 */
	public static final String SHAREPRODUCT = "http://192.168.2.254:8808/ShopAppService/productShare/";
	public static final String SHAREPSALERODUCT = "http://192.168.2.254:8808/ShopAppService/spProductShare/";//t特卖分享
	public static final String SHAREPUBLICINVITATION = "http://192.168.2.254:8808/ShopAppService/merberinvite/";//公共活动分享
	public static final String SHAREPRIVATEINVITATION = "http://192.168.2.254:8808/ShopAppService/merberprivateinvite/";//私人活动分享
}
