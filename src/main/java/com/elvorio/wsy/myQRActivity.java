/*
 * Screen that shows the signed-in user's name and portrait, plus up to two square QR images side
 * by side. The first QR is the user's stored Weixin QR, shown only when getWeixin is valid, and
 * the second is built from the server's check-QR-code endpoint. onCreate must call initView before
 * initData, because initData uses the views that initView looks up and sizes. All user data comes
 * from myglobal.user.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1, ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }


    /**
     * Finds the views, sizes both QR images to the same square, and hides the Weixin row when the
     * user has no Weixin value.
     */
    void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的二维码");
        findViewById(R.id.btnBack).setOnClickListener(this);
        iv_photo = (RoundedImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) findViewById(R.id.tvName);
        ivQR1 = (ImageView) findViewById(R.id.ivQR1);
        ivQR2 = (ImageView) findViewById(R.id.ivQR2);
        // Each QR gets half of the screen width left after a 40 dp margin. On a 1080 px screen
        // where 40 dp is 120 px, that gives (1080 - 120) / 2 = 480 px per side.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40.0f)) / 2;
        // The cast assumes the parent is a LinearLayout. Null params are skipped and keep the
        // sizes from the layout.
        LinearLayout.LayoutParams llp1= (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
        if(llp1 != null){
            llp1.width = width;
            llp1.height = width;
            ivQR1.setLayoutParams(llp1);
        }
        LinearLayout.LayoutParams llp2= (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
        if(llp2 != null){
            llp2.width = width;
            llp2.height = width;
            ivQR2.setLayoutParams(llp2);
        }
        if(MyUtil.isValid(myglobal.user.getWeixin())) {
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData()
    {
        tvName.setText(myglobal.user.getUserName());
        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
                (int) getResources().getDimension(R.dimen.potraitSize), (int) getResources().getDimension(R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);
        // Uses the same condition as the row visibility in initView, so the first QR only loads
        // when its row is shown.
        if(MyUtil.isValid(myglobal.user.getWeixin())) {
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
        }
        // Same URL format as UtilsMe.getQrcodeUrl, with kind GlobalConst.QRCORD_ANZHUO and the
        // user's index.
        showImageByLoader(String.format("http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=%s&kind=%d&idx=%s",ConfigInfo.platformId, GlobalConst.QRCORD_ANZHUO, myglobal.user.getUserIdx()), ivQR2, optionsBanner, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }
}
