/*
 * Handles push-service broadcasts: a data payload bumps the counter of matching attention rows in
 * the local database, while a client-id callback is only logged.
 */
package com.soltenix.app.message.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.feeling.scheme.PushMessageScheme;

/**
 * 个推透传消息广播接受者
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// The int under "action" selects the case; other values are ignored.
		switch (bundle.getInt("action")) {
		// 透传消息数据
		case 10001:
			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				String data = new String(payload);
				System.out.println(data);
				PushMessageScheme pms=JSON.parseObject(data, PushMessageScheme.class);
				DatabaseDo db=new DatabaseDo(context, 0);
				Cursor curResult=db.rawQuery("select * from attention where feelingId=?", new String[]{pms.getFeelingId()});
				// Runs only if some attention row has this feelingId, then adds 1 to feelingNum
				// and refreshes date on those rows whose memberId differs from the payload's.
				if(curResult.moveToFirst()){
					db.execSQL("update attention set feelingNum=feelingNum+1 , date=datetime('now', 'localtime') where memberId <>'"+escape(pms.getMemberId())+"' and feelingId='"+escape(pms.getFeelingId())+"'");
				}
				curResult.close();
				db.closeDataBase();
			}
			break;
			
			//个推反馈接口调用
		case 10002:
			String cid = bundle.getString("clientid");
			System.out.println("第三方回执接口调用" + cid);
			break;

		default:
			break;
		}
	}

	// 转义SQL字符串中的单引号
	private static String escape(String value) {
		// For example a'b becomes a''b, which SQL reads back as a'b; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
