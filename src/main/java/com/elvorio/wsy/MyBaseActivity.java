/*
 * Gives image screens two shared display-option sets, both caching in memory and on disk. One
 * helper sets the view's scale type, then hands the url to the app-wide ImageLoader, which must
 * already be initialised.
 */
package com.elvorio.wsy;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

// 带图片加载的页面基类
public abstract class MyBaseActivity extends UIBaseActivity {
    protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    protected DisplayImageOptions optionsBanner = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    // nKind: 0 头像 (fills its frame, cropped), 1 二维码/横幅 (shown whole)
    public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nKind) {
        // Any nKind other than 0 falls to FIT_CENTER, so only 0 crops.
        imageView.setScaleType(nKind == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
