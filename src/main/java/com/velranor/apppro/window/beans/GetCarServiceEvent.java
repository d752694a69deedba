package com.velranor.apppro.window.beans;

/**
 * 车控服务列表已更新（粘性），内容在 VechilesManager.listCarService
 */
public class GetCarServiceEvent {
}
