/*
 * Gson fills this class by writing the private fields directly, since there are no setters. A
 * reply without lat or lng reads as 0.0, because doubles default to zero.
 */
package com.quarero.jmc.core.model.entity.response;

/**
 * 车辆位置：result 为空表示还在定位；有结果时给出坐标和地址文字
 */
public class AddressResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private double lat;
        private double lng;
        private String formatted_address;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
