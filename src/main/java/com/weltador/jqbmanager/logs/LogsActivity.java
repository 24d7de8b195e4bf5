/*
 * Shows the operation log page for one item in a WebView. The layout is set in initView and the
 * views are bound in onCreate. initData then sets up back navigation, shows the item name as the
 * title, and loads a page whose URL combines the stored base URL, the item id from the intent
 * extras and the saved token.
 */
package com.weltador.jqbmanager.logs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.WEB;

public class LogsActivity extends BaseActivity {

	@BindView(R.id.mTitle)
	TextView mTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.mWebView)
	WebView mWebView;
	String url;
	private String itemid;
	@Override
	protected void initView() {
		setContentView(R.layout.logs_activity_layout);

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		toolbar.setNavigationIcon(R.mipmap.back_left);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LogsActivity.this.finish();
			}
		});

		String token = CONFIG.getString("token");
		itemid = getIntent().getStringExtra("itemid");
		mTitle.setText(getIntent().getStringExtra("itemname"));
		// The item id and token are concatenated without URL encoding, so they reach the query
		// exactly as stored; a missing extra becomes the literal text null.
		url = CONFIG.get("BaseUrl") + "Public/Devicerent/operated_log?itemid=" + itemid + "&token=" + token;
		new WEB().load(mWebView,url);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding runs only after super.onCreate returns, and the annotated fields stay null until
		// this call completes.
		ButterKnife.bind(this);
	}
}
