/*
 * Abstract Smack Message subclass with no added state; app message types extend it.
 */
package com.soltenix.app.message.view;

import org.jivesoftware.smack.packet.Message;

public abstract class BaseMessage extends Message {

    public BaseMessage() {    	
    } 

}
