/*
 * Screen for changing the account phone. A single click listener serves both buttons: it validates
 * the input and then sends either a code request or the change request through UserSetLmpl, with
 * this activity as the callback. run tells the replies apart by tag: getCode only shows a toast,
 * and any other tag means the change succeeded and closes the screen.
 */
package com.weltador.jqbmanager.userset;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;

/**
 * Change phone: request a code for the new number, then send number and code.
 */
public class UpdatePhoActivity extends BaseActivity implements CallBack<PostUserSetBean> {

    private EditText mPhone, mCode;
    /**
     * One instance handles both requests for the whole screen.
     */
    private UserSetLmpl userSetLmpl;

    @Override
    protected void initView() {
        setContentView(R.layout.update_pho_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.mTitle)).setText("修改手机号");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userSetLmpl = new UserSetLmpl();
        mPhone = findViewById(R.id.mPhone);
        mCode = findViewById(R.id.mCode);
        // Shared by mGetCode and mSubmit. The phone check runs for both buttons, but the code
        // check runs only for submit.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mPhone.getText().toString().trim();
                String code = mCode.getText().toString().trim();
                // Only emptiness is checked here; the number's format is not validated on this
                // screen.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(UpdatePhoActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == R.id.mGetCode) {
                    userSetLmpl.user_get_code(UpdatePhoActivity.this, phone, UpdatePhoActivity.this);
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(UpdatePhoActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    userSetLmpl.user_change_phone(UpdatePhoActivity.this, phone, code, UpdatePhoActivity.this);
                }
            }
        };
        findViewById(R.id.mGetCode).setOnClickListener(listener);
        findViewById(R.id.mSubmit).setOnClickListener(listener);
    }

    @Override
    public void run(PostUserSetBean result, String tag) {
        // Tags are the ones UserSetLmpl passes. These two calls do not pass every code through, so
        // run is reached only for replies with code 200.
        if (tag.equals("getCode")) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            // Any tag other than getCode can only be changePhone here, the one other request this
            // screen sends.
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
