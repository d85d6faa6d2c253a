/*
 * Empty subclass of JCommonService, giving the SDK a service class declared by the app.
 */
package com.garrato.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
