/*
 * Builds full server URLs from ids and relative paths, and holds the result codes, message codes
 * and key names shared by network code. Every URL starts from one base address, with resource
 * files under its resources folder and API calls under its clientAPI folder. Portrait URLs end in
 * a ts query that carries a timestamp from MyUtil only when an update is asked for. The thumbnail
 * and raw-image helpers rewrite the file extension and return an empty string for blank or
 * extensionless paths.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

	public final static int    NET_RESULT_OK            = 0;
	public final static int    NET_RESULT_ERROR_SERVER  = 1;
	public final static int    NET_RESULT_ERROR_CONTENT = 2;

	public final static String server_url = "http://app.mall.example:80/";
	public final static String server_base_url  = "http://app.mall.example:80/YAChatManage/";
	public final static String server_resource     = server_base_url + "resources/";
	public final static String server_resource_url = server_base_url + "resources/";
	public final static String server_api_baseurl  = server_base_url + "clientAPI/";
	public final static String server_api_url      = server_base_url + "clientAPI/";
	
	public final static String link_url = ConfigInfo.link_url;
	public final static String redirect_url = ConfigInfo.redirect_url;
	
	public final static String EMOJI_PATH = "images/large/";
	
	public static int VERSION_VALUE;
	public final static String VERSION_NAME = "version";
	public final static String YA_LOCK_KEY  = "ya_lock_key";
	public final static String YA_SIGN      = "ya_sign";
	public static boolean DEBUGLOG = true;
	
	public final static int PasteRefresh              = 500;
	public final static int ShowActionMenu            = 501;
	public final static int CloseChatWindow           = 502;
	public final static int UploadChatVideo           = 14;
	
	public final static int UploadChatVideoStart      = 600;
	public final static int UploadChatVideoProgress   = 601;
	public final static int UploadChatVideoCancel     = 602;
	
	
	public final static long TIMEOUT = 20 * 1000;// 默认超时时间20s
	
	
	public static String getLargePortraitURL(long targetIdx, int type, boolean isUpdate, int width, int height) {
		long time = MyUtil.getTodayTimestamp();
		
		String url = "";
		if (type == 0) {
			// When isUpdate is false the URL still ends in an empty ts parameter, e.g. user 7
			// gives uploads/user/7/photo_raw.png?ts= under the resources folder.
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo_raw.png?ts=" + (isUpdate ? time : "");
		} else {
			// Group images are spread over folders by the last three digits of the id, e.g. 12345
			// gives uploads/group345/group12345.png.
			url = server_resource_url + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png?ts=" + (isUpdate ? time : "");
		}
		
		return url;
	}
	
	public static String getPortraitURL(long targetIdx, int type, boolean isUpdate, int width, int height) {
		long time = MyUtil.getTodayTimestamp();
		
		String url = "";
		if (type == 0) {
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo.png?ts=" + (isUpdate ? time : "");
		} else {
			url = server_resource_url + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png?ts=" + (isUpdate ? time : "");
		}
		
		return url;
	}
	
	public static String getImageURL(String imageUrl) {
		return server_resource + imageUrl;
	}
	
	public static String getPhotoURL(String photoUrl, int width, int height) {
		String url = "";
		
		// Both sizes zero selects the raw variant, e.g. pic/x.png becomes pic/x_raw.png; a blank
		// or extensionless path leaves only the resources folder URL.
		if (width == 0 && height == 0) {
			url = server_resource + getRawImagePath(photoUrl);
		} else {
			url = server_resource + photoUrl;
		}
		
		return url;
	}

	public static String getRawImagePath(String imagePath) {
		String rawImagePath = "";
		
		if (imagePath == null || imagePath.trim().length() == 0) {
			return rawImagePath;
		}
		
		int index = imagePath.lastIndexOf(".");
		// An index below 1 rejects names with no dot and names whose only dot comes first, such as
		// .png.
		if (index < 1) {
			return rawImagePath;
		}
		
		rawImagePath = imagePath.substring(0, index) + "_raw" + imagePath.substring(index);
		
		return rawImagePath;
	}

	public static String getMediaURL(String filePath) {
		return server_resource + filePath;
	}

	public static String getVideoThumbnailURL(String filePath, int width, int height) {
		String fileUrl = "";
		
		if (filePath == null || filePath.trim().length() == 0) {
			return fileUrl;
		}
		
		int index = filePath.lastIndexOf(".");
		if (index < 1) {
			return fileUrl;
		}
		
		// The extension is swapped for .jpg, e.g. v/clip.mp4 gives v/clip.jpg under the resources
		// folder.
		String path = filePath.substring(0, index) + ".jpg";
		fileUrl = server_resource + path;
		
		return fileUrl;
	}

	public static String getLocalVideoThumbnail(String filePath) {
		String fileUrl = "";
		
		if (filePath == null || filePath.trim().length() == 0) {
			return fileUrl;
		}
		
		int index = filePath.lastIndexOf(".");
		if (index < 1) {
			return fileUrl;
		}
		
		String path = filePath.substring(0, index) + ".jpg";
		// This is the same extension swap as the server thumbnail, but the path stays local with
		// no server prefix.
		fileUrl = path;
		
		return fileUrl;
	}

	public static String getAbsoluteUrl(int urlType, String relativetUrl) {
		String full_url = "";

		// Only type 1 is handled and maps onto the API folder; every other type returns an empty
		// string.
		if (urlType == 1) {
			full_url = server_api_url + relativetUrl;
		}

		return full_url;
	}
}
