/*
 * Checks the service calls end to end against fixed seed data. Each test fills a request scheme,
 * wraps method name, parameter name and endpoint in a ServiceElement through the inherited element
 * helper, and reads the answer either as lists from ProductQueryProcess and SerectProcess or as
 * JSON text parsed with fastjson. The feeling test likes a post, so it compares the server's state
 * before and after its own submits. Unknown methods and ports with no server are expected to give
 * null rather than throw.
 */
package com.soltenix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.entity.RequstProperty;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.cms.entity.BannerMaster;
import com.soltenix.cms.scheme.FindBannerResultScheme;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.scheme.FindProductScheme;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * KSoapUtils and the process classes against the running backend replacement
 * (stubs/server, started before the tests; seed stubs/seed.json).
 */
@Config(sdk = 35)
public class KSoapUtilsTest extends AppTestBase {

	/**
	 * The assertions below rely on an empty country applying no filter.
	 */
	private static List<ProductDetailView> products(String country, int pageNum, int pageSize) {
		FindProductScheme scheme = new FindProductScheme();
		scheme.setCountry(country);
		scheme.setPageNum(pageNum);
		scheme.setPageSize(pageSize);
		return new ProductQueryProcess().findProductList(element("findProduct", "findProductScheme",
				"http://www.tourhub.example:9990/tour-product-api/TourProductAPI/TourAndroidProductQuery"), scheme);
	}

	@Test
	public void findProductPagesAndFiltersByCountry() {
		List<ProductDetailView> all = products("", 1, 10);
		// Page 2 of size 2 must match indexes 2 and 3 of the first ten, so paging starts at offset
		// (pageNum - 1) * pageSize, here (2 - 1) * 2 = 2; the seed needs at least four products.
		List<ProductDetailView> page2 = products("", 2, 2);
		assertEquals(2, page2.size());
		assertEquals(all.get(2).getSysNo(), page2.get(0).getSysNo());
		assertEquals(all.get(3).getSysNo(), page2.get(1).getSysNo());
		// 价格按列表的截法：三位小数
		assertTrue(String.valueOf(page2.get(0).getMinPrice()).matches("\\d+\\.\\d{3}"));

		// The filtered page must be non-empty and smaller than the unfiltered one. Each hit must
		// name the country in getGroupName or getXianL.
		List<ProductDetailView> thai = products("泰国", 1, 10);
		assertTrue(thai.size() > 0 && thai.size() < all.size());
		for (ProductDetailView p : thai) {
			assertTrue(p.getGroupName().contains("泰国") || p.getXianL().contains("泰国"));
		}
	}

	@Test
	public void findBannerReturnsActiveBannersPaged() {
		FindBannerScheme scheme = new FindBannerScheme();
		scheme.setPageNum(1);
		scheme.setPageSize(3);
		scheme.setStatus("1");
		// findBanner returns raw JSON text rather than a list, so the test parses it itself. "000"
		// is the success code these answers use.
		String json = new ProductQueryProcess().findBanner(element("findBanner", "findBannerScheme",
				"http://www.apphub.example:9990/ulee-cms-api/ULCMSAPI/ULAndroidCMSQuery"), scheme);
		FindBannerResultScheme result = JSON.parseObject(json, FindBannerResultScheme.class);
		assertEquals("000", result.getCode());
		// Exactly 3 shows pageSize caps the list, which needs at least three banners with status
		// "1" in the seed.
		assertEquals(3, result.getElement().size());
		for (BannerMaster b : result.getElement()) {
			assertEquals("1", b.getStatus());
			assertNotNull(b.getBannerImage());
		}
	}

