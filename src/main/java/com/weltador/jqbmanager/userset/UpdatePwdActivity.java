/*
 * Password change screen. On submit it checks that the old and new passwords are filled in and
 * that the confirmation matches. It then sends the change through a new UserSetLmpl with this
 * activity as the callback. A reply that reaches run means the change succeeded.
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
 * Change password: old password, new password twice, sent with UserSetLmpl.user_change_password.
 */
public class UpdatePwdActivity extends BaseActivity implements CallBack<PostUserSetBean> {

    private EditText mOldPwd, mNewPwd, mSurePwd;

    @Override
    protected void initView() {
        setContentView(R.layout.update_pwd_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.mTitle)).setText("修改密码");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOldPwd = findViewById(R.id.mOldPwd);
        mNewPwd = findViewById(R.id.mNewPwd);
        mSurePwd = findViewById(R.id.mSurePwd);
        findViewById(R.id.mSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = mOldPwd.getText().toString().trim();
                String newPwd = mNewPwd.getText().toString().trim();
                // trim removes surrounding spaces, so a password made only of spaces counts as
                // empty, and any spaces at the ends are never sent.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    Toast.makeText(UpdatePwdActivity.this, "请输入原密码和新密码", Toast.LENGTH_SHORT).show();
                } else if (!newPwd.equals(mSurePwd.getText().toString().trim())) {
                    Toast.makeText(UpdatePwdActivity.this, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Each click creates a new UserSetLmpl, and each one has its own progress
                    // dialog field.
                    new UserSetLmpl().user_change_password(UpdatePwdActivity.this, oldPwd, newPwd, UpdatePwdActivity.this);
                }
            }
        });
    }

    @Override
    public void run(PostUserSetBean result, String tag) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Closes the screen only after the server accepts the change.
        finish();
    }
}
