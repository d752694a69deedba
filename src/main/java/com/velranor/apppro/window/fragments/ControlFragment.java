/*
 * Decides whether the car tab shows a prompt or the vehicle details. If the user is not logged in
 * or has no bound vehicle, it shows clickable text; otherwise it embeds one BasicInfoFragment and
 * requests the status, location and remote services. Results are not handed to the child directly
 * but posted as sticky events, so the child still receives them if it subscribes later. While its
 * view exists it also listens on the event bus: it reloads on login and logout, sends remote
 * commands and opens service pages, holding a page code that arrives before a vehicle is known in
 * pendingCode until the list loads.
 */
package com.velranor.apppro.window.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.GetCarServiceEvent;
import com.velranor.apppro.window.beans.GetLocationEvent;
import com.velranor.apppro.window.beans.GetSnapshotEvent;
import com.velranor.apppro.window.beans.GotoCarServiceEvent;
import com.velranor.apppro.window.beans.GotoSelfCheckEvent;
import com.velranor.apppro.window.beans.GotoServicePageEvent;
import com.velranor.apppro.window.beans.MutualLoginoutBeansEvent;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.VechilesManager;
import com.velranor.apppro.window.utils.VehicleUtil;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.MyButtonItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爱车标签：取用户的车辆；有车时放入 BasicInfoFragment，并把车况、位置、车控服务以粘性事件交给它；
 * 处理车控服务、体检和“我的应用”转来的服务页面
 */
public class ControlFragment extends Fragment {

