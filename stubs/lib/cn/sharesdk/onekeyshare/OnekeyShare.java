// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the SDK is not available here):
// keeps the title, text and link and hands the text and link on to Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

	private String title;
	private String titleUrl;
	private String text;
	private String url;

	/** nothing to authorize here */
	public void disableSSOWhenAuthorize() {
	}

	/** the chooser needs no notification */
	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** the chooser shares text only */
	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** the chooser always asks */
	public void setSilent(boolean silent) {
	}

	/** Opens Android's share chooser with the title, the text and the link. */
	public void show(Context context) {
		String link = url != null ? url : titleUrl;
		StringBuilder body = new StringBuilder(text != null ? text : "");
		if (link != null) {
			body.append(body.length() > 0 ? " " : "").append(link);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
