package com.thl.doutuframe.bean.request;

import com.google.gson.Gson;

/** The body of the content API's RegUser; toString gives its JSON. */
public class UserPostInfo {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
