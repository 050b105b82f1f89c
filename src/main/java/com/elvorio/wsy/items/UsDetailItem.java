/*
 * Holds one list row parsed from JSON; optString turns a missing key into an empty string.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

// 关于我们 列表项
public class UsDetailItem {
    public String title;
    public String toUrl;

    public void setPropertys(JSONObject obj) {
        title = obj.optString("title");
        toUrl = obj.optString("toUrl");
    }
}
