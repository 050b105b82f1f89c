/*
 * Immutable record of the current user: an index, a name, a weixin value and a weixinQR value, set
 * once by the constructor and only read afterwards.
 */
package com.elvorio.wsy.items;

// 登录用户
public class UserItem {
    private final long userIdx;
    private final String userName;
    private final String weixin;
    private final String weixinQR;

    public UserItem(long userIdx, String userName, String weixin, String weixinQR) {
        this.userIdx = userIdx;
        this.userName = userName;
        this.weixin = weixin;
        this.weixinQR = weixinQR;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
