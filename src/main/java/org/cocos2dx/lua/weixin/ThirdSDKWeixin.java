/*
 * A single static flag that starts false and keeps its last value until it is assigned again.
 */
package org.cocos2dx.lua.weixin;

public class ThirdSDKWeixin {
    /** true: the next WeChat result is a login; false: a share. */
    public static boolean loginOrShare = false;
}
