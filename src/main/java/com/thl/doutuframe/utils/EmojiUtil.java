// The local emoji cache (LitePal): stores what the server sends and pages it back; never returns null.
package com.thl.doutuframe.utils;

import android.text.TextUtils;

import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.bean.EmojiPackageBean;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public class EmojiUtil {

    /**
     * Inserts or updates each bean by F_Id and writes its row id back into the bean. A package's F_List members
     * replace the package's EmojiPackageBean rows (F_ParentId = the package's F_Id).
     */
    public static void createEmoji(List<EmojiBean> beans) {
        if (beans == null) return;
        for (EmojiBean bean : beans) {
            if (bean == null || TextUtils.isEmpty(bean.getF_Id())) continue;
            EmojiBean old = LitePal.where("F_Id=?", bean.getF_Id()).findFirst(EmojiBean.class);
            bean.setId(old == null ? 0 : old.getId());
            bean.save();
            List<EmojiBean> members = bean.getF_List();
            if (members != null && !members.isEmpty()) {
                LitePal.deleteAll(EmojiPackageBean.class, "F_ParentId=?", bean.getF_Id());
                for (EmojiBean member : members) {
                    if (member != null) EmojiPackageBean.createFromParent(member, bean.getF_Id()).save();
                }
            }
        }
    }

    /** Up to n cached beans of this F_Type, newest F_ModifyDate first, older than last (null: from the newest). */
    public static List<EmojiBean> searchEmoji(int type, EmojiBean last, int n) {
        return searchEmoji(type, null, last, n);
    }

    /** As searchEmoji(type, last, n), within the category type1 (empty: any category). */
    public static List<EmojiBean> searchEmoji(int type, String type1, EmojiBean last, int n) {
        StringBuilder where = new StringBuilder("F_Type=?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(type));
        if (!TextUtils.isEmpty(type1)) {
            where.append(" and F_Type1=?");
            args.add(type1);
        }
        if (last != null) {
            // Same date: the row id breaks the tie, matching the order below.
            String date = last.getF_ModifyDate() == null ? "" : last.getF_ModifyDate();
            where.append(" and (F_ModifyDate<? or (F_ModifyDate=? and id<?))");
            args.add(date);
            args.add(date);
            args.add(String.valueOf(last.getId()));
        }
        args.add(0, where.toString());
        return LitePal.where(args.toArray(new String[0])).order("F_ModifyDate desc, id desc").limit(n).find(EmojiBean.class);
    }

    /** Up to n members of the package parentFId in stored order, after last (null: from the first). */
    public static List<EmojiPackageBean> searchEmojiPackageBean(boolean asc, String parentFId, EmojiPackageBean last, int n) {
        if (parentFId == null) return new ArrayList<>();
        String lastId = String.valueOf(last == null ? 0 : last.getId());
        return LitePal.where("F_ParentId=? and id>?", parentFId, lastId).order("id asc").limit(n).find(EmojiPackageBean.class);
    }

    /** Up to n collected emojis, newest first, older than last (null: from the newest). */
    public static List<EmojiCollectBean> searchCollect(EmojiCollectBean last, int n) {
        String lastId = String.valueOf(last == null ? Long.MAX_VALUE : last.getId());
        return LitePal.where("id<?", lastId).order("id desc").limit(n).find(EmojiCollectBean.class);
    }
}
