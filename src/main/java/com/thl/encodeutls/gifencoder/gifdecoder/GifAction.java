package com.thl.encodeutls.gifencoder.gifdecoder;

// Decoder callback, run on the decoding thread: frameIndex counts decoded frames, -1 means decoding ended.
public interface GifAction {
    void parseOk(boolean parseStatus, int frameIndex);
}
