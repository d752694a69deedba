/*
 * Edits one personal-info field (name, address or nickname) on a single screen. initView reads a
 * mode int and an initial message from the launching intent, builds the presenter with this
 * activity as its view, and hands both values to presenter.onCreate. The presenter then drives the
 * screen through the contract callbacks below. The show methods title the page and reveal one
 * section, the set methods prefill the inputs, and the getters return trimmed input. setResult
 * sends the edited value back to the caller. Clicks pass a double-click check and then go to
 * presenter.onClick together with the mode, so the presenter must exist before any click arrives.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowRePeinfoContract;
import com.velranor.apppro.window.superpresenter.WindowRePeinfoPresenterImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.lang.ref.WeakReference;

/**
 * 个人信息  子页面（修改名字  或 地址 或 昵称 ）
 */
public class WindowRePersonalInfoActivity extends BaseActivity implements WindowRePeinfoContract.View{

    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_personal_name_edit_ex)
    EditText timaPersonalNameEditEx;
    @BindView(R.id.tima_personal_name_ex1)
    RelativeLayout timaPersonalNameEx1;
    @BindView(R.id.tima_personal_name_ex2)
    TextView timaPersonalNameEx2;
    @BindView(R.id.tima_personal_address_edit_ex)
    EditText timaPersonalAddressEditEx;
    @BindView(R.id.tima_personal_address_ex1)
    LinearLayout timaPersonalAddressEx1;
    @BindView(R.id.tima_personal_save)
    TextView timaPersonalSave;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_name_input_delete)
    View timaNameInputDelete;
    @BindView(R.id.tima_ex_input_delete)
    View timaExInputDelete;
    @BindView(R.id.tima_personal_address_ex2)
    View timaPersonalAddressEx2;

    @BindView(R.id.layout_nickName)
    RelativeLayout layout_nickName;
    @BindView(R.id.img_nickname_delete)
    View imgDelete;
    @BindView(R.id.edit_nickname)
    EditText editName;

    /**
     * Mode read from the TIMA_REPERSONAL_INFO extra, 0 when that extra is absent; it goes to the
     * presenter both at creation and with every click.
     */
    private int requestName = 0;
    private String message = null;
    /**
     * Kept so setResult can reply with the same intent that launched this screen.
     */
    Intent intent;
    WindowRePeinfoContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_re_na;
    }

    @Override
    public void initView() {

        intent = getIntent();
        requestName = intent.getIntExtra("TIMA_REPERSONAL_INFO", 0);
        // Null when the launching intent carries no SUPERINFOMESSAGE extra; the presenter receives
        // it as is.
        message = intent.getStringExtra("SUPERINFOMESSAGE");
        //初始化presenter
        presenter = new WindowRePeinfoPresenterImpl(this, this);
        //开始处理
        presenter.onCreate(requestName, message);
    }

    /**
     * 提示
     */
    @Override
    public void showToast(String value) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置名字
     */
    @Override
    public void showSetName() {
        // Posts the changes to the UI thread, so this callback may be called from any thread;
        // showSetAddress and showNickname touch views directly and need the caller to already be
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                timaCommonTitle.setText("姓名");
                timaPersonalNameEx1.setVisibility(View.VISIBLE);
                timaPersonalNameEx2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 适配状态的高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Sizes the action-bar spacer to the status-bar height on every start, so the bound views
        // must already exist by this point.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    /**
     * 设置地址
     */
    @Override
    public void showSetAddress() {
        timaCommonTitle.setText("地址");
        timaPersonalAddressEx2.setVisibility(View.VISIBLE);
        timaPersonalAddressEx1.setVisibility(View.VISIBLE);
    }

    /**
     * 设置昵称
     */
    @Override
    public void showNickname() {
        timaCommonTitle.setText("昵称");
        layout_nickName.setVisibility(View.VISIBLE);
    }

    /**
     * 获取名字
     */
    @Override
    public String getName() {
        // Trimmed, so "  Li " yields "Li" and input made only of whitespace yields an empty
        // string.
        return timaPersonalNameEditEx.getText().toString().trim();
    }

    /**
     * 获取地址
     */
    @Override
    public String getAddress() {
        return timaPersonalAddressEditEx.getText().toString().trim();
    }

    /**
     * 获取个人昵称
     */
    @Override
    public String getNickName() {
        return editName.getText().toString().trim();
    }

    /**
     * 设置名字
     */
    @Override
    public void setName(String name) {
        // A null value leaves the field unchanged; otherwise the cursor moves to the end, e.g.
        // "Li" puts it at index 2.
        if (name != null) {
            timaPersonalNameEditEx.setText(name);
            timaPersonalNameEditEx.setSelection(name.length());
        }
    }

    /**
     * 设置地址
     */
    @Override
    public void setAddress(String address) {
        if (address != null) {
            timaPersonalAddressEditEx.setText(address);
            timaPersonalAddressEditEx.setSelection(address.length());
        }
    }

    /**
     * 回退
     */
    @Override
    public void back() {

        // The current window is handed to SuperManage's keyboard closer before the screen
        // finishes.
        WeakReference<Window> weakReference = new WeakReference<>(getWindow());
        SuperManage.mainMethodInstance().closeKeyboard(this, weakReference.get());
        finish();
    }

    /**
     * 响应个人资料界面
     */
    @Override
    public void setResult(String result) {

        // putExtra adds to the launching intent and returns it, so the result carries "value"
        // along with the original mode and message extras.
        setResult(RESULT_OK, intent.putExtra("value", result));
        finish();

    }

    @Override
    public void setNickname(String nickname) {
        if (nickname != null) {
            editName.setText(nickname);
            editName.setSelection(nickname.length());
        }
    }

    /**
     * 显示修改圈
     */
    @Override
    public void showLoading() {
        // Shows SuperManage's loading message for this activity; cancleLoading closes it through
        // the same loading(this) call.
        SuperManage.instance().loading(this).loadingMessage("修改中...");
    }

    /**
     * 消失修改圈
     */
    @Override
    public void cancleLoading() {
        SuperManage.instance().loading(this).loadingCancel();

    }

    /**
     * 清空名字
     */
    @Override
    public void nameIsEmpty() {
        // Only clears the name field's text; visibility and focus stay as they were.
        timaPersonalNameEditEx.setText("");
    }

    /**
     * 清空昵称
     */
    @Override
    public void clearNickName() {
        editName.setText("");
    }

    /**
     * 清空地址
     */
    @Override
    public void addressIsEmpty() {
        timaPersonalAddressEditEx.setText("");
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tima_newcommon_back, R.id.tima_personal_save, R.id.tima_name_input_delete, R.id.tima_ex_input_delete, R.id.img_nickname_delete})
    public void onClick(View view) {

        int id = view.getId();

        // The presenter gets the clicked id only when isFastDoubleClick returns false for it with
        // 2000 as its second argument. requestName tells the presenter which field the click
        // belongs to.
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000)) {
            presenter.onClick(id, requestName);
        }

    }

    /**
     * 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();

    }


}
