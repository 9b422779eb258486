/*
 * Converts compat menu items and submenus into wrappers bound to this context. One wrapper is
 * cached per source object, so repeat calls return the same instance. The caches are created on
 * first use, and other menu objects pass through untouched.
 */
package app.menu.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import collection.CacheMap;
import compat.CompatMenuItem;
import compat.CompatSubMenu;

public abstract class MenuWrapperBase {
    public final Context context;

    /**
     * Both caches stay null until the first compat object of that kind is wrapped.
     */
    public CacheMap<CompatMenuItem, MenuItem> menuItemCache;
    public CacheMap<CompatSubMenu, SubMenu> subMenuCache;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem supportMenuItem = (CompatMenuItem) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new CacheMap<>();
            }
            // A null default makes this lookup behave like get, so a miss builds and stores a new
            // wrapper.
            MenuItem wrappedMenuItem = this.menuItemCache.getOrDefault(menuItem, null);
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new MenuItemWrapper(this.context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, wrappedMenuItem);
            }
            return wrappedMenuItem;
        }
        // Anything that is not a compat item is returned as given, with no caching.
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof CompatSubMenu) {
            CompatSubMenu supportSubMenu = (CompatSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new CacheMap<>();
            }
            SubMenu wrappedSubMenu = this.subMenuCache.get(supportSubMenu);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, wrappedSubMenu);
            }
            return wrappedSubMenu;
        }
        return subMenu;
    }
}
