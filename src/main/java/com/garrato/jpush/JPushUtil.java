/*
 * Static bridge that lets Lua script in a Cocos2d-x game drive the JPush SDK. init stores the
 * context that the other SDK calls need, so it must run first. Alias and tag requests are packed
 * into a TagAliasBean with an action, a Lua callback id and a sequence number, then handed to the
 * JPushSettingsHelper singleton. Push-time, silence and notification calls go straight to
 * JPushInterface after range checks. sendMsg2Lua carries strings back to Lua on the GL thread, and
 * isConnected reads a flag the broadcast receiver keeps.
 */
package com.garrato.jpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.garrato.jpush.JPushSettingsHelper.TagAliasBean;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class JPushUtil {

	/**
	 * Set only by init. Until then the guarded methods return false or null, report push as
	 * stopped, or do nothing.
	 */
	private static Context context = null;

	public static void init(Context ctx) {
    context = ctx;
    // Debug mode is forced on here; setDebugMode can turn it off afterwards.
    JPushInterface.setDebugMode(true);
		JPushInterface.init(context);
        JPushSettingsHelper.init(context);
       	Log.d("JPushInterface","init");
  }
  public static void setDebugMode(boolean enable){
  	 JPushInterface.setDebugMode(enable);
  }
	public static boolean stop() {
		if (context == null)
			return false ;
		JPushInterface.stopPush(context);
		return true ;
	}

	public static boolean resume() {
		if (context == null)
			return false ;
		JPushInterface.resumePush(context);
		return true ;
	}
	/**
	 * Returns true before init, so callers treat an uninitialised SDK as stopped.
	 */
	public static boolean isStoped(int reserved){
		if (context == null)
			return true ;
		return JPushInterface.isPushStopped(context);
	}

  /**
   * Each alias or tag request takes the current JPushSettingsHelper.sequence and then advances it
   * by one, so consecutive requests carry increasing numbers.
   */
  public static void setAlias(String alias,int luaCallback){
   
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_SET;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = true;
    tagAliasBean.alias = alias;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }

  /**
   * No alias is put on the bean, since a get needs only the action and the callback id.
   */
  public static void getAlias(int luaCallback){
  	TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_GET;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = true;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  public static void deleteAlias(int luaCallback){
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_DELETE;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = true;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  /**
   * Splits on commas, trims each piece and keeps only pieces made wholly of characters in the
   * pattern's class; the rest are dropped without notice. For example " a, b,,a " yields [a, b]:
   * the empty piece fails the one-or-more match, and the repeated a collapses in the
   * insertion-ordered set.
   */
  public static void setTags(String multiTags,int luaCallback){
   String[] tagArr = multiTags.split(",");
   LinkedHashSet<String> tags = new LinkedHashSet<String>();
   for(String tag : tagArr)
   {
    tag = tag.trim();
    Pattern p = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$");
    Matcher m = p.matcher(tag);
    if(m.matches()){
     tags.add(tag);
    }
   }
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_SET;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    tagAliasBean.tags = tags;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  public static void getTags(int luaCallback){
  TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_GET;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  /**
   * Same comma split and character filter as setTags, sent as ACTION_ADD.
   */
  public static void addTags(String multiTags,int luaCallback){
   String[] tagArr = multiTags.split(",");
   LinkedHashSet<String> tags = new LinkedHashSet<String>();
   for(String tag : tagArr)
   {
    tag = tag.trim();
    Pattern p = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$");
    Matcher m = p.matcher(tag);
    if(m.matches()){
     tags.add(tag);
    }
   }
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_ADD;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    tagAliasBean.tags = tags;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  public static void deleteTags(String multiTags,int luaCallback){

   String[] tagArr = multiTags.split(",");
   LinkedHashSet<String> tags = new LinkedHashSet<String>();
   for(String tag : tagArr)
   {
    tag = tag.trim();
    Pattern p = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$");
    Matcher m = p.matcher(tag);
    if(m.matches()){
     tags.add(tag);
    }
   }
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_DELETE;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    tagAliasBean.tags = tags;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  /**
   * Clearing needs no tag set, so tags stays unset on the bean.
   */
  public static void cleanTags(int luaCallback){
   TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_CLEAN;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
  /**
   * Unlike the multi-tag methods, the single tag is not split, trimmed or checked against the
   * pattern.
   */
  public static void checkTagBindState(String tag,int luaCallback){
  	Set<String> tags = new LinkedHashSet<String>();

    tags.add(tag);

    TagAliasBean tagAliasBean = new TagAliasBean();
    tagAliasBean.action = JPushSettingsHelper.ACTION_CHECK;
    tagAliasBean.luaCallback = luaCallback;
    tagAliasBean.isAliasAction = false;
    tagAliasBean.tags = tags;
    JPushSettingsHelper.getInstance().handleAction(JPushSettingsHelper.sequence++, tagAliasBean);
  }
	/**
	 * Days come as a comma list, e.g. ("1,3,5", 8, 22). An hour outside 0–23 returns false before
	 * the SDK is called, while a non-numeric day makes Integer.parseInt throw
	 * NumberFormatException. Repeated days collapse in the set.
	 */
	public static boolean setPushTime(String daysofweek,int start,int end){
		if (context == null)
			return false ;
		if (start < 0 || start > 23 || end < 0 || end > 23 )
			return false ;
		Set<Integer> days =  new HashSet<Integer>();
		String tmp[] = daysofweek.split(",");
		for (int i = 0; i < tmp.length; i++) {
			days.add(Integer.parseInt(tmp[i]));
		}
		JPushInterface.setPushTime(context, days , start, end);
		 return true ;
	}
	public static boolean setSilenceTime(int startHour,int startMinute,int endHour,int endMinute){
		if (context == null)
			return false ;
		// For example (22, 30, 7, 0) silences 22:30 through 07:00.
		if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23 || startMinute < 0 || startMinute > 59|| endMinute < 0 || endMinute > 59)
			return false ;
		JPushInterface.setSilenceTime(context,startHour,startMinute,endHour,endMinute);
		return true ;
	}
	public static void setLatestNotificationNumber(int maxNum){
		if (context != null)
		JPushInterface.setLatestNotificationNumber(context,maxNum);
	}
	/**
	 * Reflects the last CONNECTION broadcast handled by KKJPushBroadcastReceiver.
	 */
	public static boolean isConnected(){
		return JPushModel.connected ;
	}
	public static void onEnterBackground(){
		if (context != null)
		  JPushInterface.onPause(context);
	}
	public static void onEnterForeground(){
	  if (context != null)
    JPushInterface.onResume(context);
	}
	public static void clearAllNotifications(){
		if (context != null)
		JPushInterface.clearAllNotifications(context);
	}
	/**
	 * Returns null before init, otherwise the ID the SDK currently holds.
	 */
	public static String getRegistrationId(){
		if (context == null)
			return null ;
		return JPushInterface.getRegistrationID(context);
	}
	/**
	 * Needs init with a Cocos2dxActivity, because context is cast to one. The Lua call is posted
	 * to the GL thread, and the whole message reaches the global function lintenMsgFromJava as one
	 * string.
	 */
	public static void sendMsg2Lua(String msg){
		Log.d("sendMsg2Lua()",msg);
		((Cocos2dxActivity)context).runOnGLThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                      	Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("lintenMsgFromJava", msg);
                                                      }
                                                  });

	}
	/**
	 * Reads JPUSH_APPKEY from the manifest meta-data, and needs init first, since context is used
	 * without a null check. It returns null when the meta-data or key is missing, when the key
	 * fails the length check, or after a NameNotFoundException is printed.
	 */
	public static String getAppKey(){
		String appKey = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo != null ? appInfo.metaData : null ;
			if (bundle != null){
				appKey = bundle.getString("JPUSH_APPKEY");
				// a valid JPush app key is 24 characters long
				if (appKey == null || appKey.length() != 24)
					appKey = null ;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.d("JPushAppKey",String.valueOf(appKey));
		return appKey ;
	}
}
