/*
 * Implements the person operations by forwarding each request to KSoapUtils.requestData with the
 * given ServiceElement and request value. Nothing is kept between calls. Most methods return the
 * response text unchanged. completeRegister, serviceProviderComment and addComment instead parse
 * the reply with fastjson into a result object. They return its payload only when the result's
 * code is "000"; any other code, or a null parse result, gives null. Because of this, callers
 * cannot tell a rejected request from an unreadable reply.
 */
package com.soltenix.app.person.mode;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.core.mode.CoreBaseProcess;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.view.RequestAgentScheme;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.AddMemberAdviceScheme;
import com.soltenix.member.scheme.ChageScheme;
import com.soltenix.member.scheme.ChangePasswordScheme;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.CompleteRegisterScheme;
import com.soltenix.member.scheme.FindMemberScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.PlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerScheme;
import com.soltenix.travelplanner.scheme.TravelPlannerCommentResultScheme;

import java.util.List;

/**
 * Holds no fields of its own; each method is a single remote round trip whose outcome comes from
 * the arguments and the server reply.
 */
public class PersonProcess  extends CoreBaseProcess implements IPersonProcess{

	
	@Override
	public String register( ServiceElement serviceElement ,RegisterScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public TerminalMember completeRegister( ServiceElement serviceElement ,CompleteRegisterScheme scheme ) {
		String json = KSoapUtils.requestData( serviceElement ,scheme );
		// Decodes the reply into a code plus a member element; the element is handed out only for
		// code "000", and every other path falls through to the null below.
		MemberInfoReturnScheme returnScheme =  JSON.parseObject( json ,MemberInfoReturnScheme.class );
		if( returnScheme != null ){
			// Comparing from the literal side means a null code does not throw; it just counts as
			// failure.
			if( "000".equals( returnScheme.getCode() ) ){
				return returnScheme.getElement();
			}
		}
		return null;
	}


	@Override
	public String login( ServiceElement serviceElement ,LoginScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public String queryServiceProvider( ServiceElement serviceElement ,QueryTravelPlannerScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public String checkMember( ServiceElement serviceElement ,String phoneNumber ) {
		// requestData receives the bare phone number string as the request body, not a scheme
		// object.
		String  json  =  KSoapUtils.requestData( serviceElement ,phoneNumber );
		return json;
	}


	@Override
	public String updatePassword( ServiceElement serviceElement ,
			ChangePasswordScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public String modifyPersonInfo( ServiceElement serviceElement ,
			ChageScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public String chooiceServiceProvider( ServiceElement serviceElement ,
			ChooseTravelplannerScheme scheme ) {
		String  json  =  KSoapUtils.requestData( serviceElement ,scheme );
		return json;
	}


	@Override
	public String serviceProviderDetail( ServiceElement serviceElement ,
			String serviceProvider ) {
		// As in checkMember, the request body is a single string, here the service provider
		// identifier.
		String  json  =  KSoapUtils.requestData( serviceElement ,serviceProvider );
		return json;
	}


	@Override
	public List<PlannerComment> serviceProviderComment( ServiceElement serviceElement ,
			QueryTravelPlannerCommentScheme scheme ) {
		String  string  =  KSoapUtils.requestData( serviceElement ,scheme );
		// Uses the same "000" rule as completeRegister, but the payload is the list of planner
		// comments taken from the result.
		TravelPlannerCommentResultScheme returnScheme = JSON.parseObject( string ,TravelPlannerCommentResultScheme.class );
		if( returnScheme != null ){
			if( "000".equals( returnScheme.getCode() ) )
				return returnScheme.getElement();
		}
		return null;
	}


	@Override
	public List<PlannerComment> addComment(  ServiceElement serviceElement ,PlannerCommentScheme scheme ) {
		String  string  =  KSoapUtils.requestData( serviceElement ,scheme );
		// Posting a comment yields the comment list from the reply; any failure, including an
		// unparsed reply, comes back as null rather than an empty list.
		TravelPlannerCommentResultScheme returnScheme = JSON.parseObject( string ,TravelPlannerCommentResultScheme.class );
		if( returnScheme != null ){
			if( "000".equals( returnScheme.getCode() ) )
				return returnScheme.getElement();
		}
		return null;
	}


	@Override
	public String queryPersonInfo( ServiceElement serviceElement ,String username ) {
		// The username string itself is the request body.
		String  json  =  KSoapUtils.requestData( serviceElement ,username );
		return json;
	}


	@Override
	public String queryHistoryServiceProvider( ServiceElement serviceElement , FindMemberScheme scheme ) {
		
		 String  json  =  KSoapUtils.requestData( serviceElement ,scheme  );
		return json;
	}


	@Override
	public String feedBackSubmit( ServiceElement serviceElement , AddMemberAdviceScheme scheme ) {
		 String  json  =  KSoapUtils.requestData( serviceElement ,scheme  );
		return json;
	}

	@Override
	public String requestPlannerId(ServiceElement serviceElement, RequestAgentScheme scheme) {
		 // The reply text is returned untouched, so the caller must read any planner identifier
		 // out of it.
		 String  json  =  KSoapUtils.requestData( serviceElement ,scheme  );
		return json;
	}

}
