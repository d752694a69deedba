/*
 * Reuses LoveCarManageBean.AllMenusBean for its groups, so it parses the same allMenus shape but
 * has no myMenus and no setter.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 搜索用的全部应用：与应用管理相同的分组菜单 {"allMenus":[{"menuTitle":..,"subMenus":[..]}]}
 */
public class SearchAppbean {
    private List<LoveCarManageBean.AllMenusBean> allMenus;

    public List<LoveCarManageBean.AllMenusBean> getAllMenus() {
        return allMenus;
    }
}
