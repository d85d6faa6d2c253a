/*
 * Receives JPush broadcasts and acts on two of them. A custom message is wrapped as JSON and sent
 * to Lua through JPushUtil.sendMsg2Lua. A connection change updates JPushModel.connected, which
 * JPushUtil.isConnected reads. Every other action is accepted and ignored.
 */
package com.garrato.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class KKJPushBroadcastReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, such as one from a broadcast without an extras bundle, is caught and
		// discarded, so the receiver ends silently.
		try {
		  Bundle bundle = intent.getExtras();
	    String action = intent.getAction();
	    Log.d("JPushInterface","KKJPushBroadcastReceiver");
	    if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
	    } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
	    	// The shape sent is {"action": ACTION_CUSTOM_MESSAGE, "msg": {title, message, extras,
	    	// msgId}}. A null bundle string leaves its key out, because JSONObject.put with null
	    	// removes the name.
	    	JSONObject msgObject = new JSONObject();
	    	String msgTitle = bundle.getString("cn.jpush.android.TITLE");
	        String msgText = bundle.getString("cn.jpush.android.MESSAGE");
	        String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
	        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
	        msgObject.put("title",msgTitle);
	        msgObject.put("message",msgText);
	        msgObject.put("extras",msgExtra);
	        msgObject.put("msgId",msgId);
	        JSONObject ret = new JSONObject() ;
	        ret.put("action",JPushModel.ACTION_CUSTOM_MESSAGE);
	        ret.put("msg",msgObject);
	        JPushUtil.sendMsg2Lua(ret.toString());
	    } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
	    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
	    } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(action)) {
	    } else if("cn.jpush.android.intent.CONNECTION".equals(action)) {
	            // A missing extra counts as disconnected.
	            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
	            JPushModel.connected = connected ;
	        }
		}
		catch(Exception e) {

		}
	}

}
