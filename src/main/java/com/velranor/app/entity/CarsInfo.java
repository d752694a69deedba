/*
 * Serializable bean for one vehicle: carId, VIN, carNumber, modelName and the dealer's code, name
 * and address, each with a getter and setter. No serialVersionUID is declared, so adding, removing
 * or renaming fields changes the default one, and objects serialized before the change can no
 * longer be read.
 */
package com.velranor.app.entity;

import java.io.Serializable;

/**
 * 我的车辆
 */
public class CarsInfo implements Serializable {

    /**
     * A primitive int, so an unset id reads as 0, not null.
     */
    private int carId;
    private String vin;
    private String carNumber;
    private String modelName;
    private String dealerCode;
    private String dealerName;
    private String detailAddress;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
