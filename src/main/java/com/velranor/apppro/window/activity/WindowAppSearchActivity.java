/*
 * Search screen that hands its logic to WindowAppSearchPresenterImpl through
 * WindowAppSearchContract. initView reads the "alltype" int extra (0 when absent) and passes it to
 * the presenter's onCreate. The presenter then pulls the recycler, the edit text and the intent
 * data ("allCity" list, "allMenu" JSON) through the View methods here. The keyboard is raised 600
 * ms after start. back hides the keyboard and finishes, and exitAllCity broadcasts an "ExitCity"
 * action.
 */
package com.velranor.apppro.window.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.SearchAppbean;
import com.velranor.apppro.window.supercontract.WindowAppSearchContract;
import com.velranor.apppro.window.superpresenter.WindowAppSearchPresenterImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WindowAppSearchActivity extends BaseActivity implements WindowAppSearchContract.View {
    private static final String TAG = WindowAppSearchActivity.class.getSimpleName();
    ArrayList<String> allCity = new ArrayList<>();
    /**
     * Set in initView. getAllCitys and getAllMenus read it, so they work only after initView has
     * run.
     */
    private Intent mIntent;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_search_edittext)
    EditText timaSearchEdittext;
    @BindView(R.id.tima_search_input_delete)
    ImageView timaSearchInputDelete;
    @BindView(R.id.tima_search_recycler)
    RecyclerView timaSearchRecycler;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    private WindowAppSearchContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_appsearch;
    }

    @Override
    public void initView() {
        mIntent = getIntent();
        int type = mIntent.getIntExtra("alltype", 0);
        presenter = new WindowAppSearchPresenterImpl(this);
        presenter.onCreate(type);

        // showSoftInput has an effect only once the edit text sits in a focused, attached window,
        // which is not yet true during initView. The Handler, created on the main thread, runs
        // showKeyboard there after the delay.
        new Handler().postDelayed(() -> showKeyboard(), 600);

    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_search_input_delete})
    public void onClick(View view) {
        // A repeat click on the same id within 2 * 1000 ms is dropped. Otherwise the presenter
        // dispatches on the id alone.
        if (!SuperControllerUtils.isFastDoubleClick(view.getId(), 2 * 1000)) {
            presenter.onClick(view.getId());
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return timaSearchRecycler;
    }

    @Override
    public EditText getEditText() {
        return timaSearchEdittext;
    }

    @Override
    public void back() {
        // The reference is read back straight away, so closeKeyboard receives the current window.
        WeakReference<Window> weakReference = new WeakReference<>(getWindow());
        SuperManage.mainMethodInstance().closeKeyboard(this, weakReference.get());
        this.finish();

    }

    @Override
    public void exitAllCity() {
        Intent intent = new Intent();
        intent.setAction("ExitCity");
        // The broadcast carries only the "ExitCity" action and no extras. Any receiver registered
        // for that action gets it.
        sendBroadcast(intent);
    }

    @Override
    public ArrayList<String> getAllCitys() {
        // Null when the intent has no extras at all. Otherwise this is the "allCity" list, which
        // is itself null when that key is absent.
        return mIntent.getExtras() == null ? null : mIntent.getExtras().getStringArrayList("allCity");
    }

    @Override
    public SearchAppbean getAllMenus() {
        String allmenu = mIntent.getStringExtra("allMenu");
        // An empty "allMenu" string gives null. Any other value is parsed by Gson into a
        // SearchAppbean.
        return allmenu.isEmpty() ? null : new Gson().fromJson(allmenu, SearchAppbean.class);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    /**
     * 显示键盘
     */
    protected void showKeyboard() {
        // Any exception from the service lookup or from showSoftInput is dropped, and the keyboard
        // simply stays hidden.
        try {
            final InputMethodManager inputManager = (InputMethodManager) timaSearchEdittext.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(timaSearchEdittext, 0);
        } catch (Exception e) {
        }
    }

}
