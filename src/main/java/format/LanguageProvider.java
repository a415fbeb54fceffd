package format;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The language tag the library sends with a form: the given language and country, or the
 * device's where they are not given (for example "en-US").
 */
public class LanguageProvider {

    public static String getLanguage(String language, String country) {
        Locale locale = Locale.getDefault();
        String lang = TextUtils.isEmpty(language) ? locale.getLanguage() : language;
        String ctry = TextUtils.isEmpty(country) ? locale.getCountry() : country;
        return TextUtils.isEmpty(ctry) ? lang : lang + "-" + ctry;
    }
}
