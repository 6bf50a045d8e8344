/*
 * Handles a dialog button press that removes a download entry. It clears and drops the owner's
 * download helper, dismisses the dialog, gets the file from the file source, and removes the entry
 * from DownloadRegistry. It then posts a FileDeleteTask for that file on the main looper after
 * 1000 ms.
 */
package com.pelvavik.plugin;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class ClearFileDialogListener implements DialogInterface.OnClickListener {
    public final DeepLinkInfo cacheEntry;
    public final AdUnit fileSource;
    public final DownloadNotifyReceiver owner;


    public ClearFileDialogListener(DownloadNotifyReceiver downloadNotifyReceiver, AdUnit cacheManager, DeepLinkInfo deepLinkInfo) {
        this.owner = downloadNotifyReceiver;
        this.fileSource = cacheManager;
        this.cacheEntry = deepLinkInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Nulling the helper after clearing it means a second press skips this step.
        if (this.owner.downloadHelper != null) {
            this.owner.downloadHelper.clear();
            this.owner.downloadHelper = null;
        }
        dialogInterface.dismiss();
        // The file reference is taken before the registry entry is removed, and the delayed task
        // receives that reference.
        File file = this.fileSource.getFile();
        DownloadRegistry.INSTANCE.remove(this.cacheEntry);
        new Handler(Looper.getMainLooper()).postDelayed(new FileDeleteTask(this, file), 1000);
    }
}
