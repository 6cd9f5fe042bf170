/*
 * Interface combining ExtendedMenu with SubMenu, adding no members of its own.
 */
package menu;

import android.view.SubMenu;

public interface ExtendedSubMenu extends
        ExtendedMenu,
        SubMenu
{


}
