package com.soltenix.app.message.view;

/**
 *	Define the message body of planner.
 * */
public class PlannerMessage extends BaseMessage {

	public PlannerMessage() {
		super();
	}
}
