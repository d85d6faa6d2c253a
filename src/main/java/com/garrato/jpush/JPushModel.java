/*
 * Holds shared JPush state: an action code and a connection flag.
 */
package com.garrato.jpush;

public class JPushModel
{
    /**自定义消息*/
    public static final int ACTION_CUSTOM_MESSAGE = 1;
    
    /**是否连接上jpush*/
    public static boolean connected = false;
}
