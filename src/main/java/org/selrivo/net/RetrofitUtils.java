/*
 * Builds Retrofit services on an OkHttp client with the configured timeouts, then runs calls
 * asynchronously and reports each outcome to a Handler as one Message. Callers first create a
 * service with createApi and take a Call from it. They then pass that Call to Request, together
 * with a type code the Handler uses to tell replies apart.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

    public static <T> T createApi(Context context, Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        // A new client and Retrofit are built on every call; the service's relative paths resolve
        // against server_api_url.
        return new Retrofit.Builder().baseUrl(NetConfiguration.server_api_url).client(client).build().create(service);
    }

    /**
     * Enqueues the call; the handler gets one Message whose data holds "type", "state"
     * (NET_RESULT_OK on a reply, NET_RESULT_ERROR_SERVER on a network failure) and "content".
     */
    public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful HTTP status is still reported as NET_RESULT_OK with the error
                // body as content, so the handler has to judge the content itself.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                try {
                    send(handler, type, NetConfiguration.NET_RESULT_OK, body == null ? "" : body.string());
                } catch (IOException e) {
                    // Reading the body can throw IOException; that is reported like a network
                    // failure, with empty content.
                    send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
            }
        });
    }

    private static void send(Handler handler, int type, int state, String content) {
        // obtainMessage ties the message to this handler, so sendMessage delivers it on the
        // handler's thread, not the network thread.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("state", state);
        data.putString("content", content);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
