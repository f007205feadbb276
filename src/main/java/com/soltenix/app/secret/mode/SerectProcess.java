/*
 * Implements every operation by passing the ServiceElement and scheme to KSoapUtils.requestData,
 * which returns a response string or null. The three list queries parse that string with fastjson
 * into a result scheme and return its element list only when the result code is "000". Every other
 * method hands the string back unchanged. The class holds no state, so calls need no particular
 * order.
 */
package com.soltenix.app.secret.mode;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.feeling.entity.FeelingMaster;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.entity.FeelingMessage;
import com.soltenix.feeling.scheme.CreatFeelingLockScheme;
import com.soltenix.feeling.scheme.CreatFeelingMessageScheme;
import com.soltenix.feeling.scheme.CreatFeelingScheme;
import com.soltenix.feeling.scheme.CreatReportScheme;
import com.soltenix.feeling.scheme.QueryFeelingLikeResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageScheme;
import com.soltenix.feeling.scheme.QueryFeelingResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;

import java.util.List;

public class SerectProcess implements ISerrectProcess{

	@Override
	public List<FeelingMasterLike> findSerectList(ServiceElement element,
			QueryFeelingScheme scheme) {
		// Stays null when no data arrives, when parsing yields null, or when the code is anything
		// but "000". For example, a response with code "001" returns null, not an empty list, so
		// callers must null-check.
		List<FeelingMasterLike> list = null;
		String data = KSoapUtils.requestData(element, scheme);
		if(data!=null)
		{
			// Malformed JSON makes fastjson throw, and the exception reaches the caller uncaught.
			QueryFeelingLikeResultScheme returnScheme = JSON.parseObject(data, QueryFeelingLikeResultScheme.class);
			// Putting the literal first keeps a missing code field from throwing a
			// NullPointerException.
			if(returnScheme!=null&&"000".equals(returnScheme.getCode()))
			{
				list = returnScheme.getElement();
			}
		}
		return list;
	}

	@Override
	public List<FeelingMaster> findMySerectList(ServiceElement element,
			QueryFeelingScheme scheme) {
		List<FeelingMaster> list = null;
		String data = KSoapUtils.requestData(element, scheme);
		if(data!=null)
		{
			QueryFeelingResultScheme returnScheme = JSON.parseObject(data, QueryFeelingResultScheme.class);
			if(returnScheme!=null&&"000".equals(returnScheme.getCode()))
			{
				list = returnScheme.getElement();
			}
		}
		return list;
	}

	@Override
	public String findSerectDetail(ServiceElement element,
			QueryFeelingScheme scheme) {
		// Returned as-is, null included, with no code check, so the caller does any parsing.
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public List<FeelingMessage> findSerectComment(ServiceElement element,
			QueryFeelingMessageScheme scheme) {
		List<FeelingMessage> list = null;
		String data = KSoapUtils.requestData(element, scheme);
		if(data!=null)
		{
			QueryFeelingMessageResultScheme returnScheme = JSON.parseObject(data, QueryFeelingMessageResultScheme.class);
			if(returnScheme!=null&&"000".equals(returnScheme.getCode()))
			{
				list = returnScheme.getElement();
			}
		}
		return list;
	}

	@Override
	public String createSerectComment(ServiceElement element,
			CreatFeelingMessageScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String createSerect(ServiceElement element,
			CreatFeelingScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String createPriase(ServiceElement element,
			UpdateFeelingScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String createComment(ServiceElement element,
			CreatFeelingMessageScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String rightAswer(ServiceElement element,
			CreatFeelingLockScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String deleteFeeling(ServiceElement element,
			UpdateFeelingScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	/**
	 * Sends the same kind of query as the list methods but skips parsing and the "000" check.
	 */
	@Override
	public String findSerectsList(ServiceElement element,
			QueryFeelingScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

	@Override
	public String creatReport(ServiceElement element, CreatReportScheme scheme) {
		String data = KSoapUtils.requestData(element, scheme);
		return data;
	}

}
