/*
 * Compound input row inflated from view_account_input: a label, an EditText, an underline, a clear
 * icon and a second icon, all set up from XML attributes. The underline switches between its
 * normal and selected colors with the field's focus, and the clear icon shows only while the field
 * has text. In password mode the second icon toggles masking of the text; in normal mode it only
 * shows a toast. Callers reach the field through getEtAccount.
 */
package com.weltador.jqbmanager.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltador.jqbmanager.R;

/**
 * 模拟账号输入框
 */

public class AccountInputView extends RelativeLayout {

    private TextView tvAccount;
    private View vLine;
    private ImageView ivDel;
    private ImageView ivMore;
    private EditText etAccount;

    private CharSequence accountText;// 提示账号输入框左侧文字
    private int lineColor;// 底部划线颜色
    private boolean delShow;// 清除输入框图标可见性
    private Drawable delDrawable;// 清除输入框图标
    private Drawable moreDrawable;// 账号输入框旁边的图标
    private CharSequence etHint;// 输入框hint
    private int lineColorSelect;// 底部划线选中颜色
    private int mode;// 模式，0是普通模式，1是输入密码模式


    private static final int MODE_NORMAL = 0;//普通模式
    private static final int MODE_PASSWORD = 1;//密码模式

    /**
     * Only the attribute constructor inflates the layout; an instance made with this one has no
     * child views and getEtAccount returns null.
     */
    public AccountInputView(Context context) {
        super(context);

    }

    public AccountInputView(final Context context, AttributeSet attrs) {
        super(context,attrs);
        // Attributes are read by index into the styleable array, so each index must match that
        // array's order; absent color attributes fall back to the two resource colors, and an
        // absent mode to MODE_NORMAL.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountInputView);
        accountText = typedArray.getText(0);
        lineColor = typedArray.getColor(4,getResources().getColor(R.color.viewfinder_mask));
        delDrawable = typedArray.getDrawable(2);
        moreDrawable = typedArray.getDrawable(7);
        delShow = typedArray.getBoolean(1,false);
        etHint = typedArray.getText(3);
        lineColorSelect = typedArray.getColor(5,getResources().getColor(R.color.font_green));
        mode = typedArray.getInt(6, MODE_NORMAL);

        // initView reads the copied fields, not the typed array, so recycling after it is enough.
        initView(context);

        typedArray.recycle();

    }

    public EditText getEtAccount() {
        return etAccount;
    }

    /**
     * Tracks whether the text is masked right now; mode stays fixed from XML while this flips on
     * each click of the second icon.
     */
    private int currentMode = MODE_NORMAL;// 密码输入模式，默认是显示的

    private void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_account_input, this);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        vLine = findViewById(R.id.v_line);
        ivDel = (ImageView) findViewById(R.id.iv_del);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        etAccount = (EditText) findViewById(R.id.et_account);
        if (mode == MODE_PASSWORD) {
            currentMode = MODE_PASSWORD;
            etAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!TextUtils.isEmpty(accountText)) { tvAccount.setText(accountText);}
        // A color of 0 leaves the layout's own underline color at start; the focus listener still
        // applies lineColor once focus is lost.
        if (lineColor!=0) { vLine.setBackgroundColor(lineColor);}
        ivDel.setImageDrawable(delDrawable);
        ivMore.setImageDrawable(moreDrawable);
        // delShow only sets the starting visibility; the text watcher overrides it on the first
        // edit.
        if (delShow) {  ivDel.setVisibility(VISIBLE);
        } else { ivDel.setVisibility(INVISIBLE); }
        if (!TextUtils.isEmpty(etHint)) {etAccount.setHint(etHint);}
        etAccount.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vLine.setBackgroundColor(lineColorSelect);
                } else {
                    vLine.setBackgroundColor(lineColor);
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    ivDel.setVisibility(VISIBLE);
                } else {
                    ivDel.setVisibility(INVISIBLE);
                }
            }
        });
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon again.
                etAccount.setText("");
            }
        });


        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with mode 1 the field starts masked; the first click shows the text and
                // sets the eye icon, the second masks it again. Any mode other than 0 or 1 makes
                // this click do nothing.
                if (mode == MODE_PASSWORD) {
                    if (currentMode == MODE_PASSWORD) {
                        etAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ivMore.setImageResource(R.mipmap.eye);
                        currentMode = MODE_NORMAL;
                    } else if (currentMode == MODE_NORMAL) {
                        etAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ivMore.setImageResource(R.mipmap.eyenormal);
                        currentMode = MODE_PASSWORD;
                    }
                    Editable etable = etAccount.getText();
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    Selection.setSelection(etable, etable.length());
                } else if (mode == MODE_NORMAL) {
                    Toast.makeText(context,"这里将展示一些纪录",Toast.LENGTH_LONG).show();

                }
            }
        });

    }
}
