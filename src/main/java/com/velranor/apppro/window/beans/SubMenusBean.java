/*
 * Describes one app entry used by both the grouped and the personal menu lists: an id, title, icon
 * code and argument string, each with a setter so entries can be built or changed locally.
 */
package com.velranor.apppro.window.beans;

/**
 * 一个应用（菜单项）；type 为编辑状态下的标记：1 可添加，0 已添加
 */
public class SubMenusBean {
    private int menuId;
    private String menuTitle;
    private String iconCode;
    private String arguments;
    /**
     * A Java int field starts at 0, which the class comment reads as already added, so an entry
     * that should show as addable needs setType(1) explicitly.
     */
    private int type;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getArguments() {
        return arguments;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
