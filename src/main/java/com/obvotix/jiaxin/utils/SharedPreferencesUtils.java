/*
 * Wraps Android SharedPreferences as app-wide key-value storage. Most entries live in one private
 * file named by SHAREPRE_KEY, which is reopened on every call through the application object from
 * TGApplicationProxy. Writes pick the typed putter that matches the value's runtime type, store
 * other Serializable values as Gson JSON strings, and commit synchronously. Reads fetch the whole
 * map with getAll, then cast or JSON-decode the one entry they need. Input history is kept as a
 * single joined string and split on read, while a few flags live in their own files: the
 * version-check flag in a file named like its key, and the language, first-start and
 * first-permission flags together in the file named by IS_FIRST_SELECT_LANGUAGE.
 */
package com.obvotix.jiaxin.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mn.tiger.app.TGApplicationProxy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.content.Context.MODE_PRIVATE;

public class SharedPreferencesUtils {
    /**
     * Name of the preferences file behind getPrivate and getPrivateEditor; the flag methods
     * further down open other files and do not touch this one.
     */
    private static final String SHAREPRE_KEY = "sharepre_key"; //SharedPreferences的key
    public static final String VERSION_INFO = "versionInfo";
    private static final String IS_FIRST_CHECK = "isFirstCheck";
    private static final String IS_FIRST_SELECT_LANGUAGE = "isFirstSelectLanguage";
    /**
     * These two boolean keys are stored inside the file named by IS_FIRST_SELECT_LANGUAGE, not in
     * the main file.
     */
    private static final String FIRST_START = "first_start";
    private static final String FIRST_PERMISSION = "first_permission";
    public static final String CURRENT_SWITCH_KEY = "current_switch";
    public static final String CURRENT_PAY_TYPE_KEY = "current_pay_type_switch";
    public static final String CURRENT_SERIAL_NUM = "current_serial_num";
    public static final String INPUT_SEARCH_HISTORY = "input_search_history";
    public static final String PHONE_HISTORY = "phone_history";
    public static final String TELECOM_ADDRESS_HISTORY = "telecom_address_history";
    public static final String CURRENT_LOCATION = "current_location";
    public static final String INVITE_DATA = "invite_data";

    public static final String SEARCH_HISTORY = "search_history";

    /**
     * 1.保存基本数据（支持单个数据保存和多个数据保存）
     *
     * @param paramsMap 参数名可以随意取，只要保存和取的时候保持一致就可以（Serializable对象以JSON字符串保存）
     */
    public static void saveCommonData(Map<String, Object> paramsMap) {
        SharedPreferences.Editor editor = getPrivateEditor();

        if (null != paramsMap && !paramsMap.isEmpty()) {
            String key;
            Object value;
            for (Iterator<String> it = paramsMap.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                value = paramsMap.get(key);
                // Order of checks matters: String, Integer, Long, Float and Boolean are all
                // Serializable, so their typed branches must come before the Gson fallback; a
                // non-null value that is none of these types is skipped without being written.
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(key, (Set) value);
                } else if (value instanceof Serializable) {
                    // Fallback for other Serializable objects such as beans: the object becomes a
                    // JSON string, which getCommonObject can later decode with the caller's Class.
                    Gson gson = new Gson();
                    String json = gson.toJson(value);
                    editor.putString(key, json);
                }
                // A null value matches no instanceof branch, and Editor.putString with null
                // removes the key, so a null entry deletes the stored value.
                if (value == null) {
                    editor.putString(key, null);
                }
            }
        }

