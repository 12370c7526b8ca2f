// Disk log writer for MLogger: appends each log line to a file in the folder, starting a new file at maxFileSize bytes.
package com.selnovel.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class MDiskLogStrategy {

    public static class WriteHandler extends Handler {
        private final String folder;
        private final int maxFileSize;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            File dir = new File(folder);
            dir.mkdirs();
            int index = 0;
            File file = new File(dir, "logs_" + index + ".csv");
            while (file.exists() && file.length() >= maxFileSize) {
                file = new File(dir, "logs_" + (++index) + ".csv");
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(String.valueOf(msg.obj));
            } catch (IOException ignored) {
                // A failed write drops this line only.
            }
        }
    }
}
