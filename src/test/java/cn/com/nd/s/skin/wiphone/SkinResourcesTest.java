/*
 * Checks under Robolectric that every constant in R resolves by name, through a package context,
 * to the same id and loads as its type, then that the app's label and icon match R. Each nested
 * class of R is one resource type.
 */
package cn.com.nd.s.skin.wiphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens the skin as its lock-screen host does: by package name, each resource by name. */
@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {
    private static final String PACKAGE = "cn.com.nd.s.skin.wiphone";

    @Test
    public void hostFindsEveryResourceOfRByName() throws Exception {
        Context skin = RuntimeEnvironment.getApplication().createPackageContext(PACKAGE, 0);
        Resources res = skin.getResources();
        // The simple name of each nested class, such as "drawable", is the type passed to
        // getIdentifier.
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            String type = kind.getSimpleName();
            for (Field field : kind.getFields()) {
                String name = field.getName();
                int id = res.getIdentifier(name, type, PACKAGE);
                // getIdentifier returns 0 when no resource matches, so a missing name fails here
                // before anything is loaded.
                assertEquals(type + "/" + name, field.getInt(null), id);
                if (type.equals("drawable")) {
                    assertNotNull(name, res.getDrawable(id, null));
                } else if (type.equals("string")) {
                    assertFalse(name, res.getString(id).isEmpty());
                } else if (type.equals("color")) {
                    // No assertion here: the test relies on getColor throwing if the color can't
                    // be loaded.
                    res.getColor(id, null);
                } else if (type.equals("layout")) {
                    assertNotNull(name, LayoutInflater.from(skin).inflate(id, null));
                } else {
                    // Any new resource type in R fails the test until a branch checks it.
                    fail("no check for " + type + "/" + name);
                }
            }
        }
        ApplicationInfo app = skin.getApplicationInfo();
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.ic_launcher, app.icon);
    }
}
