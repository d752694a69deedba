/*
 * Keeps the user's vehicle list and current vehicle in a process-wide singleton and wraps the
 * vehicle endpoints. Every call goes through request(), which sends a GET via SuperHttpUtil,
 * parses the reply as JSON and passes on the data element only when status is "success". parsed()
 * and envelope() then turn that element into beans. getUserVehicles must succeed first, because
 * the other queries send the current vehicle's vin, or an empty one.
 */
package com.velranor.apppro.window.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.GetLastAnnualexaminationBean;
import com.velranor.apppro.window.beans.GetLastExaminationBean;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.MyButtonItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.util.RemoteServiceCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆管理：当前用户的车辆、当前车辆、车控服务列表，以及车况、位置、体检和预年检的查询
 */
public class VechilesManager {

    private static VechilesManager instance;

    /** 当前车辆在车控页显示的远程服务 */
    public List<MyButtonItem> listCarService = new ArrayList<>();
    /**
     * Replaced as a whole by getUserVehicles and never null; getVehicles hands out this list
     * itself, not a copy.
     */
    private List<VehicleInfo> vehicles = new ArrayList<>();
    /**
     * The first vehicle of the last successful getUserVehicles, or null when the user has none or
     * the list was never loaded.
     */
    private VehicleInfo currentVehicleInfo;
    /**
     * Taken from the list reply's supportPreChecking flag; false until loaded.
     */
    private boolean userSupportPreChecking;
    private final Gson gson = new Gson();

    /**
     * Callback for callers. In this class onFailed always receives null as the response, so only
     * msg carries information.
     */
    public interface NavinfoCallback<T> {
        void onSucceed(T response);

        void onFailed(T response, String msg);
    }

    /** 车辆列表应答的 data */
    private static class VehiclesData {
        /**
         * Gson maps these fields by name, so they must match the keys of the data element.
         */
        boolean supportPreChecking;
        List<VehicleInfo> vehicles;
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized VechilesManager getInstance() {
        if (instance == null) {
            instance = new VechilesManager();
        }
        return instance;
    }

    private VechilesManager() {
    }

    public VehicleInfo getCurrentVehicleInfo() {
        return currentVehicleInfo;
    }

    public List<VehicleInfo> getVehicles() {
        return vehicles;
    }

    public boolean isUserSupportPreChecking() {
        return userSupportPreChecking;
    }

