/*
 * Opens a chooser that sends the file through this package's .fileprovider authority.
 */
package cn.wandersnail.commons.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

// Stand-in for the commons library's SysShareUtils, which no registry serves.
public class SysShareUtils {

    public static void shareFile(Context context, String title, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
