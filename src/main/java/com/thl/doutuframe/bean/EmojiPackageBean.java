// One member of an emoji package, kept in its own table with the package's F_Id as F_ParentId.
package com.thl.doutuframe.bean;

public class EmojiPackageBean extends EmojiBean {
    private String F_ParentId;

    /** A new row (id 0) copying the member's fields, under the package whose F_Id is parentFId. */
    public static EmojiPackageBean createFromParent(EmojiBean member, String parentFId) {
        EmojiPackageBean bean = new EmojiPackageBean();
        bean.copyFrom(member);
        bean.setF_List(null);
        bean.F_ParentId = parentFId;
        return bean;
    }

    public String getF_ParentId() { return F_ParentId; }

    public void setF_ParentId(String f_ParentId) { F_ParentId = f_ParentId; }
}
