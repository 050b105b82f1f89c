/*
 * Robolectric tests of the about-us screen against a local server stub. The first test checks the
 * title, version, rows and waiting view once the list has loaded. The second checks that tapping a
 * row opens the matching web screen with the matching extras. The third expects a network failure,
 * unusable content and an error reply each to end in a toast with an empty list. Each test points
 * the app's traffic at its own stub or HTTP server through AppServerStub.route. tearDown undoes
 * that routing and destroys ImageLoader, so the next test starts fresh.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.AppServerStub;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Set only by loadedList; errorRepliesShowAToast leaves it null, which is why tearDown checks
     * it first.
     */
    private AppServerStub stub;

    @After
    public void tearDown() {
        if (stub != null)
            stub.stop();
        AppServerStub.route(null);
        // ImageLoader is a singleton that myglobal initialises on every application start, so it
        // is destroyed after each test, before the next start.
        ImageLoader.getInstance().destroy();
    }

    /**
     * Starts the stub, then builds the screen through onCreate, onStart and onResume with setup().
     * It then pumps the main looper until the list adapter has rows.
     */
    private AboutUsActivity loadedList() throws Exception {
        stub = AppServerStub.start();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // The reply reaches the adapter only through a Handler on the paused main looper, so
        // waiting needs Host.waitFor and not a plain sleep.
        Host.waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void showsTitleVersionAndTheRowsOfPlatform41() throws Exception {
        AboutUsActivity activity = loadedList();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.11.1", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
        ListView list = activity.findViewById(R.id.detail_us_lv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each position, so rows can
            // be read without the list being laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("公司简介", "联系我们", "用户协议"), rows);
        // Once rows are shown, the waiting view must be gone, not merely invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingARowOpensItsLinkInTheMatchingWebPage() throws Exception {
        AboutUsActivity activity = loadedList();
        ListView list = activity.findViewById(R.id.detail_us_lv);

        // performItemClick with a null view runs the item-click listener for position 0. Row 0's
        // link must open WebviewTabPageActivity with WEB_IF_NOHOME and WEB_IF_HIDE_TOPRIGHT_ALL
        // both true, while row 2's link opens plain webviewActivity.
        list.performItemClick(null, 0, 0);
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), mall.getComponent().getClassName());
        String mallUrl = "https://admin.mall.example/weixinpl/mshop/about.php?customer_id=41";
        assertEquals(mallUrl, mall.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(mall.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
        assertTrue(mall.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // getNextStartedActivity hands back started intents in order, so this reads the second
        // one.
        list.performItemClick(null, 2, 2);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        String otherUrl = "http://app.mall.example/YAChatManage/resources/agreement.html";
        assertEquals(otherUrl, other.getStringExtra(GlobalConst.WEB_LOAD_URL));

        // Building each target screen from its captured intent checks that it loads exactly the
        // url it was handed.
        webviewActivity page = Robolectric.buildActivity(webviewActivity.class, other).setup().get();
        assertEquals(otherUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.btnBack).performClick();
        assertTrue(page.isFinishing());
        // WebviewTabPageActivity adds nothing to webviewActivity, so it reads the same
        // WEB_LOAD_URL extra.
        webviewActivity tabPage = Robolectric.buildActivity(WebviewTabPageActivity.class, mall).setup().get();
        assertEquals(mallUrl, shadowOf((WebView) tabPage.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Starts a fresh screen with the routing the caller set and waits up to 15 s for the expected
     * toast. Afterwards the waiting view must be gone and the list empty.
     */
    private static void assertToast(String expected) throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Host.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());
    }

    @Test
    public void errorRepliesShowAToast() throws Exception {
        // Binding port 0 takes a free port from the OS; closing the socket right away leaves a
        // port with nothing listening, so the request fails to connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppServerStub.route(closedPort);
        // A failed connection reaches onFailure, and the screen is expected to show the network
        // error text.
        assertToast(RuntimeEnvironment.getApplication().getString(R.string.error_msg_network));

        // Each case pairs a reply body with the toast it must cause. A non-JSON body and a result
        // of "1" both expect the generic content error, while an error result carrying msg expects
        // msg itself as the toast.
        String[][] cases = {
                {"<html>not json</html>", RuntimeEnvironment.getApplication().getString(R.string.error_msg_content)},
                {"{\"result\":\"1\"}", RuntimeEnvironment.getApplication().getString(R.string.error_msg_content)},
                {"{\"result\":\"-102\",\"msg\":\"账号已冻结\"}", "账号已冻结"},
        };
        for (String[] c : cases) {
            // Each case gets its own server, whose serve call reroutes the app to it; the stop in
            // finally frees it even when the assertion fails.
            HttpServer server = Host.serve(c[0]);
            try {
                assertToast(c[1]);
            } finally {
                server.stop(0);
            }
        }
    }
}
