package com.elvorio.wsy;

// 商城网页 页面
public class WebviewTabPageActivity extends webviewActivity {
}
