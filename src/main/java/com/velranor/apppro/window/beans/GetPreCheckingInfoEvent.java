/*
 * Wraps the Data part of GetLastAnnualexaminationBean in a public field for the event bus.
 */
package com.velranor.apppro.window.beans;

/**
 * 最近一次车辆预年检有了新结果
 */
public class GetPreCheckingInfoEvent {
    public GetLastAnnualexaminationBean.Data data;

    public GetPreCheckingInfoEvent(GetLastAnnualexaminationBean.Data data) {
        this.data = data;
    }
}
