/*
 * Plain JUnit tests, run without Robolectric, of NetConfiguration's url and path builders against
 * the mall server's resource base.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {
    private static final String RES = "http://app.mall.example:80/YAChatManage/resources/";

    @Test
    public void portraitUrls() {
        // Only the true flag fills ts with today's midnight timestamp, and false leaves ts empty.
        // Kind 1 switches to a group path, and the large form adds _raw before the extension.
        assertEquals(RES + "uploads/user/15/photo.png?ts=" + MyUtil.getTodayTimestamp(),
                NetConfiguration.getPortraitURL(15, 0, true, 80, 80));
        assertEquals(RES + "uploads/user/15/photo.png?ts=", NetConfiguration.getPortraitURL(15, 0, false, 80, 80));
        assertEquals(RES + "uploads/group7/group1007.png?ts=", NetConfiguration.getPortraitURL(1007, 1, false, 80, 80));
        assertEquals(RES + "uploads/user/15/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(15, 0, false, 0, 0));
    }

    @Test
    public void imagePathsAndUrls() {
        // _raw goes before the extension, and a path with no extension gives an empty string;
        // getPhotoURL uses the raw path only when the width is 0.
        assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
        assertEquals("", NetConfiguration.getRawImagePath("noext"));
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
        // Video thumbnails swap .mp4 for .jpg, and getAbsoluteUrl builds a clientAPI url for kind
        // 1 but returns an empty string for kind 2.
        assertEquals(RES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("/sd/clip.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/clip.mp4"));
        assertEquals("http://app.mall.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }
}
