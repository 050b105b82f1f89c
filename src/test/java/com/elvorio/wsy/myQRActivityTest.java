/*
 * Robolectric tests of the QR screen, which takes its user from the static myglobal.user. With a
 * weixin value, the screen must show the name, the portrait, the weixin row and both QR images,
 * each sized to half the usable width. With a blank weixin, the row is gone and the first QR image
 * stays empty. setUp starts a fresh server stub for each test. tearDown stops the stub, destroys
 * ImageLoader and clears the user, so no state carries into the next test.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.MyUtil;

import stub.AppServerStub;

@RunWith(RobolectricTestRunner.class)
public class myQRActivityTest {
    private AppServerStub stub;

    @Before
    public void setUp() throws Exception {
        stub = AppServerStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
        ImageLoader.getInstance().destroy();
        myglobal.user = null;
    }

    @Test
    public void showsNamePortraitAndBothQrCodes() throws Exception {
        // The weixinQR value is built with UtilsMe.getQrcodeUrl for kind QRCORD_WODE and idx 15.
        myglobal.user = new UserItem(15, "张三", "zhangsan_wx", UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 15));
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView qr1 = activity.findViewById(R.id.ivQR1);
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        // ImageLoader loads images off the main thread and delivers them through the main looper,
        // so the test waits for all three drawables before asserting.
        Host.waitFor(() -> photo.getDrawable() != null && qr1.getDrawable() != null && qr2.getDrawable() != null);

        assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("张三", activity.tvName.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNotNull(photo.getDrawable());
        assertNotNull(qr1.getDrawable());
        assertNotNull(qr2.getDrawable());
        // The side is half of the screen width less 40 dip; for example, a 320 px width at density
        // 1 gives (320 - 40) / 2 = 140 px, with integer division dropping any odd pixel.
        int side = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(activity, 40)) / 2;
        for (ImageView qr : new ImageView[] {qr1, qr2}) {
            assertEquals(side, qr.getLayoutParams().width);
            assertEquals(side, qr.getLayoutParams().height);
        }

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutWeixinGetsNoWeixinRow() throws Exception {
        // A weixin of a single space must count as empty, so a check for null or zero length alone
        // would not pass this test.
        myglobal.user = new UserItem(15, "李四", " ", UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 15));
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        Host.waitFor(() -> photo.getDrawable() != null && qr2.getDrawable() != null);

        assertNotNull(qr2.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        // ivQR1 is never loaded for such a user, so its drawable stays null.
        assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
    }
}
