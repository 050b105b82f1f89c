/*
 * Static helpers that keep small app settings in one SharedPreferences file
 * (GlobalConst.PREFERENCE_NAME) and build server URLs for images, crops and QR codes. Every setter
 * writes with commit(), which writes to disk before returning, and every getter falls back to a
 * fixed default when its key was never written. Some methods form pairs over one key.
 * setMiantimoshiYonghu and isSetMiantiFalseByUserIdx share a JSON id list. getGonggaoImgUrl parses
 * what setGonggaoInfoJArr stored, and isBlockUrl reads the list saved by setBlockMenu. initStorage
 * makes the folder that getGonggaoFilePath points into.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {



    /**
     * mkdir creates only the final folder, not missing parents, so the parents of CACHE_DIR and
     * DIR_TEMP must already exist. Run this before anything writes the files from
     * getGonggaoFilePath, which live in DIR_TEMP.
     */
    public static void initStorage() {
        File dir = new File(GlobalConst.CACHE_DIR);
        if (!dir.exists())
            dir.mkdir();
        File dirGuanggao = new File(GlobalConst.DIR_TEMP);
        if (!dirGuanggao.exists())
            dirGuanggao.mkdir();
    }

    /**
     * Screen width and height are stored under separate keys. Their getters return 0 until the
     * matching setter has run, so callers must handle a zero size.
     */
    public static void setScreenW(Context context, int nW)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    public static int getScreenW(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context context, int nH)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Only 0 and 1 map to string resources; any other value gives an empty string.
     */
    public static String getSex(Context context, int nType)
    {
        if(nType == 0) {
            return context.getResources().getString(R.string.label_nv);
        }
        else if(nType == 1) {
            return context.getResources().getString(R.string.label_nan);
        }
        return "";
    }
    /**
     * 0 and every unknown value both give label_baomi, so a bad code reads the same as an explicit
     * 0.
     */
    public static String getMarryState(Context context, int nType)
    {
        if(nType == 0) {
            return context.getResources().getString(R.string.label_baomi);
        }
        else if(nType == 1) {
            return context.getResources().getString(R.string.label_danshen);
        }
        else if(nType == 2) {
            return context.getResources().getString(R.string.label_yihun);
        }else{
            return context.getResources().getString(R.string.label_baomi);
        }
    }


    /**
     * The ids are kept as a JSON array string under one key. Adding is idempotent: an id already
     * present returns early with no write. Removing deletes only the first match. For example,
     * with [5,9], adding 9 changes nothing, and removing 5 stores [9]. A parse error or a stored
     * non-array value is caught and printed, and the stored list stays as it was.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd)
    {
        try {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if(bAdd) { //新增
                for (int i = 0; i <jArrUser.size() ; i++) {
                    // getLongValue compares by numeric value, so entries parsed back as Integer
                    // still match the long id.
                    if(m_lIdx == jArrUser.getLongValue(i)) {
                        return;
                    }
                }
                jArrUser.add(m_lIdx);
            }else{ //移除
                for (int i = 0; i <jArrUser.size() ; i++) {
                    if(m_lIdx == jArrUser.getLongValue(i)) {
                        // remove(int) removes by position. The break stops the loop before the
                        // shifted indices could skip an element.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // The list is written back after either branch, even when a removal found no match.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when the id is in the list written by setMiantimoshiYonghu; an empty list
     * or a parse failure gives false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx)
    {
        try {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for (int i = 0; i <jArrUser.size() ; i++) {
                if(m_lIdx == jArrUser.getLongValue(i)) {
                    return true;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static String getImgUrl(String strFile)
    {
        if (strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0)
            return String.format("%s%s", "http://app.chatserver.example:80/YAChatManage/resources/", strFile);
        return strFile;
    }

    /**
     * A zero width or height means no crop, and the input URL is returned as is. Otherwise the
     * image URL, width and height become query parameters of the crop endpoint; getUserBannerCrop,
     * for instance, asks for 750 by 410.
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        if(nW == 0 || nH == 0) {
            return strImgUrl;
        }
        return String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
    }

    // nType is the square crop size: 50, 80, 100, 150 or 200
    public static String getImgCrop(String strImgUrl, int nType) {
        // nType is compared against the GlobalConst.IMG_* constants. The pixel size comes from the
        // matching branch, not from nType itself, and a value matching no constant returns the
        // input URL uncropped.
        if(nType == GlobalConst.IMG_100) {
            return  String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        }else if(nType == GlobalConst.IMG_150) {
            return  String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        }else if(nType == GlobalConst.IMG_200) {
            return  String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        }else if(nType == GlobalConst.IMG_50) {
            return  String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        }else  if (nType == GlobalConst.IMG_80) {
            return  String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        }
        return strImgUrl;
    }

    /**
     * Defaults to false until setIsLogin has stored a value.
     */
    public static boolean isLogin(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean isLogin = _pref.getBoolean("user_is_login", false);
        return isLogin;
    }

    public static void setIsLogin(Context context, boolean bFlag)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The message count and content are kept per user by appending the id to the key prefix; user
     * 42 uses "pingtai_msg_count42". They default to 0 and "".
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count"+userId, 0);
    }
    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count"+userId, count);
        editor.commit();
    }
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content"+userId, "");
    }
    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content"+userId, content);
        editor.commit();
    }

    /**
     * With bRefresh set, a ts query parameter is added, taken from MyUtil.getTodayTimestamp. This
     * makes the URL differ from the plain one, so caches keyed by URL fetch it again. The path is
     * uploads/user/<id>/photo.png under the resources base.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String strImgUrl = null;
        if (bRefresh == false) {
            strImgUrl = String.format("%suploads/user/%s/photo.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }
        return strImgUrl;
    }
    /**
     * Same refresh scheme as getUserImg, but the path is uploads/manager/<id>/portrait.jpg.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String strImgUrl = null;
        if (bRefresh == false) {
            strImgUrl = String.format("%suploads/manager/%s/portrait.jpg", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lAdminIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lAdminIdx, ""+timestamp);
        }
        return strImgUrl;
    }
    /**
     * Same scheme as getUserImg, pointing at photo_raw.png in the user's folder.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String strImgUrl = null;
        if (bRefresh == false) {
            strImgUrl = String.format("%suploads/user/%s/photo_raw.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }
        return strImgUrl;
    }

    /**
     * Uses the same absolute-URL test as getImgUrl. Bare file names are placed under
     * uploads/user/<id>/portrait/.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if (strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0)
            return String.format("%suploads/user/%s/portrait/%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, strFilename);
        return strFilename;
    }
    /**
     * Resolves the banner URL first, then wraps it in a 750 by 410 crop request through
     * getImgCrop.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        String strImgUrl = getUserBannerURL(lUserIdx, strFilename);
        return getImgCrop(strImgUrl, 750, 410);
    }
    /**
     * Same refresh scheme as getUserImg, pointing at photo_action.png.
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String strImgUrl = null;
        if (bRefresh == false) {
            strImgUrl = String.format("%suploads/user/%s/photo_action.png", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
        }
        return strImgUrl;
    }
    /**
     * nType becomes part of the folder name: type 2 and group 7 give uploads/group2/group7.png,
     * plus ts when refreshing.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String strImgUrl = null;
        if (bRefresh == false) {
            strImgUrl = String.format("%suploads/group%d/group%s.png", "http://app.chatserver.example:80/YAChatManage/resources/", nType, ""+lGroupIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strImgUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", nType, ""+lGroupIdx, ""+timestamp);
        }
        return strImgUrl;
    }
    /**
     * The platform id comes from ConfigInfo.platformId. myQRActivity builds the same format inline
     * instead of calling this.
     */
    public static String getQrcodeUrl(int nKind, long lIdx)
    {
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.chatserver.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, ""+lIdx);
    }

    /**
     * The current and the old admin index are stored under separate keys, and both read back as 0
     * when unset.
     */
    public static void setPingtaiAdminIdx(Context context, long lIdx)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    public static void setTabInfoJObj(Context context, String strInfo)
    {
        // A null argument is ignored, so the previously stored value stays. The getter defaults to
        // "{}".
        if(strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }

    public static String getTabInfoJObj(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * Despite the method name, getGonggaoImgUrl parses the stored text as a JSON object with a
     * filePath field.
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns "" when nothing is stored, when the value is "" or "{}", or when parsing fails. If
     * filePath is missing, getString returns null, getImgUrl then throws, and the catch leaves the
     * result empty.
     */
    public static String getGonggaoImgUrl(Context context) {
        String fileUrl = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if(strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
                fileUrl = "";
            }else{
                JSONObject jObj = JSONObject.parseObject(strJsonInfo);
                fileUrl = getImgUrl(jObj.getString("filePath"));
            }
        }catch (Exception ex) {
            // malformed notice data: fall back to the empty url
        }
        return fileUrl;
    }

    /**
     * The file name is appended directly to DIR_TEMP with no separator added. The loading copy and
     * the final image use two different fixed names.
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        if(bLoading) {
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }else{
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
        }
    }
    /**
     * Stores the semicolon-separated list that isBlockUrl checks against.
     */
    public static void setBlockMenu(Context context, String strInfo)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context context, String strInfo)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    /**
     * Defaults to an empty string, unlike the "{}" defaults of the other JSON-holding keys.
     */
    public static String getAppData(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info", "");
    }
    /**
     * Each semicolon-separated entry is trimmed, and blank entries are skipped. A URL is blocked
     * when it contains any entry as a case-sensitive substring. With "pay; shop;" stored,
     * ".../shop/list" returns true. Any exception is printed and the URL is treated as not
     * blocked.
     */
    public static boolean isBlockUrl(Context context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(context);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                if(lstBlockMenu[i].trim().length() > 0 && strUrl.contains(lstBlockMenu[i].trim())) {
                    return true;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The badge counters are three independent keys, each reading 0 until set.
     */
    public static void setXinpengyouBadge(Context context, int nCnt)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }
    public static void setPengyouquanBadge(Context context, int nCnt)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context context, int nCnt)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    public static void setLanguage(Context context, String strInfo)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    /**
     * Defaults to "zh" when no language was stored.
     */
    public static String getLanguage(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }

    public static void setSouyePageUrl(Context context, String strInfo)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    /**
     * Defaults to an empty string when never set.
     */
    public static String getSouyePageUrl(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("souye_page_url", "");
    }
}
