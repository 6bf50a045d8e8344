package com.pelvavik.plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the store knows of one download: where it goes, how long it is and the progress of each
 * segment.
 */
public class DownloadTask {
    public final int id;
    public final String url;
    public final File parentFile;
    public String filename;
    public boolean chunked;
    public final List<ByteRange> segments = new ArrayList<>();

    public DownloadTask(int id, String url, File parentFile, String filename) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.filename = filename;
    }

    public ByteRange getSegment(int index) {
        return segments.get(index);
    }

    public File getFile() {
        return filename == null ? null : new File(parentFile, filename);
    }

    // The sum of the segment lengths (a segment's end is its length, -1 while chunked)
    public long getLength() {
        long length = 0;
        for (ByteRange segment : segments) {
            if (segment.end > 0) {
                length += segment.end;
            }
        }
        return length;
    }

    public long getProgress() {
        long progress = 0;
        for (ByteRange segment : segments) {
            progress += segment.progress.get();
        }
        return progress;
    }

    public DownloadTask copy() {
        DownloadTask copy = new DownloadTask(id, url, parentFile, filename);
        copy.chunked = chunked;
        for (ByteRange segment : segments) {
            copy.segments.add(new ByteRange(segment.start, segment.end, segment.progress.get()));
        }
        return copy;
    }
}
