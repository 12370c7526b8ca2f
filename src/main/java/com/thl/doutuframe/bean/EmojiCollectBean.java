// A collected emoji: a copy of the emoji in the collection table.
package com.thl.doutuframe.bean;

public class EmojiCollectBean extends EmojiBean {

    /** A new, unsaved row (id 0) copying every field of the emoji. */
    public static EmojiCollectBean createFromParent(EmojiBean parent) {
        EmojiCollectBean bean = new EmojiCollectBean();
        bean.copyFrom(parent);
        bean.setF_List(null);
        return bean;
    }
}
