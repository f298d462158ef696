/*
 * Robolectric tests that load the app as its host would and check that every generated R id
 * resolves to its own resource name, that each styleable array matches its index constants, and
 * that the manifest's label, icon and C2D_MESSAGE permission are set. All tests share one
 * Application from RuntimeEnvironment and need no call order.
 */
package com.TortaTor.HundredBallz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as its host loads it: R's ids in its resources, its label and icon, its permission. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        Resources resources = app.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int arrays and indices rather than resource ids, so the next test
            // checks it instead.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Pins the total number of ids checked, so adding or removing any resource changes this
        // figure.
        assertEquals(191, count);
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        for (Field array : R.styleable.class.getFields()) {
            if (array.getType() != int[].class) continue;
            int[] attrs = (int[]) array.get(null);
            int[] found = new int[attrs.length];
            for (Field index : R.styleable.class.getFields()) {
                // Only int fields named after the array plus an underscore are its indices; for
                // array Foo, Foo_bar with value 2 must put R.attr.bar at slot 2.
                if (index.getType() != int.class || !index.getName().startsWith(array.getName() + "_")) continue;
                String attr = index.getName().substring(array.getName().length() + 1);
                // Slots no index fills stay 0 and fail the comparison, and a suffix without a
                // matching R.attr field throws NoSuchFieldException.
                found[index.getInt(null)] = R.attr.class.getField(attr).getInt(null);
            }
            assertArrayEquals(array.getName(), attrs, found);
        }
    }

    @Test
    public void labelAndIconAreTheAppsOwn() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        // loadLabel resolves labelRes through the package manager, so this checks the text the
        // host actually shows.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void declaresAndRequestsItsPermission() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
        PermissionInfo permission = Arrays.stream(info.permissions)
                .filter(p -> p.name.equals(Manifest.permission.C2D_MESSAGE)).findFirst().orElseThrow();
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
    }
}