    /** 取用户的车辆，第一辆为当前车辆；callback 可为空 */
    public void getUserVehicles(final NavinfoCallback<List<VehicleInfo>> callback) {
        request("vehicle/getUserVehicles", null, new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                VehiclesData vehiclesData = gson.fromJson(data, VehiclesData.class);
                // A missing vehicles array becomes an empty list, so the isEmpty check and later
                // loops never see null.
                vehicles = vehiclesData.vehicles == null ? new ArrayList<VehicleInfo>() : vehiclesData.vehicles;
                userSupportPreChecking = vehiclesData.supportPreChecking;
                // The first entry becomes current, and the UserContext values below follow it. All
                // of them become null when there is no vehicle, so nothing from an earlier load
                // lingers.
                currentVehicleInfo = vehicles.isEmpty() ? null : vehicles.get(0);
                // 车联网页面都针对 UserContext 中的当前车辆
                UserContext.vin = currentVehicleInfo == null ? null : currentVehicleInfo.getVin();
                // Null if vehicleVo or modelInfo is missing.
                UserContext.seriesCode = currentVehicleInfo == null || currentVehicleInfo.getVehicleVo() == null
                        || currentVehicleInfo.getVehicleVo().getModelInfo() == null
                        ? null : currentVehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
                if (callback != null) {
                    callback.onSucceed(vehicles);
                }
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                if (callback != null) {
                    callback.onFailed(null, msg);
                }
            }
        });
    }

    /** 在服务器上把 vin 设为默认车辆，再重取车辆（它成为当前车辆） */
    public void setDefaultVehicle(String vin, final NavinfoCallback<List<VehicleInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("vin", vin);
        request("vehicle/setDefaultVehicle", params, new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                // Reloads the list, so the current vehicle becomes whatever the refreshed list
                // puts first, and callback receives that list.
                getUserVehicles(callback);
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                callback.onFailed(null, msg);
            }
        });
    }

    /** 当前车辆的车况快照 */
    public void getVehicleStatus(final NavinfoCallback<VehicleStatusResponse> callback) {
        request("vehicle/getVehicleStatus", vinParams(), parsed(VehicleStatusResponse.class, callback));
    }

    /** 当前车辆的位置 */
    public void getVehicleLocation(final NavinfoCallback<AddressResponse> callback) {
        request("vehicle/getVehicleLocation", vinParams(), parsed(AddressResponse.class, callback));
    }

    /** 当前车辆的远程服务：填入 listCarService 和 RemoteServiceCache */
    public void getCarService(final NavinfoCallback<List<MyButtonItem>> callback) {
        request("vehicle/getCarService", vinParams(), new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                // Each item gets the same car_service_icon drawable before it is added.
                List<MyButtonItem> services = gson.fromJson(data, new TypeToken<List<MyButtonItem>>() {
                }.getType());
                // Cleared and refilled in place, so anyone holding listCarService sees the new
                // items.
                listCarService.clear();
                for (MyButtonItem item : services) {
                    item.setIcon(R.drawable.car_service_icon);
                    listCarService.add(item);
                }
                // The cache gets a second, separately parsed list, so its items do not carry the
                // icon set above.
                RemoteServiceCache.setRemoteServiceButtons(gson.<List<MyButtonItem>>fromJson(data,
                        new TypeToken<List<MyButtonItem>>() {
                        }.getType()));
                // Delivers listCarService itself, not a copy.
                callback.onSucceed(listCarService);
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                callback.onFailed(null, msg);
            }
        });
    }

    /** 给当前车辆下发远程指令 */
    public void remoteControl(String code, String opType, String op, String value, final NavinfoCallback<String> callback) {
        Map<String, String> params = vinParams();
        // Null arguments are sent as empty strings. vinParams returns a fresh map, so these keys
        // do not leak into other requests.
        params.put("code", code == null ? "" : code);
        params.put("opType", opType == null ? "" : opType);
        params.put("op", op == null ? "" : op);
        params.put("value", value == null ? "" : value);
        request("vehicle/remoteControl", params, new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                // Primitive data such as "ok" yields ok; an object yields its JSON text, e.g.
                // {"id":1}.
                callback.onSucceed(data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                callback.onFailed(null, msg);
            }
        });
    }

    public void getLastPreChekcingInfo(final NavinfoCallback<GetLastAnnualexaminationBean> callback) {
        request("vehicle/getLastAnnualExamination", vinParams(), envelope(GetLastAnnualexaminationBean.class, callback));
    }

    public void getLastSelfChekcingInfo(final NavinfoCallback<GetLastExaminationBean> callback) {
        request("vehicle/getLastExamination", vinParams(), envelope(GetLastExaminationBean.class, callback));
    }

    private Map<String, String> vinParams() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty vin when no vehicle is current.
        params.put("vin", currentVehicleInfo == null ? "" : currentVehicleInfo.getVin());
        return params;
    }

    /** data 转成 cls */
    private <T> NavinfoCallback<JsonElement> parsed(final Class<T> cls, final NavinfoCallback<T> callback) {
        return new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                callback.onSucceed(gson.fromJson(data, cls));
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                callback.onFailed(null, msg);
            }
        };
    }

    /** 整个应答（含 data）转成 cls */
    private <T> NavinfoCallback<JsonElement> envelope(final Class<T> cls, final NavinfoCallback<T> callback) {
        return new NavinfoCallback<JsonElement>() {
            @Override
            public void onSucceed(JsonElement data) {
                // Wraps data as {"data": ...} so that cls is read as an object whose data field
                // holds the reply's data; status and errors are not included.
                JsonObject body = new JsonObject();
                body.add("data", data);
                callback.onSucceed(gson.fromJson(body, cls));
            }

            @Override
            public void onFailed(JsonElement data, String msg) {
                callback.onFailed(null, msg);
            }
        };
    }

    /** GET path，应答为 {"status":"success","data":..} 时交出 data，否则交出 errmsg */
    private void request(String path, Map<String, String> query, final NavinfoCallback<JsonElement> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("url", path);
        SuperHttpUtil.getInstance().newGet(params, query, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String message) {
                JsonObject body;
                try {
                    // A body that is not a JSON object ends in onFailed with 数据异常 instead of an
                    // exception.
                    body = new JsonParser().parse(message).getAsJsonObject();
                } catch (Exception e) {
                    callback.onFailed(null, "数据异常");
                    return;
                }
                // A missing status, or any status other than "success", counts as failure.
                if (body.has("status") && "success".equals(body.get("status").getAsString())) {
                    callback.onSucceed(body.get("data"));
                } else {
                    callback.onFailed(null, errMsg(body));
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // Transport failures pass their message through unchanged.
                callback.onFailed(null, errorMessage);
            }
        });
    }

    private static String errMsg(JsonObject body) {
        try {
            // Reads errors[0].errmsg; any missing link or wrong type falls back to the generic
            // retry message.
            return body.getAsJsonArray("errors").get(0).getAsJsonObject().get("errmsg").getAsString();
        } catch (Exception e) {
            return "服务器异常，请稍后重试";
        }
    }
}
