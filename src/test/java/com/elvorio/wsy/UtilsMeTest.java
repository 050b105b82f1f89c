/*
 * Robolectric tests of UtilsMe and GlobalConst behaviour. They cover stored settings and their
 * defaults, and an index list kept in shared preferences. They cover url builders for images,
 * crops, portraits, groups and QR links against the chat server's base addresses. They also cover
 * an image url read from stored JSON, storage folder creation, and sex and marriage-state labels.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
    /**
     * Robolectric gives each test method a fresh application, so shared preferences start empty
     * every time.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * RES and CROP are the two prefixes the builders are expected to produce.
     */
    private static final String RES = "http://app.chatserver.example:80/YAChatManage/resources/";
    private static final String CROP = "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage";

    @Test
    public void settingsAreStoredWithDefaultsUntilSet() {
        assertEquals(0, UtilsMe.getScreenW(context));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        assertEquals("", UtilsMe.getAppData(context));
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertFalse(UtilsMe.isLogin(context));

        UtilsMe.setScreenW(context, 1080);
        UtilsMe.setIsLogin(context, true);
        UtilsMe.setLanguage(context, "en");
        UtilsMe.setPingtaiAdminIdx(context, 7L);
        assertEquals(1080, UtilsMe.getScreenW(context));
        assertTrue(UtilsMe.isLogin(context));
        assertEquals("en", UtilsMe.getLanguage(context));
        assertEquals(7L, UtilsMe.getPingtaiAdminIdx(context));
        // Setting the admin idx leaves getPingtaiOldAdminIdx at its 0 default, so the two values
        // are stored apart.
        assertEquals(0L, UtilsMe.getPingtaiOldAdminIdx(context));

        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        // A null tab info is expected to be ignored, keeping the earlier value instead of clearing
        // it.
        UtilsMe.setTabInfoJObj(context, null);
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));

        UtilsMe.setPinTaiMsgCount(context, 15, 3);
        UtilsMe.setPinTaiMsgContent(context, 15, "hello");
        // Counts and contents are stored per index; 16 was never set, so it reads 0 and an empty
        // string.
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 15));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 16));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 15));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 16));

        String url = "http://show.store.example/weixinpl/mshop/index.php";
        // Both a missing and an empty block list block nothing. With "cart.php; mshop/index.php",
        // a url matching mshop/index.php is blocked even though that entry follows a space, while
        // list.php matches no entry.
        assertFalse(UtilsMe.isBlockUrl(context, url));
        UtilsMe.setBlockMenu(context, "");
        assertFalse(UtilsMe.isBlockUrl(context, url));
        UtilsMe.setBlockMenu(context, "cart.php; mshop/index.php");
        assertTrue(UtilsMe.isBlockUrl(context, url));
        assertFalse(UtilsMe.isBlockUrl(context, "http://show.store.example/weixinpl/mshop/list.php"));
    }

    @Test
    public void faceToFaceListAddsOnceAndRemoves() {
        // Adding 15 twice must leave one entry, which one removal of 15 proves, while 16 stays in
        // the list.
        UtilsMe.setMiantimoshiYonghu(context, 15, true);
        UtilsMe.setMiantimoshiYonghu(context, 15, true);
        UtilsMe.setMiantimoshiYonghu(context, 16, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 15));
        UtilsMe.setMiantimoshiYonghu(context, 15, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 15));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 16));

        // A stored value that is not a list must make lookups answer false instead of throwing.
        context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString("_miantiimoshi_user_list", "not a list").commit();
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 16));
    }

    @Test
    public void urlBuilders() {
        // Relative paths get RES in front, while an absolute https url comes back unchanged.
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
        // Crops go through CROP with url, w and h as query parameters; a width of 0 returns the
        // input unchanged.
        assertEquals(CROP + "?url=x.png&w=750&h=410", UtilsMe.getImgCrop("x.png", 750, 410));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 410));
        // The one-size form crops a square for GlobalConst.IMG_150 but returns the input unchanged
        // for 120.
        assertEquals(CROP + "?url=x.png&w=150&h=150", UtilsMe.getImgCrop("x.png", GlobalConst.IMG_150));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", 120));
        assertEquals(RES + "uploads/user/15/photo.png", UtilsMe.getUserImg(15, false));
        // With true, the portrait url gains ts set to today's local midnight in seconds, so the
        // url changes once a day.
        assertEquals(RES + "uploads/user/15/photo.png?ts=" + MyUtil.getTodayTimestamp(), UtilsMe.getUserImg(15, true));
        assertEquals(RES + "uploads/group2/group7.png", UtilsMe.getGroupImg(7, 2, false));
        assertEquals(CROP + "?url=" + RES + "uploads/user/15/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(15, "b.jpg"));
        // The QR link always carries platformId 41, with kind and idx taken from the arguments.
        assertEquals("http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=123",
                UtilsMe.getQrcodeUrl(0, 123));
    }

    @Test
    public void noticeImageUrlAndStorage() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        // Only the stored object's filePath is used, prefixed with RES; an object without filePath
        // gives an empty string.
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/a.jpg\"}");
        assertEquals(RES + "notice/a.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"no file\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        // The true flag selects gonggao_loading.jpg under DIR_TEMP.
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));

        // initStorage is expected to create both CACHE_DIR and DIR_TEMP as directories.
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }

    @Test
    public void sexAndMarriageLabels() {
        // Only 0 and 1 have sex labels, and any other value gives an empty string. For marriage
        // state, an unknown value such as 5 falls back to the same label as 0.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 0));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 5));
    }
}
