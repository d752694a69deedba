/*
 * Runs a question screen with two starting modes, chosen by the "question_service" extra: 0 shows
 * the full question list with a swipe-refresh layout, and any other value opens the search layout.
 * A presenter created in initView handles clicks, loading and searching. The activity exposes its
 * list, refresh layout and tag flow layout to the presenter and switches panels through
 * isViewType, which the presenter can also call. Text in the search field is searched on every
 * change and again on the keyboard's search action. Empty text returns to mode 1 instead of
 * querying.
 */
package com.velranor.apppro.window.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowAllQuestionContract;
import com.velranor.apppro.window.superpresenter.WindowAllQuestionPresenter;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WindowAllQuestionActivity extends BaseActivity implements WindowAllQuestionContract.View, TextWatcher {

    private static final String TAG = "WindowAISearchActivity";

    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_common_search_btn)
    ImageView timaCommonSearchBtn;

    @BindView(R.id.tima_allquestion_layout)
    LinearLayout timaAllquestionLayout;

    @BindView(R.id.tima_allquestion_recycler)
    RecyclerView timaAllquestionRecycler;
    @BindView(R.id.tima_allquestion_swipeLayout)
    SwipeRefreshLayout timaAllquestionSwipeLayout;

    @BindView(R.id.tima_search_actionbar)
    View timaSearchActionbar;
    @BindView(R.id.tima_search_back)
    ImageView timaSearchBack;
    @BindView(R.id.tima_aisearch_editext)
    EditText timaAisearchEditText;
    @BindView(R.id.tima_search_input_delete)
    ImageView timaSearchInputDelete;

    @BindView(R.id.tima_aisearch_layout)
    LinearLayout timaAisearchLayout;
    @BindView(R.id.tima_aisearch_layout2)
    LinearLayout timaAisearchLayout2;
    @BindView(R.id.tima_aisearch_tab)
    TagFlowLayout timaAisearchTab;

    WindowAllQuestionContract.Presenter presenter;
    private String faqTitle = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_tima_allquestion;
    }

    @Override
    public void initView() {
        // Must come before typeSelect, which calls presenter.onCreate.
        presenter = new WindowAllQuestionPresenter(this);
        typeSelect();

        // The activity is its own TextWatcher; of the three callbacks, only afterTextChanged does
        // anything.
        timaAisearchEditText.addTextChangedListener(this);
        timaAisearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData("" + v.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * Empty text goes back to mode 1; anything else is passed to the presenter. For example,
     * typing "a" queries, and deleting it shows mode 1 again.
     */
    private void searchData(String data) {
        if (TextUtils.isEmpty(data)) {
            isViewType(1);
        } else {
            presenter.getNewUsualData(data);
        }
    }

    private void typeSelect() {
        // With the default 0, the list mode opens and the title is set. Any other value, such as 1
        // or 5, opens search mode and passes 1 to onCreate; the title is set only in case 0.
        int type = getIntent().getIntExtra("question_service", 0);
        switch (type) {
            case 0:
                isViewType(0);
                timaNewcommonTitle.setText("全部问题");
                presenter.onCreate(0);
                break;
            default:
                isViewType(1);
                presenter.onCreate(1);
                break;
        }
    }


    @Override
    public void isViewType(final int type) {
        // runOnUiThread lets this be called from any thread; on the UI thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mode 0 shows the list panel, the search button and the swipe layout and hides
                // both search panels. Mode 1 shows both search panels and hides the list panel and
                // swipe layout. Mode 2 keeps the first search panel, hides the second and shows
                // the swipe layout, leaving the list panel as it was.
                switch (type) {
                    case 0:
                        timaAllquestionLayout.setVisibility(View.VISIBLE);
                        timaCommonSearchBtn.setVisibility(View.VISIBLE);
                        timaAllquestionSwipeLayout.setVisibility(View.VISIBLE);

                        // The visibility check only avoids a redundant call; either way the panel
                        // ends up GONE.
                        if (timaAisearchLayout.getVisibility() == View.VISIBLE) {
                            timaAisearchLayout.setVisibility(View.GONE);
                        }
                        if (timaAisearchLayout2.getVisibility() == View.VISIBLE) {
                            timaAisearchLayout2.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        timaAisearchLayout.setVisibility(View.VISIBLE);
                        timaAisearchLayout2.setVisibility(View.VISIBLE);

                        if (timaAllquestionLayout.getVisibility() == View.VISIBLE) {
                            timaAllquestionLayout.setVisibility(View.GONE);
                        }
                        if (timaAllquestionSwipeLayout.getVisibility() == View.VISIBLE) {
                            timaAllquestionSwipeLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (timaAisearchLayout.getVisibility() == View.GONE) {
                            timaAisearchLayout.setVisibility(View.VISIBLE);
                        }
                        if (timaAisearchLayout2.getVisibility() == View.VISIBLE) {
                            timaAisearchLayout2.setVisibility(View.GONE);
                        }

                        if (timaAllquestionSwipeLayout.getVisibility() == View.GONE) {
                            timaAllquestionSwipeLayout.setVisibility(View.VISIBLE);
                        }

                        break;
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
        // Both actionbars are set to the status bar height because either may be on screen
        // depending on the mode.
        timaSearchActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }


    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_search_btn, R.id.tima_search_back, R.id.tima_search_input_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        presenter.onClick(id);
    }

    @Override
    public RecyclerView getRecycler() {
        return timaAllquestionRecycler;
    }

    @Override
    public SwipeRefreshLayout getSwipeLayout() {
        return timaAllquestionSwipeLayout;
    }

    @Override
    public TagFlowLayout getTabFlow() {
        return timaAisearchTab;
    }

    @Override
    public void setEditText(String text) {
        // Setting the text fires afterTextChanged, so this also starts a search; likewise
        // textContentDelete leads to searchData("") and thus mode 1.
        timaAisearchEditText.setText(text);
    }

    @Override
    public void textContentDelete() {
        timaAisearchEditText.setText("");
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void back() {
        finish();
    }


    @Override
    protected void onDestroy() {

        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after every edit, so each keystroke starts a search or a switch to mode 1.
        searchData("" + s.toString());
    }
}
