// In-memory data and the SOAP operations of the backend replacement (see BackendServer).
// Each operation reads the decoded parameter (a scheme as JSONObject, or a bare id String) and
// answers {"code":..,"describe":..,"serverDate":..,"element":..} computed from the store.
package com.soltenix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltenix.cms.entity.BannerMaster;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.feeling.entity.FeelingLike;
import com.soltenix.feeling.entity.FeelingLock;
import com.soltenix.feeling.entity.FeelingMaster;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.entity.FeelingMessage;
import com.soltenix.feeling.entity.ReportMaster;
import com.soltenix.feeling.scheme.CreatFeelingLockScheme;
import com.soltenix.feeling.scheme.CreatFeelingMessageScheme;
import com.soltenix.feeling.scheme.CreatFeelingScheme;
import com.soltenix.feeling.scheme.CreatReportScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.entity.MemberAdvice;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.entity.Travelplan;
import com.soltenix.member.scheme.AddMemberAdviceScheme;
import com.soltenix.member.scheme.ChageScheme;
import com.soltenix.member.scheme.ChangePasswordScheme;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.CompleteRegisterScheme;
import com.soltenix.member.scheme.CreateMemberTravelplanScheme;
import com.soltenix.member.scheme.FindTravelplanScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.RegisterScheme;
import com.soltenix.product.entity.ProductConsultLog;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.entity.SpTravelBase;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;
import com.soltenix.product.scheme.CreateConsultLogScheme;
import com.soltenix.product.scheme.FindProductScheme;
import com.soltenix.product.scheme.FindSpProductScheme;
import com.soltenix.travelplanner.entity.Planner;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.PlannerInfo;
import com.soltenix.travelplanner.scheme.PlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerScheme;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

	static final String IMAGE_HOST = "http://images.tripco.example:9080";

	private final Map<String, Function<Object, JSONObject>> ops = new HashMap<String, Function<Object, JSONObject>>();
	private final AtomicLong seq = new AtomicLong(50000);
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	private JSONObject appVersion;
	private List<TerminalMember> members;
	private List<Planner> planners;
	private List<PlannerComment> plannerComments;
	private List<ProductDetailView> products;
	private List<SpTravelBase> saleProducts;
	private List<ProductPlan> plans;
	private List<Travelplan> travelplans;
	private List<BannerMaster> banners;
	private List<FeelingMaster> feelings;
	private List<FeelingMessage> feelingMessages;
	private List<FeelingLike> feelingLikes;
	private List<FeelingLock> feelingLocks;
	private final List<ReportMaster> reports = new ArrayList<ReportMaster>();
	private final List<MemberAdvice> advices = new ArrayList<MemberAdvice>();
	private final List<ProductConsultLog> consultLogs = new ArrayList<ProductConsultLog>();

	public static Store load(String path) throws Exception {
		JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
		Store s = new Store();
		s.appVersion = seed.getJSONObject("appVersion");
		s.members = list(seed, "members", TerminalMember.class);
		s.planners = list(seed, "planners", Planner.class);
		s.plannerComments = list(seed, "plannerComments", PlannerComment.class);
		s.products = list(seed, "products", ProductDetailView.class);
		s.saleProducts = list(seed, "saleProducts", SpTravelBase.class);
		s.travelplans = list(seed, "travelplans", Travelplan.class);
		s.banners = list(seed, "banners", BannerMaster.class);
		s.feelings = list(seed, "feelings", FeelingMaster.class);
		s.feelingMessages = list(seed, "feelingMessages", FeelingMessage.class);
		s.feelingLikes = list(seed, "feelingLikes", FeelingLike.class);
		s.feelingLocks = list(seed, "feelingLocks", FeelingLock.class);
		// The plan sections are written as objects in the seed; the app reads them as JSON text.
		JSONArray plans = seed.getJSONArray("plans");
		for (int i = 0; i < plans.size(); i++) {
			JSONObject p = plans.getJSONObject(i);
			for (String k : new String[] { "reason", "suitCrowd", "suitTime", "planDetail", "chargeDetail" }) {
				if (!(p.get(k) instanceof String)) {
					p.put(k, JSON.toJSONString(p.get(k)));
				}
			}
		}
		s.plans = plans.toJavaList(ProductPlan.class);
		// The screens cut the price text: 3 decimals for products, 2 for sale products.
		for (ProductDetailView p : s.products) {
			p.setMinPrice(p.getMinPrice().setScale(3));
		}
		for (SpTravelBase p : s.saleProducts) {
			p.setMinPrice(p.getMinPrice().setScale(2));
		}
		for (FeelingMaster f : s.feelings) {
			f.setLikeNum((int) s.feelingLikes.stream().filter(l -> l.getFeelingId().equals(f.getSn())).count());
			f.setMessageNum((int) s.feelingMessages.stream().filter(m -> m.getFeelingId().equals(f.getSn())).count());
		}
		s.register();
		return s;
	}

	private static <T> List<T> list(JSONObject seed, String key, Class<T> type) {
		JSONArray a = seed.getJSONArray(key);
		return a == null ? new ArrayList<T>() : new ArrayList<T>(a.toJavaList(type));
	}

	public boolean has(String method) {
		return ops.containsKey(method);
	}

	public synchronized String call(String method, Object param) {
		return JSON.toJSONString(ops.get(method).apply(param));
	}

	public synchronized byte[] upload(String path) {
		return uploads.get(path);
	}

	public JSONObject appVersion() {
		return appVersion;
	}

	private void register() {
		// member
		ops.put("login", this::login);
		ops.put("register", this::registerMember);
		ops.put("checkMember", this::checkMember);
		ops.put("changePassword", this::updatePassword);
		ops.put("completeRegister", this::completeRegister);
		ops.put("changeTerminalMember", this::changeTerminalMember);
		ops.put("findDetail", p -> member(id(p)) == null ? fail("101", "会员不存在") : ok(view(member(id(p)))));
		ops.put("addAdvice", this::addAdvice);
		ops.put("chooseTravelPlanner", this::chooseTravelPlanner);
		ops.put("findTravelplan", this::findTravelplan);
		ops.put("createMemberTravelplan", this::createMemberTravelplan);
		// planner
		ops.put("findTravelPlannerList", this::findTravelPlannerList);
		ops.put("findTravelPlannerDetail", p -> planner(id(p)) == null ? fail("101", "规划师不存在") : ok(planner(id(p))));
		ops.put("findTravelPlannerComment", this::findTravelPlannerComment);
		ops.put("createPlannerComment", this::createPlannerComment);
		// plans and products
		ops.put("findProductPlan", this::findProductPlan);
		ops.put("findProductPlanDetail", this::findProductPlanDetail);
		ops.put("findProduct", this::findProduct);
		ops.put("findProductDetail", p -> find(products, x -> x.getSysNo().equals(id(p))) == null
				? fail("101", "产品不存在") : ok(find(products, x -> x.getSysNo().equals(id(p)))));
		ops.put("findSpTravelBaselist", this::findSpTravelBaselist);
		ops.put("findSpTravelBase", p -> find(saleProducts, x -> x.getId().equals(id(p))) == null
				? fail("101", "产品不存在") : ok(find(saleProducts, x -> x.getId().equals(id(p)))));
		ops.put("createConsultLog", this::createConsultLog);
		ops.put("findConsultLog", this::findConsultLog);
		ops.put("findBanner", this::findBanner);
		// posts
		ops.put("queryFeelingLike", this::queryFeelingLike);
		ops.put("queryFeeling", this::queryFeeling);
		ops.put("queryFeelingDetail", this::queryFeelingDetail);
		ops.put("queryFeelingMessage", this::queryFeelingMessage);
		ops.put("creatFeelingMessage", this::creatFeelingMessage);
		ops.put("creatFeeling", this::creatFeeling);
		ops.put("update", this::updateFeeling);
		ops.put("creatFeelingLock", this::creatFeelingLock);
		ops.put("creatReport", this::creatReport);
	}

	// ---- member ----

	private JSONObject login(Object p) {
		LoginScheme s = as(p, LoginScheme.class);
		TerminalMember m = find(members, x -> x.getMemberAccount().equals(s.getMobileCode()));
		if (m == null || !m.getLoginPassword().equals(s.getPassword())) {
			return fail("101", "用户名或密码错误");
		}
		Date now = new Date();
		m.setLastLoginDate(now);
		m.setLastLoginTime(now);
		m.setLastLoginTerminal("android");
		return ok(view(m));
	}

	private JSONObject registerMember(Object p) {
		RegisterScheme s = as(p, RegisterScheme.class);
		if (empty(s.getMobileCode()) || empty(s.getPassword())) {
			return fail("102", "手机号和密码不能为空");
		}
		if (find(members, x -> x.getMemberAccount().equals(s.getMobileCode())) != null) {
			return fail("101", "该手机号已注册");
		}
		TerminalMember m = new TerminalMember();
		Date now = new Date();
		m.setMemberId("m" + seq.incrementAndGet());
		m.setMemberAccount(s.getMobileCode());
		m.setLoginPassword(s.getPassword());
		m.setRegisterDate(now);
		m.setRegisterTime(now);
		m.setMemberStatus("1");
		m.setStatusName("正常");
		m.setTerminalName("android");
		members.add(m);
		return ok(view(m));
	}

	/** "000" when the mobile number is still free, "101" when it is registered already. */
	private JSONObject checkMember(Object p) {
		TerminalMember m = find(members, x -> x.getMemberAccount().equals(id(p)));
		return m == null ? ok(null) : fail("101", "该手机号已注册");
	}

	/** Sets a new password for the mobile number; "101" when the number is not registered. */
	private JSONObject updatePassword(Object p) {
		ChangePasswordScheme s = as(p, ChangePasswordScheme.class);
		TerminalMember m = find(members, x -> x.getMemberAccount().equals(s.getMobileCode()));
		if (m == null) {
			return fail("101", "该手机号未注册");
		}
		if (empty(s.getPassword())) {
			return fail("102", "新密码不能为空");
		}
		String oldPassword = m.getLoginPassword();
		m.setLoginPassword(s.getPassword());
		changeChatPassword(m.getMemberAccount(), oldPassword, s.getPassword());
		return ok(view(m));
	}

	/** Keeps the member's chat account (at im-server.example, as the app logs in) on the login password. */
	private static void changeChatPassword(String account, String oldPassword, String newPassword) {
		ConnectionConfiguration config = new ConnectionConfiguration("im-server.example", 5222);
		config.setSendPresence(false); // no message is routed to this session
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		XMPPConnection connection = new XMPPConnection(config);
		try {
			connection.connect();
			connection.login(account, oldPassword);
			connection.getAccountManager().changePassword(newPassword);
		} catch (XMPPException e) {
			System.out.println("  chat password of " + account + " not changed: " + e);
		} finally {
			connection.disconnect();
		}
	}

	private JSONObject completeRegister(Object p) {
		CompleteRegisterScheme s = as(p, CompleteRegisterScheme.class);
		TerminalMember m = find(members, x -> x.getMemberId().equals(s.getMemberId())
				|| x.getMemberAccount().equals(s.getMemberMobile()));
		if (m == null) {
			return fail("101", "会员不存在");
		}
		m.setAge(s.getAge());
		m.setMemberBirthday(s.getBirthday());
		m.setClientId(s.getClientId());
		m.setNickName(s.getNickName());
		m.setSex(s.getSex());
		m.setMemberTags(s.getTags());
		m.setMemberHead(empty(s.getHeadImage()) ? IMAGE_HOST + "/UploadFiles/Head/default.png" : saveHead(m, s.getHeadImage()));
		return ok(view(m));
	}

	private JSONObject changeTerminalMember(Object p) {
		ChageScheme s = as(p, ChageScheme.class);
		TerminalMember m = member(s.getMemberId());
		if (m == null) {
			return fail("101", "会员不存在");
		}
		if (s.getMemberName() != null) {
			m.setNickName(s.getMemberName());
		}
		if (s.getTags() != null) {
			m.setMemberTags(s.getTags());
		}
		if (s.getExtendProperty() != null) {
			m.setExtendProperty(s.getExtendProperty());
		}
		if (!empty(s.getHeadImage())) {
			m.setMemberHead(saveHead(m, s.getHeadImage()));
		}
		return ok(view(m));
	}

	/** Stores an uploaded (base64) head under a new name and answers its URL on port 9080. */
	private String saveHead(TerminalMember m, String base64) {
		String path = "/UploadFiles/Head/" + m.getMemberId() + "_" + seq.incrementAndGet() + ".png";
		uploads.put(path, Base64.getMimeDecoder().decode(base64));
		return IMAGE_HOST + path;
	}

	private JSONObject addAdvice(Object p) {
		AddMemberAdviceScheme s = as(p, AddMemberAdviceScheme.class);
		if (empty(s.getMemberAdvice())) {
			return fail("102", "内容不能为空");
		}
		MemberAdvice a = new MemberAdvice();
		a.setId("a" + seq.incrementAndGet());
		a.setCreatedTime(new Date());
		a.setMemberAdvice(s.getMemberAdvice());
		a.setMemberHead(s.getMemberHead());
		a.setMemberId(s.getMemberId());
		a.setMemberMobile(s.getMemberMobile());
		a.setMemberName(s.getMemberName());
		a.setNickName(s.getNickName());
		advices.add(a);
		return ok(null);
	}

	private JSONObject chooseTravelPlanner(Object p) {
		ChooseTravelplannerScheme s = as(p, ChooseTravelplannerScheme.class);
		TerminalMember m = member(s.getMemberId());
		Planner pl = planner(s.getTravelplannerId());
		if (m == null || pl == null) {
			return fail("101", m == null ? "会员不存在" : "规划师不存在");
		}
		m.setDefaultServiceProvider(pl.getPlannerId());
		m.setServiceProviderName(s.getTravelplannerName() != null ? s.getTravelplannerName() : pl.getPlannerName());
		m.setServiceProviderHead(s.getTravelplannerIdHead() != null ? s.getTravelplannerIdHead() : pl.getHeadImage());
		m.setServiceProviderPhone(s.getTravelplannerIdPhone() != null ? s.getTravelplannerIdPhone()
				: JSON.parseObject(pl.getExtendProperty(), PlannerInfo.class).getTelephone());
		return ok(view(m));
	}

	private JSONObject findTravelplan(Object p) {
		FindTravelplanScheme s = as(p, FindTravelplanScheme.class);
		List<Travelplan> l = travelplans.stream()
				.filter(t -> empty(s.getMemberId()) || s.getMemberId().equals(t.getMemberId()))
				.filter(t -> empty(s.getStoreId()) || s.getStoreId().equals(t.getStoreId()))
				.sorted(Comparator.comparing(Travelplan::getCreateDate).reversed()).collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject createMemberTravelplan(Object p) {
		CreateMemberTravelplanScheme s = as(p, CreateMemberTravelplanScheme.class);
		if (member(s.getMemberId()) == null) {
			return fail("101", "会员不存在");
		}
		Travelplan t = JSON.parseObject(JSON.toJSONString(s), Travelplan.class);
		t.setId("t" + seq.incrementAndGet());
		t.setCreateDate(new Date());
		t.setIsRead("F");
		travelplans.add(t);
		return ok(t);
	}

	// ---- planner ----

	private JSONObject findTravelPlannerList(Object p) {
		QueryTravelPlannerScheme s = as(p, QueryTravelPlannerScheme.class);
		String key = s.getPlannerName();
		List<Planner> l = planners.stream().filter(x -> empty(key) || x.getPlannerName().contains(key)
				|| (x.getPlannerExpertise() != null && x.getPlannerExpertise().contains(key))).collect(Collectors.toList());
		// Nearest first when the app knows where the member is.
		if (s.getLatitude() != 0 || s.getLongitude() != 0) {
			l.sort(Comparator.comparingDouble(x -> Math.pow(x.getLatitude() - s.getLatitude(), 2)
					+ Math.pow(x.getLongitude() - s.getLongitude(), 2)));
		}
		return ok(page(l, p));
	}

	private JSONObject findTravelPlannerComment(Object p) {
		QueryTravelPlannerCommentScheme s = as(p, QueryTravelPlannerCommentScheme.class);
		List<PlannerComment> l = plannerComments.stream().filter(c -> c.getPlannerId().equals(s.getPlannerId()))
				.sorted(Comparator.comparing(PlannerComment::getCommentTime).reversed()).collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject createPlannerComment(Object p) {
		PlannerCommentScheme s = as(p, PlannerCommentScheme.class);
		Planner pl = planner(s.getPlannerId());
		if (pl == null || empty(s.getCommentContent())) {
			return fail("101", pl == null ? "规划师不存在" : "内容不能为空");
		}
		PlannerComment c = JSON.parseObject(JSON.toJSONString(s), PlannerComment.class);
		c.setSn("c" + seq.incrementAndGet());
		c.setPlannerName(pl.getPlannerName());
		c.setCommentTime(new Date());
		plannerComments.add(c);
		return ok(Collections.singletonList(c));
	}

	// ---- plans, products, banners ----

	private JSONObject findProductPlan(Object p) {
		QueryProductPlanScheme s = as(p, QueryProductPlanScheme.class);
		String key = s.getKeyWords();
		List<ProductPlan> l = plans.stream()
				.filter(x -> empty(s.getPlannerId()) || s.getPlannerId().equals(x.getPlannerId()))
				.filter(x -> empty(s.getDestination()) || x.getDestination().contains(s.getDestination()))
				.filter(x -> empty(key) || x.getTitle().contains(key) || x.getDestination().contains(key))
				.collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject findProductPlanDetail(Object p) {
		ProductPlan plan = find(plans, x -> x.getPlanCode().equals(id(p)));
		if (plan == null) {
			return fail("101", "计划不存在");
		}
		plan.setVisitAmount(plan.getVisitAmount() + 1);
		return ok(plan);
	}

	/** The country is a destination word matched against the product's name and route. */
	private JSONObject findProduct(Object p) {
		String country = as(p, FindProductScheme.class).getCountry();
		List<ProductDetailView> l = products.stream().filter(x -> empty(country) || x.getGroupName().contains(country)
				|| (x.getXianL() != null && x.getXianL().contains(country))).collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject findSpTravelBaselist(Object p) {
		FindSpProductScheme s = as(p, FindSpProductScheme.class);
		String key = s.getNemakey();
		List<SpTravelBase> l = saleProducts.stream()
				.filter(x -> empty(key) || x.getName().contains(key) || x.getDesnation().contains(key))
				.filter(x -> empty(s.getDesnation()) || x.getDesnation().contains(s.getDesnation()))
				.filter(x -> empty(s.getMerchantId()) || s.getMerchantId().equals(x.getMerchantId()))
				.filter(x -> empty(s.getStatus()) || s.getStatus().equals(String.valueOf(x.getStatus())))
				.collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject createConsultLog(Object p) {
		CreateConsultLogScheme s = as(p, CreateConsultLogScheme.class);
		ProductConsultLog log = JSON.parseObject(JSON.toJSONString(s), ProductConsultLog.class);
		log.setId("log" + seq.incrementAndGet());
		log.setLogTime(new Date());
		consultLogs.add(log);
		return ok(null);
	}

	/** The consult logs of one member (userId), oldest first; the backend's record of the calls. */
	private JSONObject findConsultLog(Object p) {
		String userId = ((JSONObject) p).getString("userId");
		return ok(page(consultLogs.stream().filter(l -> empty(userId) || userId.equals(l.getUserId()))
				.collect(Collectors.toList()), p));
	}

	private JSONObject findBanner(Object p) {
		String status = as(p, FindBannerScheme.class).getStatus();
		List<BannerMaster> l = banners.stream().filter(b -> empty(status) || status.equals(b.getStatus()))
				.collect(Collectors.toList());
		return ok(page(l, p));
	}

	// ---- posts ----

	/** The posts for everybody, newest first; likeStatus is the asking member's id where he liked it. */
	private JSONObject queryFeelingLike(Object p) {
		QueryFeelingScheme s = as(p, QueryFeelingScheme.class);
		List<FeelingMasterLike> l = livePosts().stream().map(f -> withLike(f, s.getMemberId())).collect(Collectors.toList());
		return ok(page(l, p));
	}

	/** One member's posts, newest first, optionally only those with the given lock flag. */
	private JSONObject queryFeeling(Object p) {
		QueryFeelingScheme s = as(p, QueryFeelingScheme.class);
		String isLock = s.getIsLock();
		List<FeelingMaster> l = livePosts().stream()
				.filter(f -> empty(s.getMemberId()) || s.getMemberId().equals(f.getMemberId()))
				.filter(f -> empty(isLock) || isLock.equals(f.getIsLock())).collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject queryFeelingDetail(Object p) {
		QueryFeelingScheme s = as(p, QueryFeelingScheme.class);
		FeelingMaster f = post(s.getFeelingId());
		return f == null ? fail("101", "该往事已删除") : ok(withLike(f, s.getMemberId()));
	}

	private JSONObject queryFeelingMessage(Object p) {
		String feelingId = as(p, QueryFeelingMessageScheme.class).getFeelingId();
		List<FeelingMessage> l = feelingMessages.stream().filter(m -> m.getFeelingId().equals(feelingId))
				.sorted(Comparator.comparing(FeelingMessage::getCreatedTime)).collect(Collectors.toList());
		return ok(page(l, p));
	}

	private JSONObject creatFeelingMessage(Object p) {
		CreatFeelingMessageScheme s = as(p, CreatFeelingMessageScheme.class);
		FeelingMaster f = post(s.getFeelingId());
		TerminalMember m = member(s.getMemberId());
		if (f == null || m == null || empty(s.getMessageContent())) {
			return fail("101", f == null ? "该往事已删除" : m == null ? "会员不存在" : "内容不能为空");
		}
		FeelingMessage msg = new FeelingMessage();
		msg.setSn("fm" + seq.incrementAndGet());
		msg.setFeelingId(f.getSn());
		msg.setMemberId(m.getMemberId());
		msg.setMessageContent(s.getMessageContent());
		msg.setNickName(m.getNickName());
		msg.setMemberHead(m.getMemberHead());
		msg.setCreatedTime(new Date());
		feelingMessages.add(msg);
		f.setMessageNum(f.getMessageNum() + 1);
		return ok(msg);
	}

	/** Publishes a post; the author's name, head and sex come from the store. */
	private JSONObject creatFeeling(Object p) {
		CreatFeelingScheme s = as(p, CreatFeelingScheme.class);
		TerminalMember m = member(s.getMemberId());
		if (m == null || empty(s.getContent())) {
			return fail("101", m == null ? "会员不存在" : "内容不能为空");
		}
		FeelingMaster f = JSON.parseObject(JSON.toJSONString(s), FeelingMaster.class);
		f.setSn("f" + seq.incrementAndGet());
		f.setNickName(m.getNickName());
		f.setMemberHead(m.getMemberHead());
		f.setMemberSex(m.getSex());
		f.setIsDelete("N");
		f.setIsLock("Y".equals(f.getIsLock()) ? "Y" : "N");
		f.setLikeNum(0);
		f.setMessageNum(0);
		f.setCrertedTime(new Date());
		feelings.add(f);
		return ok(f);
	}

	/** A like (counted once per member), or with isDetele "Y" the deletion of the post. */
	private JSONObject updateFeeling(Object p) {
		UpdateFeelingScheme s = as(p, UpdateFeelingScheme.class);
		FeelingMaster f = post(s.getFeelingId());
		if (f == null) {
			return fail("101", "该往事已删除");
		}
		if ("Y".equals(s.getIsDetele())) {
			f.setIsDelete("Y");
			return ok(null);
		}
		String memberId = s.getMemberId();
		if (!empty(s.getLikeNum()) && !empty(memberId)) {
			if (liked(f.getSn(), memberId)) {
				return fail("101", "已经赞过了");
			}
			FeelingLike like = new FeelingLike();
			like.setSn("fl" + seq.incrementAndGet());
			like.setFeelingId(f.getSn());
			like.setMemberId(memberId);
			feelingLikes.add(like);
			f.setLikeNum(f.getLikeNum() + 1);
		}
		return ok(withLike(f, memberId));
	}

	private JSONObject creatFeelingLock(Object p) {
		FeelingLock lock = JSON.parseObject(JSON.toJSONString(as(p, CreatFeelingLockScheme.class)), FeelingLock.class);
		if (post(lock.getFeelingId()) == null) {
			return fail("101", "该往事已删除");
		}
		if (find(feelingLocks, l -> l.getFeelingId().equals(lock.getFeelingId()) && l.getMemberId().equals(lock.getMemberId())) == null) {
			lock.setSn("lk" + seq.incrementAndGet());
			feelingLocks.add(lock);
		}
		return ok(null);
	}

	private JSONObject creatReport(Object p) {
		CreatReportScheme s = as(p, CreatReportScheme.class);
		ReportMaster r = new ReportMaster();
		r.setSn("r" + seq.incrementAndGet());
		r.setReportContent(JSON.toJSONString(s.getReportContent()));
		r.setReportedId(s.getReportedId());
		r.setReportedName(s.getReportedName());
		r.setReportId(s.getReportId());
		r.setReportName(s.getReportName());
		r.setReportType(s.getReportType());
		r.setReportTime(new Date());
		r.setIsDeal("N");
		reports.add(r);
		return ok(null);
	}

	private List<FeelingMaster> livePosts() {
		return feelings.stream().filter(f -> !"Y".equals(f.getIsDelete()))
				.sorted(Comparator.comparing(FeelingMaster::getCrertedTime).reversed()).collect(Collectors.toList());
	}

	private FeelingMaster post(String sn) {
		return find(feelings, f -> f.getSn().equals(sn) && !"Y".equals(f.getIsDelete()));
	}

	private boolean liked(String feelingId, String memberId) {
		return find(feelingLikes, l -> l.getFeelingId().equals(feelingId) && l.getMemberId().equals(memberId)) != null;
	}

	private FeelingMasterLike withLike(FeelingMaster f, String memberId) {
		FeelingMasterLike l = JSON.parseObject(JSON.toJSONString(f), FeelingMasterLike.class);
		l.setLikeStatus(memberId != null && liked(f.getSn(), memberId) ? memberId : null);
		return l;
	}

	// ---- helpers ----

	private TerminalMember member(String id) {
		return find(members, m -> m.getMemberId().equals(id));
	}

	private Planner planner(String id) {
		return find(planners, x -> x.getPlannerId().equals(id));
	}

	/** A copy of the member without the password, as the replies carry it. */
	private static TerminalMember view(TerminalMember m) {
		TerminalMember c = JSON.parseObject(JSON.toJSONString(m), TerminalMember.class);
		c.setLoginPassword(null);
		return c;
	}

	private static <T> T find(List<T> l, Predicate<T> p) {
		for (T t : l) {
			if (p.test(t)) {
				return t;
			}
		}
		return null;
	}

	/** pageNum is 1-based; pageSize defaults to 10. */
	private static <T> List<T> page(List<T> all, Object p) {
		JSONObject q = (JSONObject) p;
		int num = Math.max(1, q.getIntValue("pageNum"));
		int size = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 10;
		int from = (num - 1) * size;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static <T> T as(Object p, Class<T> type) {
		return ((JSONObject) p).toJavaObject(type);
	}

	/** A bare id; a scheme that holds only an id is tolerated too. */
	private static String id(Object p) {
		if (p instanceof JSONObject && ((JSONObject) p).size() == 1) {
			return ((JSONObject) p).values().iterator().next().toString();
		}
		return String.valueOf(p);
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static JSONObject ok(Object element) {
		JSONObject r = reply("000", "成功");
		r.put("element", element);
		return r;
	}

	private static JSONObject fail(String code, String describe) {
		return reply(code, describe);
	}

	private static JSONObject reply(String code, String describe) {
		JSONObject r = new JSONObject(true);
		r.put("code", code);
		r.put("describe", describe);
		r.put("serverDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return r;
	}
}
