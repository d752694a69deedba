/*
 * One callback that receives the group and in-group positions of the long-pressed app.
 */
package com.velranor.apppro.window.interfaces;

/**
 * 长按应用进入编辑状态
 */
public interface AppManageItemLongClickListener {
    void appManageItemLongClickListener(int parentPosition, int itemposition);
}
