/*
 * Wraps the app's private "saleEyes" SharedPreferences file with typed getters and setters for the
 * login details, phone number, GCM key, terms flag and badge count. Each setter opens an editor
 * and commits synchronously. Each getter reads with a fixed default ("" for strings, false, 0), so
 * a missing key reads as that default. setBadgeCount also broadcasts the new count, naming the
 * launcher activity found by getLauncherClassName.
 */
package com.albevo.saleseyes.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * SharedPreferences
 */
public class PrefUtil {

    private static final String FILE_NAME = "saleEyes";

    /**
     * These strings are the keys stored on disk. Renaming one, including the "badegCount"
     * spelling, leaves values saved under the old key unreadable.
     */
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_PW = "userPw";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_GCM = "gcmKey";
    private static final String KEY_TERMS = "terms";
    private static final String KEY_BADGE_COUNT = "badegCount";

    /**
     * 저장된 배지 갯수를 반환한다.
     */
    public static int getBadgeCount(Context context) {
        return getInt(context, KEY_BADGE_COUNT);
    }

    /**
     * 배지 갯수를 저장하고 런처에 갱신을 알린다.
     */
    public static void setBadgeCount(Context context, int value) {
        putInt(context, KEY_BADGE_COUNT, value);
        // The count is saved first, then announced in a broadcast that carries the package name,
        // the launcher class and the count.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", getLauncherClassName(context));
        intent.putExtra("badge_count", value);
        context.sendBroadcast(intent);
    }

    public static String getPhoneNumber(Context context) {
        return getString(context, KEY_PHONE_NUMBER);
    }

    public static void setPhoneNumber(Context context, String value) {
        putString(context, KEY_PHONE_NUMBER, value);
    }

    public static String getUserId(Context context) {
        return getString(context, KEY_USER_ID);
    }

    public static void setUserId(Context context, String value) {
        putString(context, KEY_USER_ID, value);
    }

    public static String getUserPw(Context context) {
        return getString(context, KEY_USER_PW);
    }

    public static void setUserPw(Context context, String value) {
        putString(context, KEY_USER_PW, value);
    }

    public static String getUserName(Context context) {
        return getString(context, KEY_USER_NAME);
    }

    public static void setUserName(Context context, String value) {
        putString(context, KEY_USER_NAME, value);
    }

    public static String getGcmKey(Context context) {
        return getString(context, KEY_GCM);
    }

    /**
     * Passing null removes the key in SharedPreferences, after which getGcmKey returns the empty
     * string.
     */
    public static void setGcmKey(Context context, String value) {
        putString(context, KEY_GCM, value);
    }

    public static boolean getTerms(Context context) {
        return getBoolean(context, KEY_TERMS);
    }

    public static void setTerms(Context context, boolean value) {
        putBoolean(context, KEY_TERMS, value);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        // commit() writes before returning, so a read made right after the call sees the new
        // value; putBoolean, putInt and removeAll work the same way.
        editor.commit();
    }

    private static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    private static String getString(Context context, String key) {
        // Because missing strings read as "", callers such as MyFirebaseInstanceIDService treat
        // the empty string as absent.
        return getString(context, key, "");
    }

    private static void putBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static boolean getBoolean(Context context, String key, boolean value){
        return getSharedPreferences(context).getBoolean(key, value);
    }

    private static boolean getBoolean(Context context, String key){
        return getBoolean(context, key, false);
    }


    private static void putInt(Context context, String key, int value){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    private static int getInt(Context context, String key, int value){
        return getSharedPreferences(context).getInt(key, value);
    }

    private static int getInt(Context context, String key){
        return getInt(context, key, 0);
    }

    /**
     * Clears every key in the file, including the terms flag and badge count. No badge broadcast
     * is sent here.
     */
    public static void removeAll(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.commit();
    }

    /**
     * Queries this package's launcher activities and returns the first one's class name. If none
     * resolves it returns "", and that value goes into the badge broadcast as is.
     */
    private static String getLauncherClassName(Context context){

        String className = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if(resolveInfos != null && resolveInfos.size() > 0){
            className = resolveInfos.get(0).activityInfo.name;
        }

        return className;
    }
}
