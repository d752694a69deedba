/*
 * Shows either the user agreement or the privacy agreement, chosen by the int extra
 * "agreementType": 1 picks the user agreement, and any other value picks privacy, including the
 * default 2 used when the extra is absent. The presenter supplies the list data for that type to
 * an AgreementAdapter. A bold black TextView built in code serves as the list header and holds the
 * agreement title. The back button finishes the activity.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.AgreementAdapter;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowAgreementContract;
import com.velranor.apppro.window.superpresenter.WindowAgreementPresenterImpl;
import com.velranor.apppro.window.utils.SuperLogUtils;

public class WindowAgreementActivity extends BaseActivity implements WindowAgreementContract.View {
    private static final String TAG = "WindowAgreementActivity";

    @BindView(R.id.tima_newcommon_title)
    TextView mTvTitle;
    @BindView(R.id.rv_agreement)
    RecyclerView mRecyclerViewAgreement;

    /**
     * Created in getLayoutId rather than initView; initView and onDestroy both dereference it.
     */
    private WindowAgreementContract.Presenter presenter;

    @Override
    public void onGotoMain() {

    }

    @Override
    public int getLayoutId() {
        presenter = new WindowAgreementPresenterImpl();
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // With no intent, neither the title nor the list is set up.
        if (intent != null) {
            int type = intent.getIntExtra("agreementType", 2);

            TextView tv = new TextView(this);
            // Limits the title to about 8 ems, and setTextSize(18) is read as sp.
            mTvTitle.setMaxEms(8);
            mTvTitle.setTextSize(18);
            if (1 == type) {
                mTvTitle.setText(getString(R.string.agreement_user));
                tv.setText(R.string.agreement_user_title);

            } else {
                mTvTitle.setText(getString(R.string.agreement_privacy));
                tv.setText(R.string.agreement_privacy_title);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerViewAgreement.setLayoutManager(linearLayoutManager);
            // The same type drives both the title and the data the presenter returns, e.g. type 1
            // gives the user agreement title and user data.
            AgreementAdapter adapter = new AgreementAdapter(presenter.initData(type));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(Color.parseColor("#000000"));
            // The header is attached before the adapter goes into the RecyclerView, so the first
            // layout already includes it.
            adapter.setHeaderView(tv);
            mRecyclerViewAgreement.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        SuperLogUtils.i(TAG, "onDestroy()");
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tima_newcommon_back)
    public void onClick(View view) {
        finish();
    }
}
