/*
 * Query parameter object that adds one invitationType string, through a plain getter and setter,
 * to everything inherited from CoreQueryScheme.
 */
package com.soltenix.invitation.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class SquareTypeScheme extends CoreQueryScheme
{
	private static final long serialVersionUID = 2514544371334594863L;

	/** 帖子类型 */
	private  String    invitationType;

	public String getInvitationType(){
		return invitationType;
	}

	public void setInvitationType(String invitationType){
		this.invitationType = invitationType;
	}
}
