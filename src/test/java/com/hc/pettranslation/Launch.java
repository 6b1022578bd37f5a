/*
 * Prints, in order, the launcher activity's simple name, the visible text of its window, the text
 * of a dialog that is still showing, and then the class of the next started activity or "none".
 */
package com.hc.pettranslation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The app's start: runs the launcher activity and prints what it shows. Not a test.
public class Launch extends BaseTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.hc.pettranslation");
        Activity activity = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        System.out.println(activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it shows, so a dialog that was already
        // dismissed prints nothing.
        if (dialog != null && dialog.isShowing())
            print(dialog.getWindow().getDecorView());
        Intent next = next();
        System.out.println("Next: " + (next == null ? "none" : next.getComponent().getClassName()));
    }

    /**
     * Walks the tree depth-first and prints each shown TextView, which includes Buttons and
     * EditTexts. The loop condition stops at views that are not ViewGroups, which ends the
     * recursion.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
