/*
 * Declares playback control for a media source: start, pause, resume, stop, release, and seeking
 * tied to a SeekBar.
 */
package com.selnovel.common.media;

import android.widget.SeekBar;

import java.util.Map;

public interface IMediaPlayer {
    void play(String source);

    void play(String source, Map<String, String> attrMap);

    void pause();

    void resume();

    void stop();

    void release();

    void seekTo(float seekPercent);

    void setSeekBar(SeekBar seekBar);
}
