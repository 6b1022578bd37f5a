/*
 * Builds and shows an Android AlertDialog with title, message and two buttons, then returns it
 * wrapped in a SelectDialog.
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// Stand-in for the dialog library's SelectDialog, which no registry serves: a two-button dialog.
public class SelectDialog extends CustomDialog {

    public static SelectDialog show(Context context, String title, String message,
                                    String okText, DialogInterface.OnClickListener onOk,
                                    String cancelText, DialogInterface.OnClickListener onCancel) {
        SelectDialog selectDialog = new SelectDialog();
        selectDialog.dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, onOk)
                .setNegativeButton(cancelText, onCancel)
                .show();
        return selectDialog;
    }
}
