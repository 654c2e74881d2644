/*
 * Shows a web page whose URL comes from the tupian extra, with JavaScript and DOM storage turned
 * on for it.
 */
package com.lanvalor.ntocc.activity.order;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;

/**
 * 网页：协议(flag 1)、带标题的页面(flag 3)、查看路线(flag 5)，地址在 tupian
 */
public class WayWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_web);
        int flag = getIntent().getIntExtra("flag", 1);
        String title = getIntent().getStringExtra("title");
        // flag defaults to 1, so an intent with no flag or no title gets the 协议 title; any other
        // flag with a title shows that title.
        setTitle(flag == 1 || title == null ? "协议" : title);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //页面内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("tupian"));
    }
}
