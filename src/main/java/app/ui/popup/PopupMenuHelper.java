/*
 * Builds a themed popup menu anchored to a view at its end edge and forces item icons to show by
 * reflection. The menu is created here but not displayed.
 */
package app.ui.popup;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.policeScanner.PoliceScannerRadio.R;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PopupMenuHelper {

    public final PopupMenu popupMenu;

    public final Context context;

    public PopupMenuHelper( Context context,  View view) {

        this.context = context;

        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.context, R.style.AppTheme_PopupMenuStyle);
        this.popupMenu = new PopupMenu(themeWrapper, view, Gravity.END);
        this.popupMenu.inflate(R.menu.popup_menu);


        try {
            // Looks up PopupMenu's mPopup field, which holds its popup helper, and calls that
            // object's setForceShowIcon(true) by name so item icons appear.
            Field[] fields = this.popupMenu.getClass().getDeclaredFields();

            for (Field field : fields) {

                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(this.popupMenu);
                        Class classPopupHelper = null;
                        classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }

            }


        } catch (Throwable error) {
            // Any reflection failure, such as a missing field or method, is only logged; the menu
            // still works, just without forced icons.
            error.printStackTrace();
        }

    }

}
