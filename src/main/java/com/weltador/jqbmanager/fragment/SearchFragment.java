/*
 * Account screen with change-password, change-phone and logout controls plus a user image that
 * opens MainActivity. The three bound controls share onViewClicked, which switches on the view ID.
 * Logout calls UserSetLmpl.user_logout with this fragment as the CallBack. The result comes back
 * through run, which posts a message to handler; success opens LoginActivity and closes the host
 * activity, and failure shows the returned description as a toast.
 */
package com.weltador.jqbmanager.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltador.jqbmanager.MainActivity;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.userset.PostUserSetBean;
import com.weltador.jqbmanager.userset.UpdatePhoActivity;
import com.weltador.jqbmanager.userset.UpdatePwdActivity;
import com.weltador.jqbmanager.userset.UserSetLmpl;

public class SearchFragment extends BaseFragment implements CallBack<PostUserSetBean> {

    /**
     * These values are the Message.what codes that run sends and handler reads; any other value is
     * ignored.
     */
    private static final int LOGOUT_SUCCESS = 0;
    private static final int LOGOUT_ERROE = 1;


    @BindView(R.id.UserIMG)
    ImageView UserIMG;

    @BindView(R.id.logout)
    Button logout;

    @BindView(R.id.mChangepwd)
    LinearLayout mChangepwd;
    @BindView(R.id.mChangePhone)
    LinearLayout mChangePhone;

    Unbinder unbinder;
    /**
     * Created in initview, so a logout click only works after initview has run.
     */
    private UserSetLmpl userSetLmpl;
    /**
     * Holds this fragment as the CallBack that user_logout reports to.
     */
    CallBack<PostUserSetBean> callBack;


    @Override
    protected void initData() {

    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initview() {

        userSetLmpl = new UserSetLmpl();
               // Stores the fragment itself as the logout callback.
               callBack=this;
        UserIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.mChangepwd, R.id.mChangePhone,R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout:

                // The outcome comes back through run.
                userSetLmpl.user_logout(getActivity(), callBack);


                break;

            case R.id.mChangepwd:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));

                break;
            case R.id.mChangePhone:
                startActivity(new Intent(getActivity(), UpdatePhoActivity.class));

                break;
        }
    }

    /**
     * A Handler built with no arguments delivers to the looper of the thread that created the
     * fragment. run posts here rather than touching the UI itself.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment has been detached by the time the message arrives, the result is
            // dropped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                //退出成功
                case LOGOUT_SUCCESS:


                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();


                    break;
                case LOGOUT_ERROE:

                    // msg.obj is set only for the error case, where run attaches the bean.
                    PostUserSetBean mPostUserSetBean = (PostUserSetBean) msg.obj;

                    Toast.makeText(getActivity(), mPostUserSetBean.getDescription(), Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    /**
     * 退出登录后的回调
     */
    @Override
    public void run(PostUserSetBean mt, String m) {

        // Only code "200" counts as success; any other code, such as "302", becomes LOGOUT_ERROE
        // with the bean attached so the toast can show its description.
        Message msg = new Message();

        if (mt.getCode().equals("200")) {

            msg.what=LOGOUT_SUCCESS;
            handler.sendMessage(msg);

        } else {
            msg.what=LOGOUT_ERROE;
            msg.obj=mt;
            handler.sendMessage(msg);


        }
    }
}
