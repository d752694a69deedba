/*
 * Holds a vehicle status snapshot as a flat list of entries. A reader finds a reading by scanning
 * for its statusCode and checks the entry's status before trusting statusVal.
 */
package com.quarero.jmc.core.model.entity.response;

import java.util.List;

/**
 * 车况快照：每项一个状态码（如 V067 油量、E010 电量、V015 里程、V052 续航、V054 温度）、取值和
 * 有效标记（status 为 "0" 时取值有效）
 */
public class VehicleStatusResponse {
    private List<VehicleStatus> result;

    public List<VehicleStatus> getResult() {
        return result;
    }

    /**
     * Every field is a string, so numeric readings such as mileage must be parsed by the caller.
     */
    public static class VehicleStatus {
        private String statusCode;
        private String statusVal;
        private String status;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusVal() {
            return statusVal;
        }

        public String getStatus() {
            return status;
        }
    }
}
