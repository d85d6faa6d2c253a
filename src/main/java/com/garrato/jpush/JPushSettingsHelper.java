/*
 * Runs JPush tag and alias operations for Lua code and reports each result back to a Lua callback.
 * A single shared instance keeps a SparseArray that maps the sequence number of each pending
 * request to its TagAliasBean. handleAction stores the bean under its sequence and starts the
 * JPush call; the matching onTagOperatorResult, onCheckTagOperatorResult or onAliasOperatorResult
 * later removes the bean by the sequence in the JPushMessage and sends a JSON result string to the
 * callback. init must have set the Context first, or handleAction does nothing.
 */
package com.garrato.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.Set;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class JPushSettingsHelper
{
    /**添加*/
    public final static int ACTION_ADD = 1;
    /**设置*/
    public final static int ACTION_SET = 2;
    /**删除*/
    public final static int ACTION_DELETE = 3;
    /**清空*/
    public final static int ACTION_CLEAN = 4;
    /**获取*/
    public final static int ACTION_GET = 5;
    /**检查*/
    public final static int ACTION_CHECK = 6;
    /**标签*/
    private static final String TAG = "JPushSettingsHelper";
    /**上下文*/   
    private static Context context;
    /**
     * Public shared counter; the methods of this class take their own sequence parameter, which
     * shadows this field, so none of them read or change it.
     */
    public static int sequence = 0x01;
    /**
     * 保存设置标签
     */
    private SparseArray<Object> setActionCache = new SparseArray<>();
    
    //-----------------------------------单例模式实现---------------
    
    /**构造函数*/
    private JPushSettingsHelper(){};
    
    public Object get(int sequence){
        return setActionCache.get(sequence);
    }
    
    /**
     * Returns the bean and drops the entry in one step, so a second result for the same sequence
     * finds null and the handlers ignore it.
     */
    public Object remove(int sequence){
        Object bean = setActionCache.get(sequence);
        setActionCache.remove(sequence);
        return bean;
    }
    
    public void put(int sequence,Object tagAliasBean){
        setActionCache.put(sequence, tagAliasBean);
    }
    
    /**JPushSettingsHelper实例*/
    private static JPushSettingsHelper mInstance = null;

    
    /**
     * 获取JPushSettingsHelper实例
     */
    public static JPushSettingsHelper getInstance(){
        // Lazily builds the one instance; the second null check inside the class lock stops two
        // threads that both saw null from each creating one.
        if(null == mInstance){
            synchronized (JPushSettingsHelper.class){
                if(null == mInstance){
                    mInstance = new JPushSettingsHelper();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * 初始化操作
     * @param context
     */
    public static void init(Context context){
        // The Context is static and shared by every request; handleAction does nothing while it is
        // null.
        JPushSettingsHelper.context = context;
    }
    
    /**
     * 启动Tag/Alias操作
     * @param sequence
     * @param bean 操作的bean对象
     */
    public void handleAction(int sequence,TagAliasBean bean){
        // Returns before the callback is retained or the bean cached, so nothing is left to
        // release.
        if(context == null){
            return ;
        }
        if(bean == null){
            Logger.w(TAG, "tagAliasBean was null");
            return;
        }
        // The Lua callback is retained here. The result handlers release it after delivering the
        // result to Lua; an unsupported action releases it at once.
        if(bean.luaCallback != 0){
            Cocos2dxLuaJavaBridge.retainLuaFunction(bean.luaCallback);
        }
        // Cached before the JPush call so the handler that later receives the JPushMessage can
        // look the bean up by the same sequence.
        put(sequence, bean);
        
        if (bean.isAliasAction) {
            // Alias requests accept only get, set and delete; add, clean and check fall to the
            // default branch.
            switch (bean.action) {
            case ACTION_GET:
                JPushInterface.getAlias(context, sequence);break;
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, bean.alias);break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);break;
            default:
                Logger.w(TAG, "unsupport alias action type");
                remove(sequence);
                if(bean.luaCallback != 0) Cocos2dxLuaJavaBridge.releaseLuaFunction(bean.luaCallback);
                return;
            }
        } else {
            switch (bean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, bean.tags);break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, bean.tags);break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, bean.tags);break;
            case ACTION_GET:
                JPushInterface.getAllTags(context, sequence);break;
            case ACTION_CHECK:
                //一次验证一个标签
                String checkTag = (String) bean.tags.toArray()[0];
                JPushInterface.checkTagBindState(context, sequence, checkTag);break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);break;
            default:
                Logger.w(TAG, "unsupport tag action type");
                remove(sequence);
                if(bean.luaCallback != 0) Cocos2dxLuaJavaBridge.releaseLuaFunction(bean.luaCallback);
                return;
            }
        }
    }
    
    /**
     * 处理返回结果
     * @param jPushMessage
     */
    public void onTagOperatorResult(JPushMessage jPushMessage){
        int sequence = jPushMessage.getSequence();
        Logger.i(TAG,"action - onTagOperatorResult, sequence:" + sequence + ", tags:" + jPushMessage.getTags());
        Logger.i(TAG,"tags size:" +jPushMessage.getTags().size());
        
        // An unknown or already handled sequence yields null, and the result is dropped without
        // any callback.
        TagAliasBean tagAliasBean = (TagAliasBean) remove(sequence);
        if(tagAliasBean == null)return;
        // The cache entry is removed on success and on failure, and the Lua callback is called
        // and released below either way.
        if(jPushMessage.getErrorCode() == 0){
            Logger.i(TAG,"action - modify tag Success,sequence:" + sequence);
            Logger.i(TAG, getActionStr(tagAliasBean.action) + " tags success");
        }else {
            String failStr = "Failed to "+ getActionStr(tagAliasBean.action) + " tags";
            if(jPushMessage.getErrorCode() == 6018){
                //tag数量超过限制,需要先清除一部分再添加
                failStr += ", tags is exceed limit need to clean";
            }
            Logger.e(TAG, failStr + ", errorCode:" + jPushMessage.getErrorCode());
        }
        try {
            if (tagAliasBean.luaCallback != 0) {
                Set<String> tags = jPushMessage.getTags();
                String tagStr = "";
                // Joins the returned tags with commas in the set's iteration order, e.g. vip and
                // beta give "vip,beta"; an empty set gives an empty string.
                for (String t : tags) {
                    if (tagStr.length() != 0) {
                        tagStr += ",";
                    }
                    tagStr += t;
                }
                // The callback receives e.g. {"result":0,"tags":"vip,beta"}, where result is the
                // JPush error code and 0 means success.
                JSONObject json = new JSONObject();
                json.put("result", jPushMessage.getErrorCode());
                json.put("tags", tagStr);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(tagAliasBean.luaCallback, json.toString());
                Cocos2dxLuaJavaBridge.releaseLuaFunction(tagAliasBean.luaCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void onCheckTagOperatorResult(JPushMessage jPushMessage){
        int sequence = jPushMessage.getSequence();
        Logger.i(TAG,"action - onCheckTagOperatorResult, sequence:" + sequence + ",checktag:"+jPushMessage.getCheckTag());
        // A check result carries one tag, so its JSON has a single tag field instead of a joined
        // list.
        TagAliasBean tagAliasBean = (TagAliasBean) remove(sequence);
        if(tagAliasBean == null)return;
        if(jPushMessage.getErrorCode() == 0){
            Logger.i(TAG, "tagBean:"+tagAliasBean);
            Logger.i(TAG,getActionStr(tagAliasBean.action)+" tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        }else {
            Logger.e(TAG, "Failed to "+ getActionStr(tagAliasBean.action) + " tags" + ", errorCode:" + jPushMessage.getErrorCode());
        }
        try {
            if (tagAliasBean.luaCallback != 0) {
                String tag = jPushMessage.getCheckTag();
                JSONObject json = new JSONObject();
                json.put("result", jPushMessage.getErrorCode());
                json.put("tag", tag);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(tagAliasBean.luaCallback, json.toString());
                Cocos2dxLuaJavaBridge.releaseLuaFunction(tagAliasBean.luaCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    public void onAliasOperatorResult(JPushMessage jPushMessage){
        int sequence = jPushMessage.getSequence();
        Logger.i(TAG,"action - onAliasOperatorResult, sequence:" + sequence + ",alias:"+jPushMessage.getAlias());
        TagAliasBean tagAliasBean = (TagAliasBean) remove(sequence);
        if(tagAliasBean == null)return;
        if(jPushMessage.getErrorCode() == 0){
            Logger.i(TAG,"action - modify alias Success,sequence:" + sequence);
            Logger.i(TAG, getActionStr(tagAliasBean.action) + " alias success");
        }else {
            Logger.e(TAG, "Failed to "+ getActionStr(tagAliasBean.action) + " alias" + ", errorCode:" + jPushMessage.getErrorCode());
        }
        try {
            if (tagAliasBean.luaCallback != 0) {
                // Sends {"result":code,"alias":alias}, with the alias taken from the JPushMessage
                // rather than from the cached bean.
                String alias = jPushMessage.getAlias();
                JSONObject json = new JSONObject();
                json.put("result", jPushMessage.getErrorCode());
                json.put("alias", alias);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(tagAliasBean.luaCallback, json.toString());
                Cocos2dxLuaJavaBridge.releaseLuaFunction(tagAliasBean.luaCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void onMobileNumberOperatorResult(JPushMessage jPushMessage){
        
    }
    
    /**
     * Gives the verb used in log lines; any code outside the six actions gets the fallback text.
     */
    private String getActionStr(int actionType){
        switch (actionType) {
        case ACTION_ADD:
            return "add";
        case ACTION_SET:
            return "set";
        case ACTION_DELETE:
            return "delete";
        case ACTION_GET:
            return "get";
        case ACTION_CLEAN:
            return "clean";
        case ACTION_CHECK:
            return "check";
        }
        return "unkonw operation";
    }
    
    // ------------------------------ PUSH标签的bean操作 ------------------------      
    
    /**
     * PUSH标签bean操作
     */
    public static class TagAliasBean{
        /**操作方式*/
        int action;
        /**标签集*/
        Set<String> tags;
        /**标名*/
        String alias;
        /**是否是alias标签*/
        boolean isAliasAction;
        /**
         * Lua function handle; 0 means no callback, and then nothing is retained, called or
         * released.
         */
        int luaCallback;
        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", tags=" + tags +
                    ", alias='" + alias + '\'' +
                    ", isAliasAction=" + isAliasAction +
                    ", luaCallback=" + luaCallback +
                    '}';
        }
    }
}
