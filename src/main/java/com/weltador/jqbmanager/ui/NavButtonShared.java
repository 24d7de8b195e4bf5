/*
 * Tab button that inflates a title-and-icon layout into itself. It remembers the fragment class it
 * opens, the fragment instance once one exists, and a tag taken from the class name. init must run
 * before the button is usable: until then setSelected changes only the base View state, and getTag
 * returns null.
 */
package com.weltador.jqbmanager.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltador.jqbmanager.R;

/**
 * 底部/顶部切换按钮：记住对应的Fragment类和实例，选中时换背景、图标和文字颜色
 */
public class NavButtonShared extends FrameLayout {

    private Fragment mFragment;
    private Class<?> mClx;
    private String mTag;
    private int mSelBg;
    private int mBg;
    private int mTextColor;
    private int mNormalColor;
    private TextView mTitle;
    private ImageView mIcon;

    public NavButtonShared(Context context) {
        super(context);
    }

    public NavButtonShared(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavButtonShared(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(int selBg, int bg, int icon, int textColor, String text, Class<?> clx, int layoutRes) {
        mSelBg = selBg;
        mBg = bg;
        mTextColor = textColor;
        mClx = clx;
        // The fully qualified class name doubles as the fragment tag, so a FragmentManager can
        // find this tab's fragment again after recreation.
        mTag = clx.getName();
        // Clears earlier children so a repeated init does not stack a second copy of the layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        // The inflated layout must contain both nav_tv_title and nav_iv_icon, or these lookups
        // return null and the lines below fail.
        mTitle = (TextView) findViewById(R.id.nav_tv_title);
        mIcon = (ImageView) findViewById(R.id.nav_iv_icon);
        // Captured before any change, so this is the layout's own colour, which is restored
        // whenever the tab is deselected.
        mNormalColor = mTitle.getCurrentTextColor();
        mTitle.setText(text);
        // With icon 0 the image view is left as the layout defines it, including its visibility.
        if (icon != 0) {
            mIcon.setImageResource(icon);
            mIcon.setVisibility(View.VISIBLE);
        }
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Before init the background and colour fields are unset, so only the base selected state
        // changes.
        if (mTitle == null) {
            return;
        }
        setBackgroundResource(selected ? mSelBg : mBg);
        mTitle.setTextColor(selected ? mTextColor : mNormalColor);
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public Class<?> getClx() {
        return mClx;
    }

    /**
     * Overrides View.getTag, so any object stored with setTag is never returned; the fragment
     * class name is returned instead.
     */
    @Override
    public String getTag() {
        return mTag;
    }
}
