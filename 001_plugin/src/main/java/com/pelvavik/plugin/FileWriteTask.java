package com.pelvavik.plugin;

import java.io.IOException;

/**
 * Description:用户写文件的工作线程
 */
public class FileWriteTask implements Runnable {
    public final DownloadFlusher writer;

    /**
     * 构造器
     *
     * @param writer 文件写入器
     */
    public FileWriteTask(DownloadFlusher writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        DownloadFlusher writer = this.writer;
        try {
            writer.runFlushLoop();
        } catch (IOException e) {
            // IOException is stored on the writer, not thrown, so its owner must check
            // writer.ioException. Other exceptions still propagate.
            writer.ioException = e;
        }
    }
}
