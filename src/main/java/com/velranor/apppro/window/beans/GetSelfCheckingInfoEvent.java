/*
 * Wraps the Data part of GetLastExaminationBean in a public field for the event bus.
 */
package com.velranor.apppro.window.beans;

/**
 * 最近一次车辆体检有了新结果
 */
public class GetSelfCheckingInfoEvent {
    public GetLastExaminationBean.Data data;

    public GetSelfCheckingInfoEvent(GetLastExaminationBean.Data data) {
        this.data = data;
    }
}
