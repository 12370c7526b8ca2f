// An emoji the user made: a copy of the source emoji whose image URLs point at the made file.
package com.thl.doutuframe.bean;

public class EmojiMakeBean extends EmojiBean {

    /** A new, unsaved row (id 0) copying every field; F_OutUrls and F_ViewOutUrls become the parent's localPath. */
    public static EmojiMakeBean createFromParent(EmojiBean parent) {
        EmojiMakeBean bean = new EmojiMakeBean();
        bean.copyFrom(parent);
        bean.setF_List(null);
        bean.setF_OutUrls(parent.getLocalPath());
        bean.setF_ViewOutUrls(parent.getLocalPath());
        return bean;
    }
}
