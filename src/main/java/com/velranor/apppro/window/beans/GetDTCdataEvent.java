package com.velranor.apppro.window.beans;

/**
 * 故障码数据已更新
 */
public class GetDTCdataEvent {
}
