package com.kongzue.dialog.v2;

// Stand-in for the dialog library's settings, which no registry serves; style is not used.
public class DialogSettings {

    public static int style;
}
