/*
 * Shows the about-us page: a version label and a list of entries fetched once from the server,
 * each opening a web page when tapped. init wires the views, creates the list and its adapter,
 * then sends request 1 through RetrofitUtils with handler as the reply target and shows the
 * waiting view. The handler hides that view, parses the reply into a JSONObject and, on a
 * RESULT_OK status, fills arrItems from aboutUsList and tells MyAdapter to redraw. MyAdapter reads
 * arrItems directly, so the list and the adapter share one backing store.
 */
package com.elvorio.wsy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

// 关于我们 页面
public class AboutUsActivity extends UIBaseActivity {
    private TextView versionCodeTextView;
    private ListView listView;

    private MyAdapter adapter;
    private List<UsDetailItem> arrItems;

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that built
     * the activity. Only type 1 is handled; any other type is parsed and then ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops the reply when the context is gone, before any view is touched, so the waiting
            // view is not hidden on this path.
            if(null == AboutUsActivity.this.mContext)
                return;
            hideWaitingView();
            int type = msg.getData().getInt("type");
            int state = msg.getData().getInt("state");
            String response = msg.getData().getString("content");

            // state: 0 正常, 1 网络错误, 2 内容错误
            JSONObject jsContentObj = null;
            // Any state other than a server error is decided again from the body: it starts as a
            // content error and becomes OK only if response parses as a JSONObject. An unparseable
            // or null body therefore shows the content-error toast.
            if(state != NetConfiguration.NET_RESULT_ERROR_SERVER) {
                state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                try {
                    jsContentObj = new JSONObject(response);
                    if(null != jsContentObj)
                        state = NetConfiguration.NET_RESULT_OK;
                } catch (Exception e) {}
            }
            if(state == NetConfiguration.NET_RESULT_ERROR_SERVER)
                Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            else if(state == NetConfiguration.NET_RESULT_ERROR_CONTENT)
                Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
            else{
                // Case 1 matches the id 1 that init passes to RetrofitUtils.Request.
                switch(type) {
                    case 1:    //获取 关于我们页面
                        try {
                            String result = jsContentObj.getString(GlobalConst._STATUS);
                            if(null != result && result.equals(GlobalConst.RESULT_OK)) {
                                // Items are appended to the existing list. A missing aboutUsList
                                // key or a bad element throws JSONException and shows a content
                                // error; items added before it stay in arrItems but
                                // notifyDataSetChanged is skipped.
                                JSONArray array = jsContentObj.getJSONArray("aboutUsList");
                                int length = array.length();
                                for(int i = 0; i < length; i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    UsDetailItem item = new UsDetailItem();
                                    item.setPropertys(obj);
                                    AboutUsActivity.this.arrItems.add(item);
                                }
                                // Needed after the loop so the ListView reads getCount again and
                                // redraws.
                                AboutUsActivity.this.adapter.notifyDataSetChanged();
                            } else {
                                // getString throws if msg is absent, which falls into the catch
                                // below.
                                String message = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(AboutUsActivity.this.mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(AboutUsActivity.this.mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            break;
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    private void init() {
        // waitingBox is inherited, not declared here; it is set before showWaitingView runs at the
        // end of init, and bringToFront keeps it drawn above the list.
        waitingBox = (RelativeLayout) findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        // Created before the adapter, since getCount reads it as soon as the ListView asks.
        arrItems = new ArrayList<>();

        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
        versionCodeTextView.setText("" + Utils.getVersionName(this));
        listView = (ListView) findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arrItems directly because getItemId returns the position and
                // the list has no header rows.
                String linkPath = AboutUsActivity.this.arrItems.get(position).toUrl;
                // 商城链接的协议和主机部分
                String linkStart = NetConfiguration.link_url.split("/")[0] + "//"
                        + NetConfiguration.link_url.split("/")[2];
                Intent it;
                if(linkPath.startsWith(linkStart)) {
                    it = new Intent(AboutUsActivity.this.mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                } else {
                    it = new Intent(AboutUsActivity.this.mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }
                startActivity(it);
            }
        });

        // Sent only after the adapter is attached, so the handler always has an adapter to notify.
        CallUtils.getAboutUs getAboutUs = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        RetrofitUtils.Request(mContext, 1, getAboutUs.getCall(ConfigInfo.platformId), handler);
        showWaitingView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public MyAdapter() {
            // Uses the enclosing activity's system service, so the adapter is built inside init
            // once the activity exists.
            mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UsDetailItem item = getItem(position);
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so findViewById and
            // AutoUtils.autoSize run only once per inflated row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the title is shown; toUrl is read on click.
            holder.name.setText("" + item.title);
            return convertView;
        }
    }

    private class ViewHolder {
        TextView name;
    }
}
