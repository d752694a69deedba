/*
 * Used only to nest classes: EcuStatusVal and EcuData hold no fields, and Dtc is an immutable pair
 * of a code and its description. Dtc is Serializable, but its outer classes are not.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * 车辆各控制单元的状态
 */
public class EcuStatusVal {

    public static class EcuData {

        /** 一条故障码 */
        public static class Dtc implements Serializable {
            private String dtcCode;
            private String dtcDesc;

            public Dtc(String dtcCode, String dtcDesc) {
                this.dtcCode = dtcCode;
                this.dtcDesc = dtcDesc;
            }

            public String getDtcCode() {
                return dtcCode;
            }

            public String getDtcDesc() {
                return dtcDesc;
            }
        }
    }
}
