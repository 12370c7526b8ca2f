package com.thl.doutuframe.custom;

import com.thl.doutuframe.bean.EmojiBean;

// Called by the make dialogs once the made emoji is saved.
public interface OnEmojiMakeListener {
    void onSuccess(EmojiBean emojiBean);
}
