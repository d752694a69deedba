/*
 * One callback that receives the group index and the item index within that group.
 */
package com.velranor.apppro.window.interfaces;

/**
 * 编辑状态下点击应用的添加 / 删除标记
 */
public interface AppManageItemChildClickListener {
    void AppManageChildItemClick(int parentPosition, int itemposition);
}
