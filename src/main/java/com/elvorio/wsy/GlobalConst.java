/*
 * Holds app-wide constants as static final fields: server and page addresses, endpoint URLs built
 * by string concatenation, JSON field names and result codes, storage paths, intent-extra keys,
 * broadcast actions and small integer codes. Every endpoint derives from SERVER_ADDR through
 * SERVER_API, so changing the host or the project segment moves all of them at once.
 * AboutUsActivity reads _STATUS and _MSG from a reply, compares the status to RESULT_OK and passes
 * WEB_ keys as intent extras. Each field is evaluated once, when the class is first initialised.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * All members are static; the class keeps no instance state and callers read fields through the
 * class name.
 */
public class GlobalConst {

    /**
     * Held as a String, unlike the int codes below. AboutUsActivity sends ConfigInfo.platformId, a
     * separate value, with its request.
     */
    public static final String platformId = "206";
    /**
     * Ends in "redirect_url=", so an address appended to it becomes that query parameter's value;
     * any & or ? in the appended part would be read as part of the outer query.
     */
    public static final String redirect_url = "http://show.store.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    /**
     * Its trailing slash lets page paths be appended directly. AboutUsActivity takes its
     * scheme-and-host prefix from NetConfiguration.link_url, a separate field.
     */
    public static final String link_url = "http://show.store.example/weixinpl/mshop/";

    /**
     * Port 80 is the HTTP default, so stating it changes nothing for http. The trailing slash is
     * required because the next segments are appended without a separator.
     */
    public static final String SERVER_ADDR = "http://app.mall.example:80/";                        //服务器地址

    /**
     * Shared path segment of SERVER_API, SERVER_RESOURCE and URL_APP_DOWNLOAD; its trailing slash
     * joins it to each suffix.
     */
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";                        //项目版本
    /**
     * SERVER_ADDR + "YAChatManage/" + "clientAPI/" gives the host root followed by
     * YAChatManage/clientAPI/. Each API_ constant appends a method name to this, so
     * API_APPDATA_INFO ends in clientAPI/getAppDataInfo.
     */
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";        //API地址
    /**
     * Also ends in a slash, so relative resource paths can be appended as they are.
     */
    public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";    //资源URL
    /**
     * Unlike the two above it has no trailing slash; it is the full path of a single endpoint.
     */
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";    //应用更新下载地址

    /**
     * Computed once during class initialisation by Environment.getExternalStorageDirectory(), so
     * it keeps the location seen when GlobalConst is first used.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The leading dot makes the directory hidden in Unix-style listings.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    /**
     * The trailing slash lets a file name be appended directly: DIR_TEMP + "a.jpg" gives ROOT_DIR
     * followed by /.wsy/temp/a.jpg.
     */
    public static final String DIR_TEMP = CACHE_DIR + "/temp/";

    /**
     * The constant's value is the JSON key "result", which holds the reply's status code.
     * AboutUsActivity reads it with getString and compares it to RESULT_OK.
     */
    public static final String _STATUS = "result";
    /**
     * JSON key of the reply's message text, which AboutUsActivity shows as a toast when the status
     * is not RESULT_OK.
     */
    public static final String _MSG = "msg";

    /**
     * Codes are strings, so they are compared with equals, as AboutUsActivity does, and not with
     * ==.
     */
    public static final String RESULT_OK = "1";
    /**
     * The shown code tests only for RESULT_OK, so every other value, whether listed here or not,
     * takes the same message path in AboutUsActivity.
     */
    public static final String RESULT_ERROR_PARAM = "-1";
    public static final String RESULT_ERROR_DONGJIE = "-102";
    public static final String RESULT_ERROR_BUCUNZAI = "-103";
    public static final String RESULT_ERROR_OTHER = "-104";

    public static final String PREFERENCE_NAME = "preference_wsy";                    //系统信息设置文档-名

    public static final int GROUP_HAOYOU = 1;
    public static final int GROUP_TUANDUI = 0;

    /**
     * Plain ints with no enum type, so the compiler will not stop them being mixed with the GROUP_
     * codes, which reuse the same values 0 and 1.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    //--------------------------------------------------------------------------	[API]	------------------------------------------------------------------//

    //--------------------------------------------------------------------------	Common API	------------------------------------------------------------------//
    //公共
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";                //获取底部导航FLG信息
    /**
     * Every API_ field is SERVER_API plus a method name, with no query string and no trailing
     * slash.
     */
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";                //页面初始化信息
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";     //检验是否是会员
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";                //获取闪屏公告信息
    //通用
    public static final String API_IMG_CROP = SERVER_API + "getCropImage";                    //图片裁剪
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";                //获取底部导航信息
    /**
     * Targets the saveFeedBack method.
     */
    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";                //上传反馈意见图片
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";                //同步获取手机通讯录信息
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";   //平台客户段在线状态

