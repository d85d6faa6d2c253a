/*
 * Builds locale text from the default locale at call time, so a changed language shows on the next
 * call; a locale without a country gives a trailing underscore, as in "en_".
 */
package com.ff.sdk.ffinstall.business.util;

import java.util.Locale;

public final class LocaleInfo {
    private LocaleInfo() {
    }

    /**
     * The default locale: "zh_CN" with the country, "zh" without.
     *
     * @param withCountry true for language_COUNTRY, false for the language alone
     */
    public static String getLocaleInfo(boolean withCountry) {
        Locale locale = Locale.getDefault();
        if (withCountry) {
            return locale.getLanguage() + "_" + locale.getCountry();
        }
        return locale.getLanguage();
    }
}
