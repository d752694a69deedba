/*
 * Holds one titled group of app menus together with its sub-menu list, for local editing on the
 * app management page.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 应用管理页中的一组应用（本地副本，带编辑标记）
 */
public class AllMenusLocalBean {

    private String menuTitle;
    private List<SubMenusBean> subMenusList;

    public AllMenusLocalBean(String menuTitle, List<SubMenusBean> subMenusList) {
        this.menuTitle = menuTitle;
        // Stores the given list itself rather than a copy, so later changes to it are visible to
        // this bean.
        this.subMenusList = subMenusList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public List<SubMenusBean> getSubMenusList() {
        return subMenusList;
    }
}
