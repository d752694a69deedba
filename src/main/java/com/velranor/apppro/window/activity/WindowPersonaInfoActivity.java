/*
 * Shows and edits the user's profile through a presenter. presenter.onCreate loads the data and
 * pushes it back through setInfo. Clicks are forwarded by view id, and the presenter calls back
 * into chooseSex, chooseBirthday, inputValue, selectHead or gotoRePersonal. Dialog edits go to
 * presenter.update with a field key such as "sex" or "birthday". Edits made on
 * WindowRePersonalInfoActivity come back through onActivityResult, which reloads the whole
 * profile. A picked head image returns under REQUEST_HEAD and is uploaded as a file.
 */
package com.velranor.apppro.window.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowPersonaInfoContract;
import com.velranor.apppro.window.superpresenter.WindowPersonaInfoPresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.velranor.common.PersonalBean;

import org.xutils.image.ImageOptions;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人资料：头像、姓名、性别、生日、手机号、驾照、地址、昵称、标签
 */
public class WindowPersonaInfoActivity extends BaseActivity implements WindowPersonaInfoContract.View {

    /**
     * Request code for the image picker. gotoRePersonal uses its edit type as the request code, so
     * edit types must differ from 100 to keep the two results apart in onActivityResult.
     */
    private static final int REQUEST_HEAD = 100;

    ImageView timaCommonBackBtn;
    TextView timaCommonTitle;
    ImageView timaPersonalHead;
    TextView timaPersonalInfoName;
    TextView timaPersonalInfoSex;
    TextView timaPersonalInfoBirth;
    TextView timaPersonalInfoPhone;
    TextView timaPersonalInfoDriver;
    TextView timaPersonalInfoAddress;
    View timaPersonalInfoNameClick;
    View timaPersonalInfoSexClick;
    View timaPersonalInfoBirthClick;
    View timaPersonalInfoDriverClick;
    View timaPersonalInfoAddressClick;
    View timaPersonalHeadBtn;
    View timaCommonActionbar;
    LinearLayout layoutNickName;
    LinearLayout layoutFlag;
    TextView txtNickName;
    TextView txtFlag;

    private WindowPersonaInfoContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_personal_info;
    }

    @Override
    public void initView() {
        timaCommonTitle.setText("个人资料");
        // Created here because BaseActivity has already bound the views, so setInfo can be called
        // as soon as presenter.onCreate loads data.
        presenter = new WindowPersonaInfoPresenterImpl(this, this);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizes the actionbar spacer to the status bar height every time the page starts.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    public void onClick(View view) {
        // A click is dropped when SuperControllerUtils reports the same view id again within 2000
        // ms, so a double tap opens only one dialog or page.
        if (!SuperControllerUtils.isFastDoubleClick(view.getId(), 2000)) {
            presenter.onClick(view.getId());
        }
    }

    @Override
    public void setInfo(PersonalBean info) {
        timaPersonalInfoName.setText(info.getName());
        timaPersonalInfoSex.setText(info.getSex());
        timaPersonalInfoBirth.setText(info.getBirthday());
        timaPersonalInfoPhone.setText(info.getMobile());
        timaPersonalInfoDriver.setText(info.getDriverLicense());
        timaPersonalInfoAddress.setText(info.getAddress());
        txtNickName.setText(info.getNickName());
        txtFlag.setText(info.getTag());
        // Shows the head as a circle, with the default photo both while loading and when loading
        // fails, so an empty or bad head URL still shows the default.
        ImageOptions options = new ImageOptions.Builder().setCircular(true)
                .setFailureDrawableId(R.drawable.timanet_super_personal_photo_default)
                .setLoadingDrawableId(R.drawable.timanet_super_personal_photo_default)
                .build();
        SuperManage.mainMethodInstance().getImage(timaPersonalHead, info.getHeadUrl(), options);
    }

    @Override
    public void showToast(String value) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoRePersonal(int type, String value) {
        Intent intent = new Intent(this, WindowRePersonalInfoActivity.class)
                .putExtra("TIMA_REPERSONAL_INFO", type)
                .putExtra("SUPERINFOMESSAGE", value);
        // The edit type is both the extra and the request code. A RESULT_OK under any code other
        // than REQUEST_HEAD makes onActivityResult reload the profile.
        startActivityForResult(intent, type);
    }

    @Override
    public void chooseSex() {
        final String[] sexes = {"男", "女"};
        // which is the tapped row's index, so row 0 sends "男" and row 1 sends "女" under key "sex".
        new AlertDialog.Builder(this).setTitle("性别").setItems(sexes, (dialog, which) -> presenter.update("sex", sexes[which])).show();
    }

    @Override
    public void chooseBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date. Its month is zero based, hence month + 1: month 0 with
        // day 7 is formatted as "YYYY-01-07".
        new DatePickerDialog(this, (picker, year, month, day) ->
                presenter.update("birthday", String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void inputValue(final String key, String title, String value) {
        // The field is prefilled with the current value. Cancel does nothing; confirm sends the
        // trimmed text under key, so input of only spaces is sent as an empty string.
        final EditText editText = new EditText(this);
        editText.setText(value);
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> presenter.update(key, editText.getText().toString().trim()))
                .show();
    }

    @Override
    public void selectHead() {
        // selectPicInit runs before every selectPic call, so the picker is set up again on each
        // selection.
        SuperCommonImplUtils.getSuperCommon().selectPicInit();
        SuperCommonImplUtils.getSuperCommon().selectPic(this, REQUEST_HEAD);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or edit page changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_HEAD) {
            // Uploads only the first picked item, using the thumbnail path of the ImageMedia
            // rather than the full image.
            presenter.upLoadHead(new File(((ImageMedia) Boxing.getResult(data).get(0)).getThumbnailPath()));
        } else {
            // 修改页已保存到服务器：重新读取资料
            presenter.onCreate();
        }
    }
}
