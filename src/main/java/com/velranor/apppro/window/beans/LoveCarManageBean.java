/*
 * Holds grouped app menus: allMenus is a list of groups, each with a title and its SubMenusBean
 * apps, and myMenus is a flat SubMenusBean list. SearchAppbean reuses AllMenusBean, so changing
 * the group shape changes both.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 分组的应用菜单：allMenus 每组一个标题和它的应用
 */
public class LoveCarManageBean {
    private List<AllMenusBean> allMenus;
    /** 用户选择的我的应用（服务器 uap/users/getMyAllAppMenu 返回） */
    private List<SubMenusBean> myMenus;

    public List<SubMenusBean> getMyMenus() {
        return myMenus;
    }

    public List<AllMenusBean> getAllMenus() {
        return allMenus;
    }

    /**
     * The setters on this list and on each group let callers rebuild the menus locally after
     * parsing.
     */
    public void setAllMenus(List<AllMenusBean> allMenus) {
        this.allMenus = allMenus;
    }

    public static class AllMenusBean {
        private String menuTitle;
        private List<SubMenusBean> subMenus;

        public String getMenuTitle() {
            return menuTitle;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public List<SubMenusBean> getSubMenus() {
            return subMenus;
        }

        public void setSubMenus(List<SubMenusBean> subMenus) {
            this.subMenus = subMenus;
        }
    }
}
