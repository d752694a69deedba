/*
 * Models the reply to a remote hotspot command as three nested levels: result, then responseData,
 * then four settings. Each setting is wrapped in a Value whose val holds it as text. Callers walk
 * getResult().getResponseData() and then call getVal() on the setting they need.
 */
package com.quarero.jmc.core.model.entity.response;

/**
 * 远程指令的执行结果；刷新热点时 responseData 为车上热点的当前设置
 */
public class VehicleControlWifiResultResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ResponseData responseData;

        public ResponseData getResponseData() {
            return responseData;
        }

        @Override
        public String toString() {
            return "Result{responseData=" + responseData + "}";
        }

        public static class ResponseData {
            private Value ssid;
            private Value password;
            /** 1 为 WPA2-PSK，2 为开放 */
            private Value mode;
            /** 1 为开启，0 为关闭 */
            private Value status;

            public Value getSsid() {
                return ssid;
            }

            public Value getPassword() {
                return password;
            }

            public Value getMode() {
                return mode;
            }

            public Value getStatus() {
                return status;
            }

            @Override
            public String toString() {
                // Reads val from ssid, mode and status directly, so all three must be present when
                // this is called; the password is never printed.
                return "ResponseData{ssid=" + ssid.getVal() + ", mode=" + mode.getVal() + ", status="
                        + status.getVal() + "}";
            }

            /**
             * One setting carried as text, so a mode of 1 arrives as the string "1" and is
             * compared with equals.
             */
            public static class Value {
                private String val;

                public String getVal() {
                    return val;
                }
            }
        }
    }
}
