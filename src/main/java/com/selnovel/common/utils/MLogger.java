/*
 * Filters log calls by a minimum level fixed at the first init and forwards the rest to the Logger
 * library. A debug init sets VERBOSE and adds a pretty logcat adapter; otherwise the level is WARN
 * and, since init always asks for disk output, a CSV adapter writes to files in a private app
 * folder. The disk path also prunes old files on a background thread and sends writes to a
 * dedicated looper. Until init runs, logLevel stays VERBOSE and no adapter is added here.
 */
package com.selnovel.common.utils;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class MLogger {

    /**
     * These match android.util.Log priorities, so they can be passed straight to log().
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    private static final String DEFAULT_TAG = "MLogger";//日志打印的默认标签

    /**
     * A wrapper passes when logLevel is at most its own level: with WARN (5), w and e pass but d
     * (3) is dropped.
     */
    private static int logLevel = VERBOSE;//日志打印的级别
    /**
     * Later init calls return at once, so the first call's settings stand and adapters are never
     * added twice.
     */
    private static boolean isInit = false;

    private static Context sContext;

    public static void init(boolean isDebug, Context context) {
        initLogger(isDebug, true, context);
    }

    private static void initLogger(boolean isDebug, boolean writeToDisk, Context context) {
        if (isInit) {
            return;
        }
        isInit = true;
        if (isDebug) {
            logLevel = VERBOSE;

        } else {
            logLevel = WARN;
        }


        sContext = context;

        // Only one adapter is added here: logcat for debug, disk for release.
        if (isDebug) {//debug模式下 写入的是logcat
            log2Logcat();
        } else {

            if (writeToDisk) {
                log2Disk();
            }

        }
    }

    private static void log2Logcat() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(3)         // How many method line to show
                .methodOffset(0)        // Hides internal method calls up to offset
                .tag(DEFAULT_TAG)   // Global tag for every log
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    private static void log2Disk() {
        String logDir = sContext.getDir(DEFAULT_TAG, Context.MODE_PRIVATE).getAbsolutePath();
        File dirFile = new File(logDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Log files go in a subfolder named after the tag inside that directory.
        final String folder = logDir + File.separatorChar + DEFAULT_TAG;


        // Pruning runs concurrently with the writer set up below, and any failure is only logged.
        new Thread( new Runnable() {   //每次启动先删除旧的日志文件
            @Override
            public void run() {
                try {
                    File file = new File(folder);
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (null != files) {
                            // Oldest first, so the lowest indices are the ones deleted.
                            Arrays.sort(files, new Comparator<File>() {
                                public int compare(File f1, File f2) {
                                    return Long.compare(f1.lastModified(), f2.lastModified());
                                }
                            });
                            for (int i = 0; i < files.length; i++) {
                                // Keeps the newest 40: with 45 files, indices 0 to 4 go; with 40
                                // or fewer, the bound is at most zero and nothing is deleted.
                                if (i < files.length - 40) {
                                    files[i].delete();//只保留最新的40个日志
                                    Log.d(DEFAULT_TAG, "删除日志: " + files[i].getName());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(DEFAULT_TAG, "删除日志失败 ");
                }
            }
        }).start();


        // A looper thread of its own takes the writes, so file I/O stays off the calling thread.
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + folder);
        ht.start();
        MDiskLogStrategy.WriteHandler handler = new MDiskLogStrategy.WriteHandler(
                ht.getLooper(), folder, 500 * 1024);
        // CsvFormatStrategy formats each record, DiskLogStrategy passes it to the handler, and
        // DiskLogAdapter registers this chain with Logger.
        DiskLogStrategy ds = new DiskLogStrategy(handler);
        CsvFormatStrategy csvFormatStrategy = CsvFormatStrategy.newBuilder()
                .logStrategy(ds)
                .tag(DEFAULT_TAG)
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(csvFormatStrategy));
    }

    /**
     * The returned Printer is not checked against logLevel.
     */
    public static Printer t(String tag) {
        return Logger.t(tag);
    }

    public static void d(String message, Object... args) {
        if (logLevel <= DEBUG) {
            Logger.d(message, args);
        }
    }

    public static void d(Object object) {
        if (logLevel <= DEBUG) {
            Logger.d(object);
        }
    }

    public static void e(String message, Object... args) {
        if (logLevel <= ERROR) {
            Logger.e(null, message, args);
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        if (logLevel <= ERROR) {
            Logger.e(throwable, message, args);
        }
    }

    public static void i(String message, Object... args) {
        if (logLevel <= INFO) {
            Logger.i(message, args);
        }
    }

    public static void v(String message, Object... args) {
        if (logLevel <= VERBOSE) {
            Logger.v(message, args);
        }
    }

    public static void w(String message, Object... args) {
        if (logLevel <= WARN) {
            Logger.w(message, args);
        }
    }

    public static void wtf(String message, Object... args) {
        // Gated at WARN, so wtf still logs in release mode.
        if (logLevel <= WARN) {
            Logger.wtf(message, args);
        }
    }

    /**
     * Formats the given json content and print it
     */
    public static void json(String json) {
        // Debug-only: with the release level WARN, json is dropped.
        if (logLevel <= DEBUG) {
            Logger.json(json);
        }
    }

    /**
     * Formats the given xml content and print it
     */
    public static void xml(String xml) {
        if (logLevel <= DEBUG) {
            Logger.xml(xml);
        }
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        // Checks DEBUG whatever priority is given, so in release mode even an ERROR passed here is
        // dropped.
        if (logLevel <= DEBUG) {
            Logger.log(priority, tag, message, throwable);
        }
    }

}
