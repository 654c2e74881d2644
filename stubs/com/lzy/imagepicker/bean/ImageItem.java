// Stand-in for the ImagePicker library: one picked image, by its local file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
