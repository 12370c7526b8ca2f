// Stand-in for RxImagePicker: a picked image (path of a local file copy).
package com.rx.img.bean;

public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
