/*
 * Wraps the platform fingerprint manager for one screen. Check isSupport, then
 * isHasEnrolledFingerprints, set the callback, then call startListening, and call stopListening on
 * leaving. One CancellationSignal tracks the active scan, and each start cancels the previous one
 * first, so only one scan runs at a time.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹识别：Android 的 FingerprintManager
 */
public class FingerPrintUtils {

    public interface Callback {
        /** 指纹验证成功 */
        void onAuthenticated();

        /** 指纹不匹配 */
        void onError();
    }

    private final FingerprintManager manager;
    /**
     * Non-null only while a scan is active; it is cleared on success or stop, so a finished scan
     * is never cancelled.
     */
    private CancellationSignal cancellationSignal;
    private Callback callback;

    public FingerPrintUtils(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /** 设备有指纹传感器 */
    public boolean isSupport() {
        return manager != null && manager.isHardwareDetected();
    }

    /** 设备已录入指纹 */
    public boolean isHasEnrolledFingerprints() {
        // Calls the manager without a null check, so use it only after isSupport has returned
        // true.
        return manager.hasEnrolledFingerprints();
    }

    public void setAuthenticateCallback(Callback callback) {
        this.callback = callback;
    }

    public void startListening() {
        stopListening();
        cancellationSignal = new CancellationSignal();
        // The callback is used without a check and must be set first. Each rejected finger calls
        // onError while the scan keeps running, and only a match ends it.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellationSignal = null;
                callback.onAuthenticated();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onError();
            }
        }, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
