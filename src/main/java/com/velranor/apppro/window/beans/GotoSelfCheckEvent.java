package com.velranor.apppro.window.beans;

/**
 * 去做车辆体检
 */
public class GotoSelfCheckEvent {
}
