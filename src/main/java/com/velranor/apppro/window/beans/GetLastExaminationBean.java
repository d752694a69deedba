/*
 * Public fields only; test data for null before reading reportTime, which stays a string.
 */
package com.velranor.apppro.window.beans;

/**
 * 最近一次车辆体检：data.reportTime 为报告时间，没有体检记录时 data 为空
 */
public class GetLastExaminationBean {
    public Data data;

    public static class Data {
        public String reportTime;
    }
}
