/*
 * Shows a profile image and an Update button. Tapping Update inflates a dialog layout, shows it,
 * and fills its text with the Bugly upgrade info from Beta.getUpgradeInfo, or a no-info message
 * when there is none. The dialog field is shared between initview and loadUpgradeInfo, so Cancel
 * dismisses the dialog most recently shown. Views are bound with ButterKnife in onCreateView and
 * released in onDestroyView.
 */
package com.weltador.jqbmanager.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltador.jqbmanager.MainActivity;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.ui.MyImageView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.Update)
    Button Update;
    @BindView(R.id.mUser)
    MyImageView mUser;


    Unbinder unbinder;
    /**
     * Created once in initview and reused by every loadUpgradeInfo call. Each call sets a new
     * content view on it before showing.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initview() {
        MainActivity parentActivity = (MainActivity) getActivity();

        // Hands the launcher icon and the ring settings (size 56, red, alpha 50) to MyImageView.
        // How these are drawn is decided by that view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        mUser.setBitmap(bitmap);
        mUser.setmOuterRing(56);
        mUser.setColor(Color.RED);
        mUser.setOuterRingAlpha(50);

        builder = new AlertDialog.Builder(getActivity());

        // This dialog is created empty and is not shown here. loadUpgradeInfo replaces it with the
        // dialog it shows, which its Cancel button dismisses.
        dialog = builder.create();
        dialog.dismiss();

    }


    //加载升级信息
    public void loadUpgradeInfo() {

        // Inflated with no parent, because the view becomes the dialog's content; a fresh layout
        // on each call means each dialog has its own buttons and text.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_fragment, null, false);
        final TextView tv = (TextView) layout.findViewById(R.id.mUpdateInfo);
        final Button mCancel = layout.findViewById(R.id.cancel);
        final Button mSure = layout.findViewById(R.id.sure);

        // Reads the dialog field when clicked, not when created, so it dismisses the dialog that
        // the assignment below stores.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // show() both creates and displays the dialog. The text is set afterwards, and the
        // TextView inside the visible dialog updates in place.
        dialog = builder.setView(layout).show();
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // With no upgrade info, the dialog stays open showing only the no-info text.
        if (upgradeInfo == null) {
            tv.setText("无升级信息");
            return;
        }
        // One labelled line per UpgradeInfo field. The labels themselves record the codes: publish
        // type 0 test, 1 release; popup type 1 suggested, 2 forced, 3 manual.
        tv.setText("id: "
                + upgradeInfo.id
                + "\n"
                +"标题: "
                + upgradeInfo.title
                + "\n"
                +"升级说明: "
                + upgradeInfo.newFeature
                + "\n"
                +"versionCode: "
                + upgradeInfo.versionCode
                + "\n"
                +"versionName: "
                + upgradeInfo.versionName
                + "\n"
                +"发布时间: "
                + upgradeInfo.publishTime
                + "\n"
                +"安装包Md5: "
                + upgradeInfo.apkMd5
                + "\n"
                +"安装包下载地址: "
                + upgradeInfo.apkUrl
                + "\n"
                +"安装包大小: "
                + upgradeInfo.fileSize
                + "\n"
                +"弹窗间隔（ms）: "
                + upgradeInfo.popInterval
                + "\n"
                +"弹窗次数: "
                + upgradeInfo.popTimes
                + "\n"
                +"发布类型（0:测试 1:正式）: "
                + upgradeInfo.publishType
                + "\n"
                +"弹窗类型（1:建议 2:强制 3:手工）: "
                + upgradeInfo.upgradeType
                +"\n"
                +"图片地址："+upgradeInfo.imageUrl

        );
    }

    /**
     * The binding class attaches this handler to the Update button through a debouncing listener.
     */
    @OnClick(R.id.Update)
    public void onViewClicked() {
        loadUpgradeInfo();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the same binding.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the Update click listener. A second call on the same
        // unbinder throws.
        unbinder.unbind();
    }
}
