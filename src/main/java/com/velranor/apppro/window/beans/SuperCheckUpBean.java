/*
 * Holds the version check reply with its own status string; data gives the latest version, the
 * prompt text, the APK download address and the forceUpdate flag.
 */
package com.velranor.apppro.window.beans;

/**
 * 版本检查结果
 */
public class SuperCheckUpBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 服务器上的最新版本 */
        private String currentVersion;
        private String promptContent;
        private String apkURL;
        /** 1：强制更新 */
        private int forceUpdate;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getPromptContent() {
            return promptContent;
        }

        public String getApkURL() {
            return apkURL;
        }

        /**
         * Returns the raw int; only 1 is documented, so compare it with 1 rather than testing for
         * non-zero.
         */
        public int getForceUpdate() {
            return forceUpdate;
        }
    }
}
