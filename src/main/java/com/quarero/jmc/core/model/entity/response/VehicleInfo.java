/*
 * Describes one of the user's vehicles as parsed from JSON. The top level holds the vin and plate
 * number, and a nested VehicleVo holds the energy type and a ModelInfo with the series code and
 * name. A reader reaches the series through getVehicleVo().getModelInfo(), and either level is
 * null if the reply leaves it out.
 */
package com.quarero.jmc.core.model.entity.response;

/**
 * 用户的一辆车：vin、车牌，以及车型信息（能源类型、车系）
 */
public class VehicleInfo {
    private String vin;
    private String plateNo;
    private VehicleVo vehicleVo;

    public String getVin() {
        return vin;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public VehicleVo getVehicleVo() {
        return vehicleVo;
    }

    public static class VehicleVo {
        /** FUEL / ELECTRIC / HYBRID / CNG */
        private String vehicleEnergyType;
        private ModelInfo modelInfo;

        public String getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public ModelInfo getModelInfo() {
            return modelInfo;
        }
    }

    /**
     * Declared directly inside VehicleInfo rather than inside VehicleVo, so it is referenced as
     * VehicleInfo.ModelInfo.
     */
    public static class ModelInfo {
        private String seriesCode;
        private String seriesName;

        public String getSeriesCode() {
            return seriesCode;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }
}
