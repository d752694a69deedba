/*
 * Public fields only; createTime is a string, so any date parsing is left to callers.
 */
package com.velranor.apppro.window.beans;

/**
 * 最近一次车辆预年检：data.createTime 为预约时间，没有记录时 data 为空
 */
public class GetLastAnnualexaminationBean {
    public Data data;

    public static class Data {
        public String createTime;
    }
}
