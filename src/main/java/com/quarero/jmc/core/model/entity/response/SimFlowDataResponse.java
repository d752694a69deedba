/*
 * Holds the SIM data-usage reply, with total and used flow kept in a nested Data object; the
 * private fields are filled by JSON parsing and read only through the getters.
 */
package com.quarero.jmc.core.model.entity.response;

/**
 * 车载 SIM 卡的流量（MB）
 */
public class SimFlowDataResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private double totalFlow;
        private double usedFlow;

        public double getTotalFlow() {
            return totalFlow;
        }

        public double getUsedFlow() {
            return usedFlow;
        }
    }
}
