/*
 * Declares the operations on feeling records, their comments, praise, reports and lock answers.
 * Every method takes a ServiceElement plus a request scheme object. Three methods return entity
 * lists; the rest return a String, so their callers parse the response themselves.
 */
package com.soltenix.app.secret.mode;

import com.soltenix.app.entity.ServiceElement;
import com.soltenix.feeling.entity.FeelingMaster;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.entity.FeelingMessage;
import com.soltenix.feeling.scheme.CreatFeelingLockScheme;
import com.soltenix.feeling.scheme.CreatFeelingMessageScheme;
import com.soltenix.feeling.scheme.CreatFeelingScheme;
import com.soltenix.feeling.scheme.CreatReportScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;

import java.util.List;

public interface ISerrectProcess {
	/**
	 * Returns FeelingMasterLike entries, unlike findMySerectList, which returns plain
	 * FeelingMaster entries for the same scheme type.
	 */
	public List<FeelingMasterLike> findSerectList(ServiceElement element,QueryFeelingScheme scheme);
	public List<FeelingMaster> findMySerectList(ServiceElement element, QueryFeelingScheme scheme);
	public String findSerectDetail(ServiceElement element, QueryFeelingScheme scheme);
	/**
	 * Takes a message-specific query scheme rather than QueryFeelingScheme and returns
	 * FeelingMessage entities.
	 */
	public List<FeelingMessage> findSerectComment(ServiceElement element, QueryFeelingMessageScheme scheme);
	public String createSerectComment(ServiceElement element, CreatFeelingMessageScheme scheme);
	public String createPriase(ServiceElement element, UpdateFeelingScheme scheme);
	public String createSerect(ServiceElement element, CreatFeelingScheme scheme);
	public String createComment(ServiceElement element, CreatFeelingMessageScheme scheme);
	public String rightAswer(ServiceElement element, CreatFeelingLockScheme scheme);
	public String deleteFeeling(ServiceElement element, UpdateFeelingScheme scheme);
	/**
	 * Uses the same scheme type as the two list queries but yields a String, not a parsed list.
	 */
	public String findSerectsList(ServiceElement element, QueryFeelingScheme scheme);
	public String creatReport(ServiceElement element, CreatReportScheme scheme);
}