        // commit writes synchronously and applies every put from this editor together; a null or
        // empty map still commits an editor with no changes.
        editor.commit();
    }

    /**
     * 2.以泛型的方式取数据
     *
     * @param key          key
     * @param defaultValue 取不到时的默认值，这里的类型同样是泛型
     */
    public static <T> T getCommonValueOrDefault(String key, T defaultValue) {

        // Returns the default when the key is null or empty or is not stored; otherwise the raw
        // stored object goes back through an unchecked cast, so T must match the saved type
        // (saving 5 and asking with default "" yields an Integer, and the ClassCastException
        // appears where the caller assigns it to a String).
        Map<String, ?> dataMap = getPrivateAll();
        Object commonValue = null ;
        if (null == key || "".equals(key)) {
            return defaultValue;
        }

        if (null == dataMap || dataMap.isEmpty() || !dataMap.containsKey(key)) {
            return defaultValue;
        } else {
            commonValue = dataMap.get(key);
        }

        return (T) commonValue;
    }

    /**
     * 3.取Bean数据
     *
     * @param <T>          取出的Bean类型
     * @param key          key
     * @param clazz        要取出的Bean的类型的Class对象
     * @param defaultValue 取不到时的默认值，这里的类型同样是泛型
     */
    public static <T> T getCommonObject(String key, Class<T> clazz, T defaultValue) {

        // Only a stored String is JSON-decoded into clazz; a stored int, boolean, set and so on
        // falls back to the default, as does an empty key or a missing entry.
        Map<String, ?> dataMap = getPrivateAll();
        if (null == key || "".equals(key)) {
            return defaultValue;
        }

        if (null == dataMap || dataMap.isEmpty() || !dataMap.containsKey(key)) {
            return defaultValue;
        } else {
            Object commonValueObj = dataMap.get(key);
            if (commonValueObj instanceof String) {
                String commonValueStr = (String) commonValueObj;
                Gson gson = new Gson();
                // Gson parse errors are not caught here and reach the caller.
                return gson.fromJson(commonValueStr, clazz);
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * 4.通过key,从XML中查询缓存值
     *
     * @param key          key
     * @param defaultValue 取不到时的默认值
     */
    public static Object getCommonValue(String key, String defaultValue) {
        // Same lookup as getCommonValueOrDefault, but untyped; the history methods pass null as
        // the default, so a missing key yields null.
        Map<String, ?> dataMap = getPrivateAll();
        Object commonValue = null;
        if (null == key || "".equals(key)) {
            return defaultValue;
        }

        if (null == dataMap || dataMap.isEmpty() || !dataMap.containsKey(key)) {
            return defaultValue;
        } else {
            commonValue = dataMap.get(key);
        }

        return commonValue;
    }

    /**
     * 5.通过key,value，向XML中保存键值
     */
    public static void saveCommonValue(String key, Object value) {
        // Single-key form of the same type dispatch as saveCommonData(Map); passing null removes
        // the key, which clearInputHistory relies on.
        SharedPreferences.Editor editor = getPrivateEditor();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set) value);
        } else if (value instanceof Serializable) {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            editor.putString(key, json);
        }
        if (value == null) {
            editor.putString(key, null);
        }

        editor.commit();
    }

    /**
     * 清除输入搜索历史
     */
    public static void clearInputHistory() {
        saveCommonValue(INPUT_SEARCH_HISTORY, null);
    }

    /**
     * 保存输入/搜索历史
     *
     * @param text 要保存数据
     */
    public static void saveInputHistory(String text) {
        // All history is one String with entries joined by "&&@@", and new entries go at the end:
        // saving "a" then "b" stores "a&&@@b", and saving "a" again returns early because the
        // split list already holds it.
        Object commonValue = getCommonValue(INPUT_SEARCH_HISTORY, null);
        String newText;
        if (commonValue == null) {
            saveCommonValue(INPUT_SEARCH_HISTORY, text);
        } else {
            String[] textArr = ((String) commonValue).split("&&@@");
            List<String> list = Arrays.asList(textArr);
            if (list.contains(text)) {
                return;
            }
            newText = commonValue + "&&@@" + text;
            saveCommonValue(INPUT_SEARCH_HISTORY, newText);
        }
    }

    /**
     * @return 返回的字符串数据
     */
    public static String[] getInputHistory() {
        String[] strings;
        // Returns null, not an empty array, when no history is stored; otherwise it splits on the
        // same separator and keeps the saved order.
        Object commonValue = getCommonValue(INPUT_SEARCH_HISTORY, null);
        if (commonValue == null) {
            return null;
        } else {
            strings = ((String) commonValue).split("&&@@");
        }
        return strings;
    }

    /*保存上次登录的账号*/
    public static void saveLastAccount(String account) {
        // Kept in the main file under a literal key; getLastAccount returns "" if no account was
        // ever saved.
        SharedPreferences.Editor editor = getPrivateEditor();
        editor.putString("lastAccount", account);
        editor.commit();
    }

    /*读取上次登录的账号*/
    public static String getLastAccount() {
        return getPrivate().getString("lastAccount", "");
    }

    /*判断是不是勾选了该版本最新版本不在提示*/
    public static String isFirstCheck() {
        // Reads from its own file named like the key, so this value is separate from the main file
        // and is not affected by clearKey or saveCommonData; it returns "" when nothing has been
        // set.
        SharedPreferences sharedPreferences = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_CHECK, MODE_PRIVATE);
        return sharedPreferences.getString(IS_FIRST_CHECK, "");
    }

    /*设置是否为不在提示版本*/
    public static void setFirstCheck(String versionCode) {
        SharedPreferences.Editor editor = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_CHECK, MODE_PRIVATE).edit();
        editor.putString(IS_FIRST_CHECK, versionCode);
        editor.commit();
    }

    /*判断是否为首次选择语言*/
    public static String isFirstSelectLanguage() {
        SharedPreferences sharedPreferences = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE);
        // An unset value reads as "0".
        return sharedPreferences.getString(IS_FIRST_SELECT_LANGUAGE, "0");
    }

    /*设置首次选择语言*/
    public static void setFirstSelectLanguage(String isFirstSelect) {
        SharedPreferences.Editor editor = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE).edit();
        editor.putString(IS_FIRST_SELECT_LANGUAGE, isFirstSelect);
        editor.commit();
    }

    /**
     * 判断是不是第一次启动APP
     * @return 是 true   否  false
     */
    public static boolean isFirstStart(){
        // Opens the language file rather than a file of its own and defaults to true, so it
        // reports a first start until setNoFirstStart writes false into that same file.
        SharedPreferences sharedPreferences = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE);
        return sharedPreferences.getBoolean(FIRST_START,true) ;
    }

    /**
     *判断是不是第一次弹出权限页
     * @return 是  true   否  false
     */
    public static boolean isFirstPermission(){
        // Same file and same default as isFirstStart; it returns true until setNoFirstPermission
        // stores false.
        SharedPreferences sharedPreferences = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE);
        return sharedPreferences.getBoolean(FIRST_PERMISSION,true) ;
    }

    /**
     * 设置已经弹出了权限页
     */
    public static void setNoFirstPermission(){
        SharedPreferences.Editor editor = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE).edit();
        editor.putBoolean(FIRST_PERMISSION,false);
        editor.commit();
    }

    /**
     * 说明启动过APP
     */
    public static void setNoFirstStart(){
        SharedPreferences.Editor editor = TGApplicationProxy.getApplication().getSharedPreferences(IS_FIRST_SELECT_LANGUAGE, MODE_PRIVATE).edit();
        editor.putBoolean(FIRST_START,false);
        editor.commit();
    }

    /*清除Key值*/
    public static void clearKey(String key) {
        // Writes an empty string rather than removing the key, so the key stays present and
        // getCommonValue afterwards returns "" instead of its default.
        Map map = new HashMap();
        map.put(key, "");
        saveCommonData(map);
    }

    /**
     * 通过key，value，向xml中保存键值
     */
    public static void saveCommonData(String key, Object value) {
        // Wraps the pair in a one-entry map so it goes through the same type dispatch and null
        // removal as the map version.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put(key, value);
        saveCommonData(paramsMap);
    }

    /**
     * Only static helpers; the class is never instantiated.
     */
    private SharedPreferencesUtils() {
    }

    /**
     * 获取SharedPreferences.Editor
     */
    private static SharedPreferences.Editor getPrivateEditor() {
        // Each call opens a new Editor on the main file, and its changes take effect only through
        // the commit that each caller makes.
        return TGApplicationProxy.getApplication().getSharedPreferences(SHAREPRE_KEY, MODE_PRIVATE).edit();
    }

    /**
     * 获取SharedPreferences
     */
    private static SharedPreferences getPrivate() {
        return TGApplicationProxy.getApplication().getSharedPreferences(SHAREPRE_KEY, MODE_PRIVATE);
    }

    /**
     * 得到私用键值集合
     */
    private static Map<String, ?> getPrivateAll() {
        // Returns every entry of the main file as a map; each reader above searches this map for a
        // single key.
        return getPrivate().getAll();
    }
}
