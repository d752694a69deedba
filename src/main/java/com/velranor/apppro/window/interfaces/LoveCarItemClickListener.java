/*
 * One callback that receives the two positions needed to find an app in the grouped menus.
 */
package com.velranor.apppro.window.interfaces;

/**
 * 分组应用列表的点击：parentPosition 为组，itemposition 为组内的应用
 */
public interface LoveCarItemClickListener {
    void AppManageItemClick(int parentPosition, int itemposition);
}
