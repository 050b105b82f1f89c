/*
 * Retrofit interface: a GET on getAboutUs with platformId in the query, returning the raw body.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

// 接口定义, relative to NetConfiguration.server_api_url
public class CallUtils {
    public interface getAboutUs {
        @GET("getAboutUs")
        Call<ResponseBody> getCall(@Query("platformId") String platformId);
    }
}
