/*
 * Interface that extends Menu without adding any members.
 */
package menu;

import android.view.Menu;

public interface ExtendedMenu extends
        Menu
{


}
