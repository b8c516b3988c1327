/*
 * Handles a crash-screen dialog button by saving the crash details to a UTF-8 text file and
 * offering that file to other apps through a share chooser. The file name is the activity's report
 * prefix plus the current time in its date format, and the file sits in the app's external "Bug
 * Report" files directory. The file is shared through a FileProvider whose authority is the
 * package name plus ".provider".
 */
package app.listeners3;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import code.name.monkey.retromusic.activities.ErrorActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import kotlin.io.FilesKt;
import storage.BugReportWriter;
import kotlin.text.Charsets;

public final class BugReportClickListener implements DialogInterface.OnClickListener {

    public final ErrorActivity errorActivity;

    public BugReportClickListener(ErrorActivity errorActivity) {
        this.errorActivity = errorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ErrorActivity errorActivity = this.errorActivity;
        String str = errorActivity.getReportPrefix() + errorActivity.getDateFormat().format(new Date());
        String strB = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
        File file1 = new File(String.valueOf(errorActivity.getExternalFilesDir("Bug Report")));
        if (!file1.exists()) {
            file1.mkdir();
        }
        // Two clicks that format to the same time produce the same name, so the existing file is
        // reused and not rewritten.
        File file = new File(file1 + "/" + str + ".txt");
        // Write the crash details only once per report file
        if (!file.exists()) {
            try {
                file.createNewFile();
                Charset charset = Charsets.UTF_8;
                byte[] bytes = strB.getBytes(charset);
                FilesKt.writeBytes(file, bytes);
                Log.d(BugReportWriter.class.getName(), "File has been created and saved");
            } catch (IOException e) {
                Log.d(BugReportWriter.class.getName(), String.valueOf(e.getMessage()));
            }
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/*");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(errorActivity, errorActivity.getApplicationContext().getPackageName() + ".provider", file));
        errorActivity.startActivity(Intent.createChooser(intent, null));
    }
}
