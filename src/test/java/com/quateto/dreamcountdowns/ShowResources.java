package com.quateto.dreamcountdowns;

import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example: loads the app in its host and prints, for each name in -Dnames (as R spells it,
 * for instance string.d_January,color.black), the resource's full name and its value, reached through R's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowResources {
    @Test
    public void show() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String name : System.getProperty("names", "string.app_name").split(",")) {
            String[] parts = name.trim().split("\\.", 2);
            int id;
            try {
                id = Class.forName(R.class.getName() + "$" + parts[0]).getField(parts[1]).getInt(null);
            } catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException e) {
                System.out.println(name + ": not in R");
                continue;
            }
            String value;
            if (parts[0].equals("style") || parts[0].equals("id")) {
                value = "(" + parts[0] + ")";
            } else {
                TypedValue typedValue = new TypedValue();
                resources.getValue(id, typedValue, true);
                value = String.valueOf(typedValue.coerceToString());
            }
            System.out.println(resources.getResourceName(id) + " = " + value);
        }
    }
}
