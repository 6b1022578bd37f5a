/*
 * Plain Dialog whose only content is a ProgressBar built in code.
 */
package com.hc.pettranslation.ui.customerview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
