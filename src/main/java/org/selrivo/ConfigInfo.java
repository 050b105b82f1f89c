/*
 * Fixed application settings held as constants: the server address, display name, channel id and
 * web link prefixes that other classes such as NetConfiguration read.
 */
package org.selrivo;

public final class ConfigInfo {
	public static final String platformId = "41";
	
	/**
	 * 服务器连接地址
	 */
	public final static String SERVER_ADDR = "http://app.mall.example:80/";
	public final static String APP_NAME    = "示例商城";
	public final static String YYB_CHANNELID = "";
	public final static String link_url    = "https://admin.mall.example/weixinpl/mshop/";
	public final static String redirect_url = "https://admin.mall.example/weixinpl/common_shop/portal/forward.php?redirect_url=";
}
