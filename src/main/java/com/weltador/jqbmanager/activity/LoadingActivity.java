/*
 * Loading screen that shows a banner of remote images. initView sets the layout, and initData
 * installs an adapter that loads each banner page through Glide before giving the banner its list
 * of images.
 */
package com.weltador.jqbmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

import java.util.Arrays;

// 加载页
public class LoadingActivity extends BaseActivity {
    @BindView(R.id.loading)
    BGABanner loading;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_loading);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each page's model is an image URL. Glide loads it into the page's ImageView, showing the
        // launcher background while loading or on failure, center-cropped and without a fade.
        loading.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                Glide.with(LoadingActivity.this).load(model).
                        placeholder(R.drawable.ic_launcher_background).
                        error(R.drawable.ic_launcher_background).
                        centerCrop().
                        dontAnimate().
                        into((ImageView) itemView);
            }
        });
        // Three copies of the same URL give three pages, and the second list holds one empty
        // caption per page, matched by position.
        loading.setData(Arrays.asList(
                "http://www.banner-images.example/images/102/UFuTVZcM_crop.jpg",
                "http://www.banner-images.example/images/102/UFuTVZcM_crop.jpg",
                "http://www.banner-images.example/images/102/UFuTVZcM_crop.jpg"), Arrays.asList("","",""));
    }

    public static class TestM {

    }
}