    private TextView txtEmpty;
    private View container;
    /**
     * Created once and reused; a later successful load only makes the container visible again and
     * does not replace the child.
     */
    private BasicInfoFragment basicInfoFragment;
    /** 车辆取到之前收到的服务页面代码 */
    private String pendingCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_control, container, false);
        txtEmpty = (TextView) rootView.findViewById(R.id.control_empty);
        this.container = rootView.findViewById(R.id.control_container);
        // Registered here and unregistered in onDestroyView, so subscriptions follow the view
        // rather than the fragment; a GotoServicePageEvent posted earlier is delivered during this
        // call because its handler is sticky.
        EventBus.getDefault().register(this);
        // Runs after register, so a code delivered by the sticky replay above is already stored in
        // pendingCode when the vehicle list comes back.
        loadVehicles();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView; a recreated view registers again, and
        // EventBus rejects a subscriber that is already registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadVehicles() {
        // When not logged in, show a prompt whose click opens login and make no vehicle request; a
        // later MutualLoginBeansEvent runs this method again.
        if (!SuperManage.mainMethodInstance().isLogin(getContext())) {
            showEmpty("登录后查看爱车", v -> SuperManage.mainMethodInstance().gotoLogin(getContext()));
            return;
        }
        VechilesManager.getInstance().getUserVehicles(new VechilesManager.NavinfoCallback<List<VehicleInfo>>() {
            @Override
            public void onSucceed(List<VehicleInfo> response) {
                // The request is asynchronous, and if the fragment was detached in the meantime,
                // the context and child transactions are no longer usable, so the result is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                // An empty list means no bound vehicle: the prompt opens the binding page, and no
                // status or location is requested.
                if (response.isEmpty()) {
                    showEmpty("您还没有绑定车辆，点击绑定", v -> SuperManage.mainMethodInstance().gotoJMC(getContext(), JMCPage.VEHICLESBIND));
                    return;
                }
                // The child is attached first; the three data posts are sticky, so results reach
                // it even if they arrive before it subscribes.
                showBasicInfo();
                loadVehicleData();
                // Replays a stored code once. For example, "10015" arrives while there is no
                // current vehicle, so pendingCode becomes "10015"; when a non-empty list arrives,
                // the self check opens and pendingCode is cleared.
                if (pendingCode != null) {
                    gotoServicePage(pendingCode);
                    pendingCode = null;
                }
            }

            @Override
            public void onFailed(List<VehicleInfo> response, String msg) {
                if (isAdded()) {
                    // On failure the returned message is shown, and a click retries the whole
                    // load, including the login check.
                    showEmpty(msg, v -> loadVehicles());
                }
            }
        });
    }

    /**
     * Shared by every prompt state; the listener is replaced each time, so the click action always
     * matches the text shown.
     */
    private void showEmpty(String text, View.OnClickListener listener) {
        txtEmpty.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        txtEmpty.setText(text);
        txtEmpty.setOnClickListener(listener);
    }

    private void showBasicInfo() {
        txtEmpty.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // Only the first successful load creates the child. commitNowAllowingStateLoss attaches it
        // at once, even after state has been saved, so it exists before the data is posted.
        if (basicInfoFragment == null) {
            basicInfoFragment = new BasicInfoFragment();
            basicInfoFragment.setControlFragment(this);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.control_container, basicInfoFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /** 车况、位置、车控服务 */
    private void loadVehicleData() {
        // The three requests run independently, and each posts its sticky event on both success
        // and failure, so the child is never left waiting; each new post replaces the earlier
        // sticky event of the same type.
        VechilesManager manager = VechilesManager.getInstance();
        manager.getVehicleStatus(new VechilesManager.NavinfoCallback<VehicleStatusResponse>() {
            @Override
            public void onSucceed(VehicleStatusResponse response) {
                EventBus.getDefault().postSticky(new GetSnapshotEvent(response));
            }

            @Override
            public void onFailed(VehicleStatusResponse response, String msg) {
                // Null tells subscribers that no snapshot is available and replaces any earlier
                // sticky snapshot.
                EventBus.getDefault().postSticky(new GetSnapshotEvent(null));
            }
        });
        manager.getVehicleLocation(new VechilesManager.NavinfoCallback<AddressResponse>() {
            @Override
            public void onSucceed(AddressResponse response) {
                EventBus.getDefault().postSticky(new GetLocationEvent(response));
            }

            @Override
            public void onFailed(AddressResponse response, String msg) {
                EventBus.getDefault().postSticky(new GetLocationEvent(null));
            }
        });
        manager.getCarService(new VechilesManager.NavinfoCallback<List<MyButtonItem>>() {
            @Override
            public void onSucceed(List<MyButtonItem> response) {
                // The event carries no data, so subscribers must read the shared service list held
                // by VechilesManager.
                EventBus.getDefault().postSticky(new GetCarServiceEvent());
            }

            @Override
            public void onFailed(List<MyButtonItem> response, String msg) {
                // The shared list is cleared before posting, so subscribers show no services
                // instead of entries left from an earlier request.
                VechilesManager.getInstance().listCarService.clear();
                EventBus.getDefault().postSticky(new GetCarServiceEvent());
            }
        });
    }

    /** 当前车辆是否为 V348MCA2 */
    public boolean isV348MCA2() {
        // Checks whichever vehicle VechilesManager currently holds, so the answer changes when the
        // current vehicle changes.
        return VehicleUtil.isV348MCA2(VechilesManager.getInstance().getCurrentVehicleInfo());
    }

    /** “我的应用”中的车辆服务：10015 体检，10016 预年检，10006 驾驶分析，10009 设置热点；10007 查询车况即本页 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGotoServicePage(GotoServicePageEvent event) {
        // Removing the sticky copy at once makes each code run only once, even if the view is
        // recreated and registers again.
        EventBus.getDefault().removeStickyEvent(event);
        // With no current vehicle yet, the code is stored and overwrites any earlier one, so only
        // the latest request runs after loading.
        if (VechilesManager.getInstance().getCurrentVehicleInfo() == null) {
            pendingCode = event.getCode();
        } else {
            gotoServicePage(event.getCode());
        }
    }

    /**
     * Codes other than the four handled here, including 10007, do nothing, because this page
     * already is the status view.
     */
    private void gotoServicePage(String code) {
        if ("10015".equals(code)) {
            VehicleUtil.onSelfChecking(getActivity());
        } else if ("10016".equals(code)) {
            VehicleUtil.onPreChekcing(getActivity());
        } else if ("10006".equals(code)) {
            VehicleUtil.onDriverAnalysis(getActivity());
        } else if ("10009".equals(code)) {
            SuperManage.mainMethodInstance().gotoJMC(getActivity(), JMCPage.SETHOT);
        }
    }

    /** 登录、退出登录后重新取车辆 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(MutualLoginBeansEvent event) {
        // On logout the prompt covers the tab by hiding the container, but the child fragment
        // stays attached and is shown again after the next successful load.
        loadVehicles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(MutualLoginoutBeansEvent event) {
        loadVehicles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoSelfCheck(GotoSelfCheckEvent event) {
        // Unlike a service page code, this event is not sticky and does not wait for a vehicle; it
        // is handled only while this view is registered.
        VehicleUtil.onSelfChecking(getActivity());
    }

    /** 下发车控指令 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoCarService(GotoCarServiceEvent event) {
        final CarRemoteServiceItem item = event.getItem();
        // Sends the item's code, op type and op with null as the fourth argument; item is final so
        // that the callbacks can use its name.
        VechilesManager.getInstance().remoteControl(item.getCode(), item.getOpType(), item.getOp(), null,
                new VechilesManager.NavinfoCallback<String>() {
                    @Override
                    public void onSucceed(String response) {
                        // The reply can arrive after the fragment detaches; getContext is then
                        // null and no toast is shown.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), item.getName() + "指令已发送", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String response, String msg) {
                        // On failure the message from VechilesManager is shown as it is.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