	/**
	 * Finds the post by sn, or null if it is absent. The callers then call a method on the result,
	 * so an absent post ends in a NullPointerException, not an assertion failure.
	 */
	private static FeelingMasterLike post(List<FeelingMasterLike> list, String sn) {
		for (FeelingMasterLike f : list) {
			if (f.getSn().equals(sn)) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void queryFeelingLikeMarksTheMembersLikes() {
		ServiceElement query = element("queryFeelingLike", "queryFeelingLikeScheme",
				"http://www.apphub.example:9990/ulee-feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");
		QueryFeelingScheme scheme = new QueryFeelingScheme();
		scheme.setPageNum(1);
		// Size 50 has to cover every seeded post in one page, or post() may not find f2001, f2002
		// or an unliked one.
		scheme.setPageSize(50);
		scheme.setMemberId("m1001");
		List<FeelingMasterLike> list = new SerectProcess().findSerectList(query, scheme);
		// 种子数据：m1001 赞过 f2001，没赞过 f2002
		assertEquals("m1001", post(list, "f2001").getLikeStatus());
		// The like status holds the liking member's id rather than a flag, and is null when that
		// member has not liked the post.
		assertNull(post(list, "f2002").getLikeStatus());

		// submitData 点赞两次，只算一次
		FeelingMasterLike unliked = null;
		// Keeps the first post in list order that m1001 has not liked. It stays null if all are
		// liked.
		for (FeelingMasterLike f : list) {
			if (unliked == null && f.getLikeStatus() == null) {
				unliked = f;
			}
		}
		UpdateFeelingScheme like = new UpdateFeelingScheme();
		like.setFeelingId(unliked.getSn());
		like.setLikeNum("1");
		like.setMemberId("m1001");
		// The like goes to another endpoint and parameter name than the query. Its effect is
		// checked only by querying again.
		ServiceElement update = element("update", "updateFeelingScheme",
				"http://feeling.example:9990/feeling-api/FeelingAPI/AndroidFeelingManager");
		KSoapUtils.submitData(update, like);
		KSoapUtils.submitData(update, like);

		FeelingMasterLike after = post(new SerectProcess().findSerectList(query, scheme), unliked.getSn());
		assertEquals("m1001", after.getLikeStatus());
		// unliked still holds the count read before both submits. For example, 4 likes before must
		// give 5 after, not 6.
		assertEquals(unliked.getLikeNum() + 1, after.getLikeNum());
	}

	@Test
	public void requestDataCarriesRefusalsAndUnknownMethods() {
		LoginScheme login = new LoginScheme();
		login.setMobileCode("13800000001");
		login.setPassword("wrong");
		ServiceElement e = element("login", "loginScheme",
				"http://member-api.example:9990/member-api/MemberAPI/AndroidMemberManager");
		// A wrong password comes back as a normal answer with code "101", not as null.
		assertEquals("101", JSON.parseObject(KSoapUtils.requestData(e, login), MemberInfoReturnScheme.class).getCode());
		login.setPassword("123456");
		MemberInfoReturnScheme ok = JSON.parseObject(KSoapUtils.requestData(e, login), MemberInfoReturnScheme.class);
		assertEquals("000", ok.getCode());
		assertEquals("m1001", ok.getElement().getMemberId());

		// Only the method name changes on the same element.
		e.setMethodName("noSuchOperation");
		assertNull(KSoapUtils.requestData(e, login));
	}

	@Test
	public void callsReadTheAnswerAndGiveNullWhenNoneCame() {
		LoginScheme login = new LoginScheme();
		login.setMobileCode("13800000001");
		login.setPassword("123456");
		RequstProperty request = new RequstProperty();
		request.setObject(login);
		request.setElement(element("login", "loginScheme",
				"http://member-api.example:9990/member-api/MemberAPI/AndroidMemberManager"));
		assertEquals("000", JSON.parseObject(KSoapUtils.responsetoString(request)).getString("code"));
		// Nothing answers on port 9991, so both reading calls must give null instead of throwing.
		request.setElement(element("login", "loginScheme",
				"http://member-api.example:9991/member-api/MemberAPI/AndroidMemberManager"));
		assertNull(KSoapUtils.responsetoString(request));
		assertNull(KSoapUtils.bodyToString(request));
	}
}
