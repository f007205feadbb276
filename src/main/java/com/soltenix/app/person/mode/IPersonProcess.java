/*
 * Declares the member and travel-planner operations the app runs against a remote service. Each
 * one takes a ServiceElement that describes the call target, together with a request object or a
 * plain string. Most operations return the raw response text, so callers parse it themselves.
 * completeRegister and the two comment operations return decoded results instead.
 */
package com.soltenix.app.person.mode;

import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.view.RequestAgentScheme;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.AddMemberAdviceScheme;
import com.soltenix.member.scheme.ChageScheme;
import com.soltenix.member.scheme.ChangePasswordScheme;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.CompleteRegisterScheme;
import com.soltenix.member.scheme.FindMemberScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.RegisterScheme;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.PlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerScheme;

import java.util.List;

public interface IPersonProcess {
	public String register( ServiceElement serviceElement ,RegisterScheme scheme  );
	/**
	 * Returns a member object rather than text; PersonProcess yields null whenever the reply is
	 * missing or its code is not the success code.
	 */
	public TerminalMember completeRegister( ServiceElement serviceElement ,CompleteRegisterScheme scheme );
	public String  login( ServiceElement serviceElement ,LoginScheme scheme );
	public String  queryServiceProvider( ServiceElement serviceElement ,QueryTravelPlannerScheme scheme );
	public String  checkMember( ServiceElement serviceElement ,String phoneNumber);
	public String  updatePassword( ServiceElement serviceElement ,ChangePasswordScheme scheme );
	public String  modifyPersonInfo( ServiceElement serviceElement ,ChageScheme scheme );
	public String  chooiceServiceProvider( ServiceElement serviceElement ,ChooseTravelplannerScheme scheme );
	public String  serviceProviderDetail( ServiceElement serviceElement ,String serviceProvider);
	/**
	 * Both comment operations return the comment list carried in the reply. addComment also
	 * returns a list, not a status, so a caller can redraw comments straight from it.
	 */
	public List<PlannerComment> serviceProviderComment( ServiceElement serviceElement ,QueryTravelPlannerCommentScheme scheme );
	public List<PlannerComment> addComment( ServiceElement serviceElement ,PlannerCommentScheme scheme );
	public String queryPersonInfo( ServiceElement serviceElement  ,String username );
	public String queryHistoryServiceProvider( ServiceElement serviceElement ,FindMemberScheme scheme );
	public String feedBackSubmit(ServiceElement serviceElement ,AddMemberAdviceScheme scheme );
	public String requestPlannerId(ServiceElement serviceElement ,RequestAgentScheme scheme );
}
