package app.config;

import android.content.res.Resources;

import com.evdedex.infra.Infra;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * The library's configuration: each value is a resource of the host app, read by its id.
 */
public class Config {

    private static Resources resources() {
        return Infra.instance.getApplicationContext().getResources();
    }

    public static int getInteger(int resId) {
        return resources().getInteger(resId);
    }

    public static long getLong(int resId) {
        return getInteger(resId);
    }

    public static int getInt(int resId) {
        return getInteger(resId);
    }

    public static boolean getBoolean(int resId) {
        return resources().getBoolean(resId);
    }

    public static float getDimension(int resId) {
        return resources().getDimension(resId);
    }

    public static int getColor(int resId) {
        return resources().getColor(resId, null);
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    /**
     * Maps each static int field of keysClass (a resource id) to the field's name.
     */
    public static HashMap<Integer, String> getResourceMap(Class<?> keysClass) {
        HashMap<Integer, String> map = new HashMap<>();
        for (Field field : keysClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    map.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException ignored) {
                    // public fields only
                }
            }
        }
        return map;
    }
}
