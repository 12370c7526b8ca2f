// An emoji, template or package as the content API sends it (Gson field names) and as the local LitePal cache keeps it.
package com.thl.doutuframe.bean;

import org.litepal.LitePalSupport;

import java.io.Serializable;
import java.util.List;

public class EmojiBean extends LitePalSupport implements Serializable {
    private static final long serialVersionUID = 1L;

    /** LitePal row id; 0 until the bean is saved. */
    private long id;
    private String F_Id;
    private String F_Title;
    private String F_OutUrls;
    private String F_ViewOutUrls;
    /** "yyyy-MM-dd HH:mm:ss", so text order is time order. */
    private String F_ModifyDate;
    /** Category key (a category's type1). */
    private String F_Type1;
    /** 0 single emoji, 1 template, 2 package. */
    private int F_Type;
    private int F_EnabledMark;
    /** Members of a package (F_Type 2); not a column. */
    private List<EmojiBean> F_List;
    /** Local file of the downloaded or made image. */
    private String localPath;
    /** 1 when the local file is a GIF. */
    private int gif;

    /** Copies every field but the row id. */
    protected void copyFrom(EmojiBean p) {
        F_Id = p.F_Id;
        F_Title = p.F_Title;
        F_OutUrls = p.F_OutUrls;
        F_ViewOutUrls = p.F_ViewOutUrls;
        F_ModifyDate = p.F_ModifyDate;
        F_Type1 = p.F_Type1;
        F_Type = p.F_Type;
        F_EnabledMark = p.F_EnabledMark;
        F_List = p.F_List;
        localPath = p.localPath;
        gif = p.gif;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getF_Id() { return F_Id; }

    public void setF_Id(String f_Id) { F_Id = f_Id; }

    public String getF_Title() { return F_Title; }

    public void setF_Title(String f_Title) { F_Title = f_Title; }

    public String getF_OutUrls() { return F_OutUrls; }

    public void setF_OutUrls(String f_OutUrls) { F_OutUrls = f_OutUrls; }

    public String getF_ViewOutUrls() { return F_ViewOutUrls; }

    public void setF_ViewOutUrls(String f_ViewOutUrls) { F_ViewOutUrls = f_ViewOutUrls; }

    public String getF_ModifyDate() { return F_ModifyDate; }

    public void setF_ModifyDate(String f_ModifyDate) { F_ModifyDate = f_ModifyDate; }

    public String getF_Type1() { return F_Type1; }

    public void setF_Type1(String f_Type1) { F_Type1 = f_Type1; }

    public int getF_Type() { return F_Type; }

    public void setF_Type(int f_Type) { F_Type = f_Type; }

    public int getF_EnabledMark() { return F_EnabledMark; }

    public void setF_EnabledMark(int f_EnabledMark) { F_EnabledMark = f_EnabledMark; }

    public List<EmojiBean> getF_List() { return F_List; }

    public void setF_List(List<EmojiBean> f_List) { F_List = f_List; }

    public String getLocalPath() { return localPath; }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public int isGif() { return gif; }

    public void setGif(int gif) { this.gif = gif; }
}