    //--------------------------------------------------------------------------	User API	----------------------------------------------------------------//
    //用户
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";        //上传用户头像
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";                    //获取用户资料（组合）
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";                //上传用户头像图片
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";                //上传用户信息项目
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";                //隐藏手机号码
    //中间
    public static final String API_USER_INFO = SERVER_API + "setUserInfo";                    //设置用户资料（组合）
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";                //设置投诉用户
    //好友
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";            //加好友
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";                //好友申请列表
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";                //同意好友申请
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";                    //已屏蔽好友
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";                    //已屏蔽团代好友
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";                        //好友列表
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";                        //删除好友
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";                        //备注设置
    //团队
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";                        //用户屏蔽
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";                            //设置投诉群
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";                            //团队好友
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";                        //团队用户资料
    /**
     * Shares its comment with API_YONGHU_PINGBI but targets a different method, setBlockFriend
     * rather than setMsgFriendBlack.
     */
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";                        //用户屏蔽
    //群
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";                        //创建团队群
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";                        //创建好友群
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";                        //团队群列表删除
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";                        //团队群列
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";                        //群成员列表
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";                            //群公告设置
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";                            //获取群资料
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";                            //群名称设置
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";                        //群头像上传
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";                            //退出群
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";                        //解散群
    //群成员
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";            //添加群成员（好友）
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";                    //添加群成员（同代）
    //聊天
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";                    //清空好友聊天记录
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";                    //清空群聊天记录
    //朋友圈
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";                        //朋友圈列表数据
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";                        //朋友圈个人列表数据
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";                            //点赞
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";                    //评论
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";                            //发布
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";                            //删除
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";                            //朋友圈数据
    /**
     * Shares its comment with API_PENGYOUQUN_ACTION but targets getCommentCount rather than
     * getCommentList.
     */
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";                    //朋友圈数据
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";                    //朋友圈暂存删除
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";                    //朋友圈图片上传
    /**
     * Shares its comment with the line above but targets uploadSingleImage rather than
     * uploadMultiImage.
     */
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";                    //朋友圈图片上传
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";                            //朋友圈列表行级情报
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";                            //不看他的朋友圈
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";                            //其中不让看我的朋友圈
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";                            //平台点赞

    //--------------------------------------------------------------------------	输出Key定义	------------------------------------------------------------------//
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";    //获取数据类型，新/更多/热门等
    /**
     * Each IT_KEY_ value equals its field name, so two keys could collide only if two fields
     * shared a name, which Java forbids within one class.
     */
    public static final String IT_KEY_1 = "IT_KEY_1";    //通用参数1
    public static final String IT_KEY_2 = "IT_KEY_2";    //通用参数2
    public static final String IT_KEY_3 = "IT_KEY_3";    //通用参数3
    public static final String IT_KEY_4 = "IT_KEY_4";    //通用参数4
    public static final String IT_KEY_5 = "IT_KEY_5";    //通用参数5
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";    //通用参数type
    public static final String IT_KEY_IDX = "IT_KEY_IDX";    //通用参数idx
    public static final String IT_KEY_NAME = "IT_KEY_NAME";    //名称
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";    //toPage名称
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";//返回结果关键字
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";    //单项目
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";    //项目列表


    //--------------------------------------------------------------------------	广播	------------------------------------------------------------------//
    public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    /**
     * Each action starts with the package name, so it differs from other apps' actions; a receiver
     * must register for exactly this string.
     */
    public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";

    // 返回值
    public static final String WEB_LOGINRETURN_URL = "login_return_url";
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";

    // WebView
    public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

    /**
     * WEB_ keys are intent-extra names. AboutUsActivity sets WEB_LOAD_URL and
     * WEB_IF_HIDE_TOPRIGHT_ALL on every link it opens, and WEB_IF_NOHOME only for links on the
     * shop host.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_LOAD_URL = "web_load_url";
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
    public static final String WEB_FROM_PT = "web_from_pt";
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
    public static final String WEB_IF_NOHOME = "web_if_nohome";

    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";

    // 幻灯片
    public static final int SLIDE_CYCLE_S = 5000;

    // 二维码
    public static final int QRCORD_ANZHUO = 0;        //安卓
    /**
     * QRCORD_ codes run from 0 to 4 with no gaps.
     */
    public static final int QRCORD_PINGGUO = 1;    //苹果
    public static final int QRCORD_WODE = 2;    //我的
    public static final int QRCORD_TUANDAI = 3;    //团代
    public static final int QRCORD_LIAOTIANSHI = 4;    //聊天室

    // 图片大小
    public static final int IMG_RAW = 0;
    /**
     * Values fall from 200 to 50, with IMG_RAW at 0 and IMG_USER_BANNER at 10 outside that
     * sequence.
     */
    public static final int IMG_200 = 200;
    public static final int IMG_150 = 150;
    public static final int IMG_100 = 100;
    public static final int IMG_80 = 80;
    public static final int IMG_50 = 50;
    public static final int IMG_USER_BANNER = 10;
}
