/*
 * Application subclass that runs before any activity: it records the screen width in pixels and
 * initialises the shared ImageLoader, and holds the current user in a static field.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class myglobal extends Application {
    public static int SCR_WIDTH;
    public static UserItem user;

    @Override
    public void onCreate() {
        super.onCreate();
        SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
