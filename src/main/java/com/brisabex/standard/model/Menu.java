package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

/**
 * A side or quick menu entry. menuType contains "Side Menu" and/or "Quick Menu"; permission lists
 * the user permissions that see it, such as "Guest,Delegate".
 */
public class Menu implements IdentifiableEntity<Menu> {
    private String id;
    private String parentId;
    private boolean group;
    private String pageType;
    private String menuType;
    private String permission;
    private String enTitle;
    private String iconUrl;
    private String url;
    private int seq;

    public Menu(String id, String parentId, boolean group, String pageType, String menuType,
                String permission, String enTitle, String iconUrl, String url, int seq) {
        this.id = id;
        this.parentId = parentId;
        this.group = group;
        this.pageType = pageType;
        this.menuType = menuType;
        this.permission = permission;
        this.enTitle = enTitle;
        this.iconUrl = iconUrl;
        this.url = url;
        this.seq = seq;
    }

    public Menu() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isGroup() {
        return group;
    }

    public String getPageType() {
        return pageType;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getPermission() {
        return permission;
    }

    public String getEnTitle() {
        return enTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getSeq() {
        return seq;
    }

    /**
     * Orders by seq.
     */
    @Override
    public int compareTo(Menu menu) {
        return seq < menu.seq ? -1 : (seq == menu.seq ? 0 : 1);
    }

    /**
     * Menus are equal when their ids are, so a reloaded menu equals the one it replaces.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id != null ? id.equals(((Menu) o).id) : ((Menu) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
