/*
 * Base screen that keeps a Context reference for the activity's lifetime and shows or hides a
 * waiting box that subclasses assign; every subclass must also supply onClick.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

// 页面基类: 上下文, 等待框
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {
    protected Context mContext;
    protected RelativeLayout waitingBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    public void showWaitingView() {
        // Both toggles do nothing while no subclass has set waitingBox.
        if (waitingBox != null)
            waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        if (waitingBox != null)
            waitingBox.setVisibility(View.GONE);
    }
}
