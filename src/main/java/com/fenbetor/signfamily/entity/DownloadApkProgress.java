/*
 * Mutable snapshot of a download's progress: the total and current lengths as longs, plus a
 * separate int progress value. The constructor takes all three, and progress is stored as given
 * rather than computed from the two lengths.
 */
package com.fenbetor.signfamily.entity;

public class DownloadApkProgress {
    private long maxLength;
    private long nowLength;
    private int progress;

    public DownloadApkProgress(long maxLength, long nowLength, int progress) {
        this.maxLength = maxLength;
        this.nowLength = nowLength;
        this.progress = progress;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public long getNowLength() {
        return nowLength;
    }

    public void setNowLength(long nowLength) {
        this.nowLength = nowLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
