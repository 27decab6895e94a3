/*
 * Checks with Robolectric that the app's generated R class and its packaged resources agree. Each
 * R id must resolve to the name R gives it and load by its type, and no resource may sit just past
 * the highest id of each type. The first test walks every field of each nested R class and hands
 * its id to load, which picks a loader by that class's simple name. The second test probes the id
 * one past each type's highest.
 */
package com.quateto.dreamcountdowns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void everyIdOfRNamesItsResourceAndLoads() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt takes null as the instance.
                int id = field.getInt(null);
                assertEquals("com.quateto.dreamcountdowns:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(id));
                load(type.getSimpleName(), id);
                count++;
            }
        }
        // The total of R fields across all types, so adding or removing any resource changes it.
        assertEquals(715, count);
        assertEquals("January", resources.getString(R.string.d_January));
        assertEquals(0xFF000000, resources.getColor(R.color.black, null));
    }

    @Test
    public void thePackageHoldsNothingPastRsLastIdOfEachType() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            int last = 0;
            for (Field field : type.getFields()) {
                last = Math.max(last, field.getInt(null));
            }
            // A type with no fields leaves last at 0, so there is no id to probe past.
            if (last == 0) {
                continue;
            }
            try {
                // fail throws AssertionError, which the catch does not take, so the test only
                // fails if getResourceName finds a resource at last + 1; the expected miss is
                // swallowed.
                fail(type.getSimpleName() + " past R: " + resources.getResourceName(last + 1));
            } catch (Resources.NotFoundException expected) {
            }
        }
    }

    private void load(String type, int id) throws Exception {
        switch (type) {
            case "anim": assertNotNull(AnimationUtils.loadAnimation(app, id)); break;
            case "color": resources.getColor(id, null); break;
            case "dimen": resources.getDimension(id); break;
            case "drawable": assertNotNull(resources.getDrawable(id, null)); break;
            case "integer": resources.getInteger(id); break;
            case "layout": assertNotNull(LayoutInflater.from(app).inflate(id, new FrameLayout(app), false)); break;
            case "string": assertNotNull(resources.getString(id)); break;
            case "style": resources.newTheme().applyStyle(id, true); break;
            case "xml":
                try (XmlResourceParser parser = resources.getXml(id)) {
                    // Skips events before the root element, whose name must then be
                    // appwidget-provider.
                    while (parser.next() != XmlResourceParser.START_TAG) {
                    }
                    assertEquals("appwidget-provider", parser.getName());
                }
                break;
            // Types without a case are checked by name only.
            default: break;
        }
    }
}
