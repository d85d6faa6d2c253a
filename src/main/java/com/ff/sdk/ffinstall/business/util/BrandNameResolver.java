/*
 * Maps the device manufacturer from Build.MANUFACTURER to a display brand name, using a lazily
 * created singleton whose table is filled once in the private constructor. Lookups lower-case the
 * manufacturer, so "Xiaomi" and "XIAOMI" both resolve to the "xiaomi" entry. Anything absent from
 * the table, or an empty manufacturer, yields "其他".
 */
package com.ff.sdk.ffinstall.business.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class BrandNameResolver {

	/**
	 * Keys are lower-case manufacturer strings. Only the constructor writes to this map, so
	 * getBrandName always reads the same fixed table.
	 */
	private Map<String, String> brandNames = new HashMap<String, String>();

	private BrandNameResolver() {
		brandNames.put("samsung", "三星");
		brandNames.put("huawei", "华为");
		brandNames.put("xiaomi", "小米");
		brandNames.put("oneplus", "一加");
		brandNames.put("oppo", "OPPO");
		brandNames.put("gionee", "金立");
		brandNames.put("meizu", "魅族");
		brandNames.put("vivo", "VIVO");
		brandNames.put("zte", "中兴");
		brandNames.put("lenovo", "联想");
		brandNames.put("gome", "国美");
		brandNames.put("motorola", "摩托罗拉");
		brandNames.put("smartisan", "锤子");
		brandNames.put("360", "360");
		brandNames.put("nokia", "诺基亚");
		brandNames.put("htc", "HTC");
		brandNames.put("lg", "LG");
		brandNames.put("tcl", "TCL");
		brandNames.put("sony", "索尼");
		brandNames.put("sharp", "夏普");
		brandNames.put("coolpad", "酷派");
	}

	public static BrandNameResolver getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * The holder class is initialized on the first getInstance call, which creates the single
	 * instance lazily under the JVM's class-initialization locking.
	 */
	static final class SingletonHolder {
		static final BrandNameResolver instance = new BrandNameResolver();
	}

	/**
	 * 获取品牌名
	 * 
	 * @return 品牌名或
	 *         "其他"字符串
	 */
	public final String getBrandName() {
		String brand = Build.MANUFACTURER;
        if (brandNames != null && !TextUtils.isEmpty(brand) && brandNames.containsKey(brand.toLowerCase())) {
            return brandNames.get(brand.toLowerCase());
        } else {
            return "其他";
        }
	}
}
